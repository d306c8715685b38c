/*
 * Pairs a status code with the returned list of interest classes.
 */
package com.lorroto.retrofit.response

import com.lorroto.model.notice.InterestClass

data class ClassesResponse(
    override val status: Int,
    val classes: List<InterestClass>
) : StatusedResponse
