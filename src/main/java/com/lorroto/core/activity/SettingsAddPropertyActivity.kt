/*
 * Lets the user add a property by entering a login token. Tapping the add button trims the input
 * and checks it on the device first: it must not be blank and must be exactly seven characters
 * long. Only a token that passes both checks is sent to `propertyService.addProperty`. If the
 * reply is successful, a dialog is shown that closes the screen when OK is tapped; if not, an
 * error dialog is shown.
 */
package com.lorroto.core.activity

import android.view.LayoutInflater
import android.view.View
import com.lorroto.core.R
import com.lorroto.core.databinding.ActivitySettingsAddPropertyBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.service.IPropertyService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsAddPropertyActivity: Hilt_SettingsAddPropertyActivity() {
    @Inject
    lateinit var propertyService: IPropertyService

    override val bindingRes: ActivitySettingsAddPropertyBinding by lazy { ActivitySettingsAddPropertyBinding.inflate(LayoutInflater.from(this)) }
    override val layoutId: Int = R.layout.activity_settings_add_property

    override fun setupBody() {
        bindingRes.btnBack.setOnClickListener { finish() }
        bindingRes.btnAddProperty.setOnClickListener {
            // Trimming before the checks means a token padded with spaces is still accepted, and
            // the trimmed text is what gets sent.
            val token = bindingRes.inputLoginToken.text.toString().trim()
            when {
                token.isBlank() -> MessageDialog.newErrorInstance(this).setMessage(R.string.please_enter_login_token).show()
                // A non-blank token of any other length, for example six or eight characters, is
                // rejected here without calling the service.
                token.length != 7 -> MessageDialog.newErrorInstance(this).setMessage(R.string.login_token_format_incorrect).show()
                else -> checkLoginToken(token)
            }
        }
    }

    private fun checkLoginToken(token: String) {
        propertyService.addProperty(token, object : ResultListener<BaseResponse> {
            override fun onSuccess(response: BaseResponse) {
                // A call that completes can still carry a failed response; that case is reported
                // as an incorrect token rather than as a general error.
                if (response.isSuccess()) {
                    MessageDialog.newInstance(this@SettingsAddPropertyActivity).setMessage(R.string.flat_add_success).setOkOnClickListener(View.OnClickListener {
                        finish()
                    }).show()
                } else {
                    MessageDialog.newErrorInstance(this@SettingsAddPropertyActivity).setMessage(R.string.login_token_incorrect).show()
                }
            }

            // Here the error dialog is shown without a message of its own, and the screen stays
            // open.
            override fun onError(response: BaseResponse?) {
                MessageDialog.newErrorInstance(this@SettingsAddPropertyActivity).show()
            }

        })
    }
}
