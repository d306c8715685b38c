/*
 * Immutable advertisement record with priority, quota, reset interval, web URL and images.
 */
package com.lorroto.model

data class Advertisement(
    val Id: String,
    val Quota: Int,
    val Priority: Int,
    val WebUrl: String,
    val ResetInterval: Int,
    val ImageLinkList: List<String>
)
