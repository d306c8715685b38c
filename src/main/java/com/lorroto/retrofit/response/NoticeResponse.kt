/*
 * Notices reply holding a status and one list for each category: general, facility, clubhouse and
 * events.
 */
package com.lorroto.retrofit.response

import com.lorroto.model.notice.Notice

data class NoticeResponse(
    override val status: Int,
    val general: List<Notice>,
    val facility: List<Notice>,
    val clubhouse: List<Notice>,
    val events: List<Notice>,
) : StatusedResponse
