/*
 * Shows stored user preferences as switches and writes each toggle straight back to
 * LorroToPreference. setupBody first copies the stored values into the switches, then attaches
 * this activity as the listener, and onCheckedChanged routes each change by view id. The master
 * notification switch enables or disables most of the dependent switches. The language switch
 * restarts the screen, and the action bar's logout button clears the token, the preferences and
 * the owned-property table, then relaunches the launcher as a new task.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.view.LayoutInflater
import android.widget.CompoundButton

import androidx.appcompat.app.ActionBar
import androidx.core.view.isVisible

import com.google.firebase.messaging.FirebaseMessaging
import com.lorroto.core.R
import com.lorroto.core.config.AppConstants
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.databinding.ActionbarSettingsBinding
import com.lorroto.core.databinding.ActivitySettingsBinding
import com.lorroto.database.AppDatabase
import com.lorroto.service.LanguageService

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), CompoundButton.OnCheckedChangeListener {

    override val layoutId = R.layout.activity_settings

    override val bindingRes: ActivitySettingsBinding by lazy { ActivitySettingsBinding.inflate(LayoutInflater.from(this)) }

    override val actionbarLayoutId = R.layout.actionbar_settings

    @Inject lateinit var languageService: LanguageService
    @Inject lateinit var preference: LorroToPreference
    @Inject lateinit var db: AppDatabase

    override fun setupBody() {
        title = getString(R.string.setting)
        bindingRes.tvVersion.text = "v1.0.27"
        // Checked only for LANG_ZH_HK, so any other stored language shows as unchecked.
        bindingRes.switchLanguageChi.isChecked = preference.language == AppConstants.Lang.LANG_ZH_HK
        bindingRes.switchNotice.isChecked = preference.isShowNotification
        bindingRes.switchVoice.isChecked = preference.isSound
        bindingRes.switchVibration.isChecked = preference.isVibration
        bindingRes.switchNoticeEmergency.isChecked = preference.isEmergencyNotification
        bindingRes.switchNoticeGeneral.isChecked = preference.isNormalNotification
        bindingRes.switchNoticeFacilitiesSuspension.isChecked = preference.isFacilityNotification
        bindingRes.switchNoticeClubhouse.isChecked = preference.isClubhouseNotification

        bindingRes.switchNoticeEvents.isChecked = preference.isEventsNotification

        // Listeners are attached only after the initial values are set. Otherwise each assignment
        // above would fire onCheckedChanged, writing values back and, for the language switch,
        // restarting the activity.
        bindingRes.switchLanguageChi.setOnCheckedChangeListener(this)
        bindingRes.switchNotice.setOnCheckedChangeListener(this)
        bindingRes.switchVoice.setOnCheckedChangeListener(this)
        bindingRes.switchVibration.setOnCheckedChangeListener(this)
        bindingRes.switchNoticeEmergency.setOnCheckedChangeListener(this)
        bindingRes.switchNoticeGeneral.setOnCheckedChangeListener(this)
        bindingRes.switchNoticeFacilitiesSuspension.setOnCheckedChangeListener(this)
        bindingRes.switchNoticeClubhouse.setOnCheckedChangeListener(this)
        bindingRes.switchNoticeEvents.setOnCheckedChangeListener(this)
        // Applies the stored master state on open: with notifications off, the dependent switches
        // show their saved values but cannot be changed.
        setNotificationEnabled(preference.isShowNotification)


        bindingRes.btnFlatManagement.setOnClickListener {
            startActivity(Intent(this, SettingsPropertyListActivity::class.java))
        }

        bindingRes.disclaimer.setOnClickListener {
            startActivity(Intent(this, DisclaimerActivity::class.java))
        }

        bindingRes.privacyPolicy.setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
    }

    override fun configActionBar(actionbar: ActionBar) {
        super.configActionBar(actionbar)

        val actionbarBinding = ActionbarSettingsBinding.bind(actionbar.customView)

        // The logout button appears only when mobilepassStatus equals APPLY_NEW.
        actionbarBinding.btnLogout.isVisible = preference.mobilepassStatus == AppConstants.MobilePassStatus.APPLY_NEW
        actionbarBinding.btnLogout.setOnClickListener {
            logout()
        }
    }

    /**
     * switchNoticeEmergency is not in this list, so it stays usable whatever the master switch is
     * set to.
     */
    private fun setNotificationEnabled(notificationEnabled: Boolean) {
        bindingRes.switchVoice.isEnabled = notificationEnabled
        bindingRes.switchVibration.isEnabled = notificationEnabled
        bindingRes.switchNoticeGeneral.isEnabled = notificationEnabled
        bindingRes.switchNoticeFacilitiesSuspension.isEnabled = notificationEnabled
        bindingRes.switchNoticeClubhouse.isEnabled = notificationEnabled

        bindingRes.switchNoticeEvents.isEnabled = notificationEnabled
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null buttonView, or an id not listed here, matches no branch and changes nothing.
        when(buttonView?.id) {

            R.id.switch_notice_events -> {
                preference.isEventsNotification = isChecked
            }

            R.id.switch_language_chi -> {
                // After the language is applied, the same intent is relaunched and this instance
                // finishes, so the screen is rebuilt in the new language.
                val lang = if (isChecked) AppConstants.Lang.LANG_ZH_HK else AppConstants.Lang.LANG_EN
                languageService.setLangToContext(lang)
                startActivity(intent)
                finish()
            }
            R.id.switch_notice -> {
                // Only the enabled state of the dependent switches changes here; their stored
                // preference values are kept.
                preference.isShowNotification = isChecked
                setNotificationEnabled(isChecked)
            }
            R.id.switch_notice_emergency -> {
                preference.isEmergencyNotification = isChecked
            }
            R.id.switch_notice_general -> {
                preference.isNormalNotification = isChecked
            }
            R.id.switch_voice -> {
                preference.isSound = isChecked
            }
            R.id.switch_vibration -> {
                preference.isVibration = isChecked
            }
            R.id.switch_notice_facilities_suspension -> {
                preference.isFacilityNotification = isChecked
            }
            R.id.switch_notice_clubhouse -> {
                preference.isClubhouseNotification = isChecked
            }
        }
    }

    private fun logout() {
        // deleteToken runs asynchronously, and logout continues without waiting for it.
        FirebaseMessaging.getInstance().deleteToken()
        preference.reset()

        // Deletes all owned properties on an IO thread; the navigation below does not wait for the
        // deletion to finish.
        Observable.just(db)
            .subscribeOn(Schedulers.io())
            .subscribe { it.ownedPropertyDao.deleteAllSync() }

        val nextScreenIntent = Intent(this, LauncherActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK discards the current task, so the launcher starts
            // with no screens beneath it.
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        startActivity(nextScreenIntent)
        // Also finishes the activities below this one that share its affinity.
        finishAffinity()
    }
}
