/*
 * Pairs two date label strings with a list of time strings.
 */
package com.lorroto.viewmodel

import com.bravalin.utils.languages.TranslateString

data class ShuttleBusTimeTableDateTimes(
    val ChiDates: String,
    val EngDates: String,
    val times: List<String>
){
    /**
     * Delegated property, so equals, hashCode and copy ignore it.
     */
    val Dates by TranslateString()
}
