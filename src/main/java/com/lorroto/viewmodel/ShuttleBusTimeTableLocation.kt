/*
 * Holds two area strings and two location strings for one stop.
 */
package com.lorroto.viewmodel

import com.bravalin.utils.languages.TranslateString

data class ShuttleBusTimeTableLocation(
    val ChiArea: String,
    val EngArea: String,
    val ChiLocation: String,
    val EngLocation: String
){
    /**
     * Delegated, so data class equality and copy skip it.
     */
    val Area by TranslateString()
    val Location by TranslateString()
}
