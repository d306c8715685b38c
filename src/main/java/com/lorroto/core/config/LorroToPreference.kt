/*
 * Keeps the app's user, notification, language and mobile pass settings as properties of one
 * injected object. Each property is delegated to a PreferenceProperty built with its default
 * value, so every read and write goes through that delegate. The two reset methods clear separate
 * groups: reset clears the identity strings and resetMobilePass clears the mobile pass fields. The
 * notification toggles and the language setting are kept by both.
 */
package com.lorroto.core.config

import android.content.Context

import com.bravalin.utils.appconfigs.AppSharedPreference

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt provides a single instance built from the application context, so this object does not keep
 * an Activity alive.
 */
@Singleton
class LorroToPreference @Inject constructor(
    @param:ApplicationContext context: Context
) : AppSharedPreference(context) {

    private val deviceIdDelegate = PreferenceProperty("")
    var deviceId: String by deviceIdDelegate

    private val regIdDelegate = PreferenceProperty("")
    var regId: String by regIdDelegate

    private val userNameDelegate = PreferenceProperty("")
    var userName: String by userNameDelegate

    private val unitIdDelegate = PreferenceProperty("")
    var unitId: String by unitIdDelegate

    private val telNoDelegate = PreferenceProperty("")
    var telNo: String by telNoDelegate

    private val isSoundDelegate = PreferenceProperty(false)
    var isSound: Boolean by isSoundDelegate

    private val isVibrationDelegate = PreferenceProperty(false)
    var isVibration: Boolean by isVibrationDelegate

    /**
     * The notification toggles default to true, while isSound and isVibration start as false.
     */
    private val isShowNotificationDelegate = PreferenceProperty(true)
    var isShowNotification: Boolean by isShowNotificationDelegate

    private val isEmergencyNotificationDelegate = PreferenceProperty(true)
    var isEmergencyNotification: Boolean by isEmergencyNotificationDelegate

    private val isNormalNotificationDelegate = PreferenceProperty(true)
    var isNormalNotification: Boolean by isNormalNotificationDelegate

    private val isWeatherNotificationDelegate = PreferenceProperty(true)
    var isWeatherNotification: Boolean by isWeatherNotificationDelegate

    private val isTrafficNotificationDelegate = PreferenceProperty(true)
    var isTrafficNotification: Boolean by isTrafficNotificationDelegate

    private val isFacilityNotificationDelegate = PreferenceProperty(true)
    var isFacilityNotification: Boolean by isFacilityNotificationDelegate

    private val isClubhouseNotificationDelegate = PreferenceProperty(true)
    var isClubhouseNotification: Boolean by isClubhouseNotificationDelegate

    private val isEventsNotificationDelegate = PreferenceProperty(true)
    var isEventsNotification: Boolean by isEventsNotificationDelegate

    private val isNotificationProviderDelegate = PreferenceProperty(true)
    var isNotificationProvider: Boolean by isNotificationProviderDelegate

    /**
     * The default is the literal zh-hk rather than AppConstants.Lang.LANG_ZH_HK, so changing that
     * constant leaves this default unchanged.
     */
    private val languageDelegate = PreferenceProperty("zh-hk")
    var language: String by languageDelegate

    private val mobilepassStatusDelegate = PreferenceProperty(AppConstants.MobilePassStatus.APPLY_NEW)
    var mobilepassStatus: Int by mobilepassStatusDelegate

    private val savedInvitationCodeDelegate = PreferenceProperty("")
    var savedInvitationCode: String by savedInvitationCodeDelegate

    private val hasKeyBeforeDelegate = PreferenceProperty(false)
    var hasKeyBefore: Boolean by hasKeyBeforeDelegate

    /**
     * Clears only the five identity strings. The notification, language and mobile pass settings
     * are left as they are.
     */
    fun reset() {
        deviceId = ""
        regId = ""
        userName = ""
        unitId = ""
        telNo = ""
    }

    /**
     * Sets the status back to APPLY_NEW, which is 1 and matches the default the status delegate
     * was created with. It also clears the saved code and the key flag.
     */
    fun resetMobilePass() {
        mobilepassStatus = AppConstants.MobilePassStatus.APPLY_NEW
        savedInvitationCode = ""
        hasKeyBefore = false
    }
}
