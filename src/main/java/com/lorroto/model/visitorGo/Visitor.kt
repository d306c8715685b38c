/*
 * Gson-mapped visitor: a title code and a name under capitalised JSON keys.
 */
package com.lorroto.model.visitorGo

import com.google.gson.annotations.SerializedName

data class Visitor (@SerializedName("Title") val title: VisitorTitleEnum,
                    @SerializedName("Name") val name: String)
