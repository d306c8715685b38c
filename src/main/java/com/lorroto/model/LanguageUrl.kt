/*
 * Holds three language URL variants; the TranslateString delegate supplies Url's value.
 */
package com.lorroto.model

import com.bravalin.utils.languages.TranslateString

data class LanguageUrl(
    val EngUrl: String = "",
    val ChiUrl: String = "",
    val SChiUrl: String = ""
) {
    val Url: String by TranslateString()
}
