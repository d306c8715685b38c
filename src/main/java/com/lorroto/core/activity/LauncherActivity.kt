/*
 * Decides the first screen at startup. With a network it asks the user account service for landing
 * info; without one, or on error, it goes to HomeActivity if a unit id is stored and otherwise
 * shows a retry dialog. On success, owning no property sends the user to LoginActivity. If a
 * mobile pass was set up, the endpoint is first revoked through HIDManager, and the result comes
 * back through the Origo progress callbacks implemented here. Every move to another screen goes
 * through startIntent, which also finishes this activity.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.selbevia.access.HIDManager
import com.selbevia.origo.OrigoKeysApiFactory
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.api.OrigoMobileKeysProgressCallback
import com.selbevia.origo.api.OrigoProgressEvent
import com.bravalin.utils.network.NetworkUtil
import com.lorroto.core.R
import com.lorroto.core.config.AppConstants
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.model.LandingInfo
import com.lorroto.service.IUserAccountService
import com.lorroto.service.LanguageService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity(), ResultListener<LandingInfo>, OrigoMobileKeysProgressCallback {

    companion object {
        const val TAG = "LauncherActivity"
    }

    @Inject
    lateinit var userAccountService: IUserAccountService

    @Inject
    lateinit var languageService : LanguageService

    @Inject
    lateinit var preference : LorroToPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        loadData()
    }

    private fun loadData() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            userAccountService.getLandingInfo(this)
        } else {
            reachHomePageIfHasUnit()
        }
    }

    /**
     * An empty unitId leaves no stored unit to open, so the only option left is the retry dialog.
     */
    fun reachHomePageIfHasUnit() {
        if (preference.unitId.isNotEmpty()) {
            startIntent(false)
        } else {
            showErrDialog()
        }
    }

    override fun onError(response: LandingInfo?) {
        Log.e(TAG, if (response == null) "Error without data" else "Error with data")
        reachHomePageIfHasUnit()
    }

    fun showErrDialog() {
        MessageDialog.newErrorInstance(this)
            .setOkButtonText(R.string.retry)
            .setOkOnClickListener {
                loadData()
            }.show()
    }

    /**
     * true means no owned property and leads to LoginActivity; false leads to HomeActivity.
     * finish() removes the launcher from the back stack.
     */
    fun startIntent(isPropertyEmpty: Boolean) {
        var intent : Intent? = null
        if (isPropertyEmpty) {
            intent = Intent(this, LoginActivity::class.java)
        } else {
            intent = Intent(this, HomeActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    override fun onSuccess(response: LandingInfo) {
        if (response.ownedProperty.isEmpty()) {
            // Revocation is tried only when the mobile pass status is not APPLY_NEW and an
            // invitation code is still saved; in every other case the user goes straight to login.
            if (preference.mobilepassStatus != AppConstants.MobilePassStatus.APPLY_NEW && preference.savedInvitationCode.isNotEmpty()) {
                // The application object is cast to OrigoKeysApiFactory, so the app class must
                // implement it for this cast to succeed.
                HIDManager.getInstance().setupMobile(application as OrigoKeysApiFactory)
                try {
                    // If the endpoint is set up, the outcome arrives later through
                    // handleMobileKeysTransactionCompleted or handleMobileKeysTransactionFailed,
                    // with this activity as the callback. If it is not set up, the stored mobile
                    // pass is reset right away before going to login.
                    if (HIDManager.getInstance().getMobileKeysAndIsEndpointSetupComplete()) {
                        Log.d(TAG, "beverly unreg revokeEndpoint")
                        HIDManager.getInstance().revokeEndpoint(this)
                    } else {
                        preference.resetMobilePass()
                        startIntent(true)
                    }
                } catch (e : Exception) {
                    showErrDialog()
                }
            } else {
                startIntent(true)
            }
        } else {
            startIntent(false)
        }
    }

    override fun handleMobileKeysTransactionCompleted() {
        Log.d(TAG, "beverly unreg handleMobileKeysTransactionCompleted")
        // The stored pass is reset only after revocation completes, so a failed revoke keeps the
        // local pass data for the retry.
        preference.resetMobilePass()
        startIntent(true)
    }

    override fun handleMobileKeysTransactionFailed(exception: OrigoMobileKeysException) {
        Log.d(TAG, "beverly unreg handleMobileKeysTransactionFailed")
        // The dialog is built inside runOnUiThread, so it is created on the main thread whichever
        // thread delivers this callback.
        runOnUiThread {
            MessageDialog.newErrorInstance(this)
                .setOkButtonText(R.string.retry)
                .setOkOnClickListener {
                    loadData()
                }.show()
        }
    }

    override fun handleMobileKeysTransactionProgress(event: OrigoProgressEvent) {
        Log.d(TAG, "beverly unreg handleMobileKeysTransactionProgress:"+event)
    }
}
