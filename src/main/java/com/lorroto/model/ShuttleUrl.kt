/*
 * Holds shuttle page and route links in three language variants, with Url and RouteUrl supplied by
 * TranslateString delegates.
 */
package com.lorroto.model

import com.bravalin.utils.languages.TranslateString

data class ShuttleUrl(
        val EngUrl: String = "", val ChiUrl: String = "", val SChiUrl: String = "", val EngRouteUrl: String = "", val ChiRouteUrl: String = "", val SChiRouteUrl: String = ""
) {
    val Url by TranslateString()
    val RouteUrl by TranslateString()
}
