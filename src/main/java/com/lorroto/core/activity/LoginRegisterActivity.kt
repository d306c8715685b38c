/*
 * Completes sign-up for a user who arrives with a login token in the intent extras; if the token
 * is missing or empty, the screen finishes at once. Otherwise the Next button validates the phone,
 * email, name and password fields and sends them, with the token, to the injected account service.
 * The service reports back through the ResultListener methods: onStartFetching starts loading, and
 * onError maps the response status to a dialog. onSuccess either shows a confirmation whose OK
 * button opens HomeActivity or treats an unexpected status as an error.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityLoginRegisterBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.service.IUserAccountService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginRegisterActivity : Hilt_LoginRegisterActivity(), ResultListener<BaseResponse> {

    /**
     * The status codes are compared with BaseResponse.status in onError and onSuccess; any other
     * value falls through to the generic sign_up_error dialog.
     */
    companion object {
        const val TAG = "LoginRegisterActivity"
        const val EXTRA_KEY_LOGIN_TOKEN = "extra_key_login_token"
        const val SUCCESS = 1
        const val PHONE_NUM_DUPLICATE = -3
        const val FORMAT_ERROR = -4
    }

    @Inject
    lateinit var userAccountService: IUserAccountService

    override val layoutId: Int = R.layout.activity_login_register

    override val bindingRes: ActivityLoginRegisterBinding by lazy {
        ActivityLoginRegisterBinding.inflate(LayoutInflater.from(this))
    }


    override fun setupBody() {
        // The click lambda captures this token, so submitRegister always receives the non-empty
        // value read here.
        val loginToken = intent.getStringExtra(EXTRA_KEY_LOGIN_TOKEN)
        if (loginToken.isNullOrEmpty()) {
            Log.e(TAG, "Login Token not exist in extra")
            finish()
        } else {
            bindingRes.btnNext.setOnClickListener {
                submitRegister(loginToken)
            }
        }
    }

    /**
     * Runs the checks in field order and returns at the first failure, showing only that dialog.
     * Phone, email and name are trimmed, but the passwords are not. Example: phone "1234567" (7
     * chars) passes the empty check but fails the 8-character minimum, and a 5-letter name fails
     * the 6-character minimum.
     */
    private fun submitRegister(loginToken: String) {
        val phone = bindingRes.inputPhoneNumber.text.toString().trim()
        val email = bindingRes.inputEmail.text.toString().trim()
        val nick = bindingRes.inputUsername.text.toString().trim()
        val password = bindingRes.inputPassword.text.toString()
        val confirmPassword = bindingRes.inputConfirmPassword.text.toString()

        if (phone.isEmpty()) {
            MessageDialog.newErrorInstance(this)
                .setMessage(R.string.please_enter_mobile_num)
                .show()
            return
        }
        if (phone.length < 8) {
            MessageDialog.newErrorInstance(this)
                .setMessage(resources.getString(R.string.sign_up_phone_too_short, 8))
                .show()
            return
        }

        if (email.isEmpty()) {
            MessageDialog.newErrorInstance(this)
                .setMessage(R.string.please_enter_email)
                .show()
            return

        } else if (!email.matches(Patterns.EMAIL_ADDRESS.toRegex())) {
            MessageDialog.newErrorInstance(this)
                .setMessage(R.string.email_format_incorrect)
                .show()
            return
        }
        if (nick.isEmpty()) {
            MessageDialog.newErrorInstance(this)
                .setMessage(R.string.please_enter_your_name)
                .show()
            return
        } else if (nick.length < 6) {
            MessageDialog.newErrorInstance(this)
                .setMessage(R.string.sign_up_username_too_short)
                .show()
            return
        }
        if (password.isEmpty()) {
            MessageDialog.newErrorInstance(this)
                .setMessage(R.string.please_enter_password)
                .show()
            return
        } else if (password.length < 8) {
            MessageDialog.newErrorInstance(this)
                .setMessage(resources.getString(R.string.password_too_short, 8))
                .show()
            return
        } else if (password != confirmPassword) {
            MessageDialog.newErrorInstance(this)
                .setMessage(R.string.confirm_password_is_different_with_password)
                .show()
            return
        }

        // Loading is not started here; it begins when the service calls onStartFetching.
        userAccountService.userRegister(password, loginToken, phone, nick, email, this)
    }

    override fun onStartFetching() {
        startLoading()
    }

    /**
     * Finishing after starting HomeActivity takes the registration screen off the back stack.
     */
    private fun goHomeScreen() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onError(response: BaseResponse?) {
        // A null response gives a null status, so it takes the generic else branch.
        when (response?.status) {
            PHONE_NUM_DUPLICATE -> {
                MessageDialog.newErrorInstance(this)
                    .setMessage(R.string.sign_up_phone_number_exist)
                    .show()
                stopLoading()
            }
            FORMAT_ERROR ->{
                // err holds a comma-separated list of the invalid field names
                val errs = (response?.err ?: "").split(",".toRegex()).map {
                    it.lowercase()
                }.map {
                    when (it) {
                        "username" -> resources.getString(R.string.invalid_username)
                        "email" -> resources.getString(R.string.email_format_incorrect)
                        "telno" -> resources.getString(R.string.sign_up_phone_invalid)
                        "password" -> resources.getString(R.string.password_too_short, 8)
                        else -> ""
                    }
                }.filter {
                    it.isNotEmpty()
                }
                MessageDialog.newErrorInstance(this)
                    .setMessage(errs.joinToString("\n"))
                    .show()
                stopLoading()
            }
            else -> {
                MessageDialog.newErrorInstance(this)
                    .setMessage(R.string.sign_up_error)
                    .show()
                stopLoading()
            }
        }
    }

    /**
     * Only status SUCCESS counts as success. On that path stopLoading is not called here; the OK
     * listener opens HomeActivity and finishes this screen. Any other status shows sign_up_error
     * and stops loading.
     */
    override fun onSuccess(response: BaseResponse) {
        when (response.status) {
            SUCCESS -> {
                MessageDialog.newInstance(this)
                    .setMessage(R.string.user_register_success)
                    .setOkOnClickListener {
                        goHomeScreen()
                    }
                    .show()
            }
            else -> {
                MessageDialog.newErrorInstance(this)
                    .setMessage(R.string.sign_up_error)
                    .show()
                stopLoading()
            }
        }
    }
}
