/*
 * Holds one estate notice with a Chi, SChi and Eng variant of each text field, used both as the
 * Gson model of the portal's reply and as a Room row of the Notice table. The fields with a
 * lowercase Kotlin name carry @SerializedName and @ColumnInfo so that their JSON key and column
 * keep the capitalized form the other fields use. Every parameter has a default, so a Notice can
 * be built with no arguments. The members in the class body pick one variant per field each time
 * they are read.
 */
package com.lorroto.model.notice

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bravalin.utils.languages.TranslateString
import com.google.gson.annotations.SerializedName

/**
 * An estate notice, as the portal sends it and as the Notice table stores it (NoticeDao_Impl binds
 * the columns in this constructor's order). The Chi/SChi/Eng fields are read in the current
 * language through the translated members.
 */
@Entity(tableName = "Notice")
data class Notice(
    @PrimaryKey val BuildingNoticeId: String = "",
    val RefNo: String = "",
    val EngNoticeTitle: String = "",
    val ChiNoticeTitle: String = "",
    val SChiNoticeTitle: String = "",
    @SerializedName("NoticeCategory") @ColumnInfo(name = "NoticeCategory")
    val noticeCategory: NoticeCategoryEnum = NoticeCategoryEnum.GENERAL,
    @SerializedName("NoticeType") @ColumnInfo(name = "NoticeType")
    val noticeType: NoticeTypeEnum = NoticeTypeEnum.NORMAL,
    @SerializedName("PostFromDate") @ColumnInfo(name = "PostFromDate")
    val postFromDate: String = "",
    val PostToDate: String = "",
    val ChiDisplayDate: String = "",
    val SChiDisplayDate: String = "",
    val EngDisplayDate: String = "",
    val ChiDisplayDateRange: String = "",
    val SChiDisplayDateRange: String = "",
    val EngDisplayDateRange: String = "",
    val ChiDisplayTime: String = "",
    val SChiDisplayTime: String = "",
    val EngDisplayTime: String = "",
    val ChiLocation: String = "",
    val SChiLocation: String = "",
    val EngLocation: String = "",
    val ChiDescription: String = "",
    val SChiDescription: String = "",
    val EngDescription: String = "",
    val ChiContent: String = "",
    val SChiContent: String = "",
    val EngContent: String = "",
    @SerializedName("Images") @ColumnInfo(name = "Images")
    val images: List<String> = listOf(),
    val Phone: String = "",
    val EngEventTitle: String = "",
    val ChiEventTitle: String = "",
    val SChiEventTitle: String = "",
    @SerializedName("EventImage") @ColumnInfo(name = "EventImage")
    val eventImage: String = ""
) {
    // Each delegate gets the suffix its three fields share, so "NoticeTitle" covers
    // EngNoticeTitle, ChiNoticeTitle and SChiNoticeTitle. These members are declared in the body
    // and not in the constructor, so the data class leaves them out of equals, hashCode, copy and
    // its component functions.
    val noticeTitle: String by TranslateString("NoticeTitle")
    val location: String by TranslateString("Location")
    val content: String by TranslateString("Content")
    val eventTitle: String by TranslateString("EventTitle")
    // These two are private and are read only through the two functions below, so callers reach
    // the date range and the time as getDisplayDateRange() and getDisplayTime(), not as
    // properties.
    private val translatedDateRange: String by TranslateString("DisplayDateRange")
    private val translatedTime: String by TranslateString("DisplayTime")

    fun getDisplayDateRange(): String = translatedDateRange

    fun getDisplayTime(): String = translatedTime
}
