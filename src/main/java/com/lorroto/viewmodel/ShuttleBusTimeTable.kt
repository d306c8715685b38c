/*
 * Groups a thumbnail, origin and destination locations, and date-grouped time lists.
 */
package com.lorroto.viewmodel

data class ShuttleBusTimeTable (
    val thumbnail: String,
    val fromLocation: ShuttleBusTimeTableLocation,
    val toLocation: ShuttleBusTimeTableLocation,
    val dateTimes: List<ShuttleBusTimeTableDateTimes>
)
