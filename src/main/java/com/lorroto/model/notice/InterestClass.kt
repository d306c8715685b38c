package com.lorroto.model.notice

import com.bravalin.utils.languages.TranslateString

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class InterestClass(
    val ChiTitle: String = "",
    val EngTitle: String = "",
    val SChiTitle: String = "",
    val image: String = "",
    val noticeList: List<Notice> = listOf()
) {
    // Resolves to the title matching the current language
    val Title: String by TranslateString()
}
