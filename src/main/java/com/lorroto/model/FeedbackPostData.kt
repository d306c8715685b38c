/*
 * Feedback submission fields; Image has a default and may be omitted.
 */
package com.lorroto.model

data class FeedbackPostData(
    val TelNo: String,
    val UnitId: String,
    val Title: Int,
    val Name: String,
    val Email: String,
    val Comment: String,
    val Image: String = ""
)
