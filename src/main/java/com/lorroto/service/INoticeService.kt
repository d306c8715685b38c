/*
 * Loads all notices and reports them grouped by NoticeCategoryEnum through a ResultListener.
 */
package com.lorroto.service

import com.lorroto.model.notice.Notice
import com.lorroto.model.notice.NoticeCategoryEnum

interface INoticeService {
    fun getAllNotices(observer: ResultListener<Map<NoticeCategoryEnum, List<Notice>>>)
}
