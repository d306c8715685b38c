/*
 * Holds app-wide settings as nested constant groups: durations in milliseconds, portal endpoint
 * paths, notification type keys, language codes and mobile pass status numbers. Every member
 * except API_DOMAIN is a compile-time const and is inlined where it is used. API_DOMAIN is read
 * once, when the object is first initialized.
 */
package com.lorroto.core.config

object AppConstants {
    const val EXTRA_IS_COME_FROM_NAVIGATION: String = "EXTRA_IS_COME_FROM_NAVIGATION"
    const val DOUBLE_BACK_PRESSED_DURATION: Long = 2000
    /**
     * 3 * 60 * 1000 = 180000 ms, which is three minutes.
     */
    const val LANDING_UPDATE_DURATION: Long = 3 * 60 * 1000
    const val API_DOMAIN_UAT = "https://portal-uat.example"
    const val API_DOMAIN_PRODUCTION = "https://portal-prod.example"
    const val BASIC_REQUEST_TIMEOUT = 1000
    const val DAYS_OF_FACILITY_BOOKING_PAYMENT = -5
    /**
     * The endpoint paths begin with a slash and API_DOMAIN has its trailing slashes trimmed, so a
     * property value ending in a slash still joins with a single slash before EstatePortal.
     */
    const val URL_BOOKING_PAYMENT_PAY = "/EstatePortal/Pay"
    const val URL_SHUTTLE_BUS_PICKET_PAYMENT_PAY = "/SuttleBus/Pay"
    object Basic {
        const val NFC_INTERVAL = 2000
    }

    /**
     * Selects the production domain; pointing this at API_DOMAIN_UAT switches the environment for
     * code that reads API_DOMAIN. The JVM system property lorroto.portal, when set, points it at
     * the portal stand-in (stubs/estateportal) instead.
     */
    val API_DOMAIN: String = System.getProperty("lorroto.portal")?.trimEnd('/') ?: API_DOMAIN_PRODUCTION

    const val NOTIFICATION_PROVIDER = "1"

    /**
     * NOTICE_FACILITY and FACILITY hold the same string, so a comparison against either one
     * matches the same incoming type.
     */
    object NotificationType {
        const val NOTICE_NORMAL: String = "normal"
        const val NOTICE_EMERGENCY: String = "emergency"
        const val NOTICE_GENERAL: String = "general"
        const val NOTICE_FACILITY: String = "facility"
        const val NOTICE_CLUBHOUSE: String = "clubhouse"
        const val NOTICE_EVENTS: String = "event"
        const val NOTICE_CLASSES: String = "classes"
        const val FACILITY: String = "facility"
    }

    object HID {
        const val APP_ID = "YOUR_HID_APP_ID"
        const val APP_ID_DESCRIPTION = "YOUR_HID_APP_ID_DESCRIPTION"
        const val USE_HCE = 1
        const val LOCK_SERVICE_CODE = 2
        const val ORIGO_NFC_TIMEOUT = 2000
    }

    /**
     * The three support paths differ only in their language suffix, so adding a language means
     * adding another entry here.
     */
    object MobilePassUrl {
        const val Apply_HID_Mobile_Id = "/AccessControl/ApplyHIDMobileId"
        const val UPDATE_MOBILE_DETAILS = "/AccessControl/updateMobileDetails"
        const val Check_HID_Profile = "/AccessControl/checkHIDProfile"
        const val API_HID_SUPPORT_URL_EN = "/AccessControl/SupportedDevicesEn"
        const val API_HID_SUPPORT_URL_CHI = "/AccessControl/SupportedDevicesChi"
        const val API_HID_SUPPORT_URL_SC_CHI = "/AccessControl/SupportedDevicesSChi"
    }

    /**
     * Holds two code sets: lowercase locale-style tags and the SING_ forms. LANG_ZH_HK has the
     * same value as the default of LorroToPreference.language.
     */
    object Lang {
        const val LANG_EN = "en"
        const val LANG_ZH_CN = "zh-cn"
        const val LANG_ZH_HK = "zh-hk"
        const val LANG_ZH = "zh"
        const val SING_EN = "Eng"
        const val SING_ZH_HK = "Chi"
        const val SING_ZH_CN = "SChi"
    }

    /**
     * Values run from 1 to 5. APPLY_NEW is both the stored default and the value
     * LorroToPreference.resetMobilePass writes back.
     */
    object MobilePassStatus {
        /**
         * Persisted as an Int in LorroToPreference.mobilepassStatus, so renumbering
         * changes the meaning of already-stored statuses.
         */
        const val APPLY_NEW = 1
        const val PROCESSING = 2
        const val INUSE = 3
        const val FAILED = 4
        const val CANCELLED = 5
    }

    object Notification {
        const val CHANNEL_ID = ""
    }

}
