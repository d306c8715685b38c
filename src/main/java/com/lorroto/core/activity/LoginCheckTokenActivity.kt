/*
 * First step of registration. The user enters a login token, which must be non-blank and exactly
 * seven characters after trimming, and the service checks it. A successful check opens
 * LoginRegisterActivity with the token as an extra and finishes this screen. A rejected token or
 * an error shows a dialog and leaves the user here to try again. The user-login button only
 * finishes this screen.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.view.LayoutInflater
import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityLoginCheckTokenBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.service.IUserAccountService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginCheckTokenActivity : Hilt_LoginCheckTokenActivity() {

    @Inject
    lateinit var userAccountService : IUserAccountService

    override val layoutId: Int
        get() = R.layout.activity_login_check_token

    override val bindingRes: ActivityLoginCheckTokenBinding by lazy {
        ActivityLoginCheckTokenBinding.inflate(LayoutInflater.from(this))
    }

    override fun addMarginsForEdgeToEdge() {
        //do nothing
    }

    override fun setupBody() {
        bindingRes.btnUserLogin.setOnClickListener {
            finish()
        }
        bindingRes.btnNext.setOnClickListener {
            // The token is trimmed before both checks, so surrounding spaces neither count toward
            // the length nor reach the service.
            val loginToken = bindingRes.inputLoginToken.text.toString().trim()
            // The blank check comes first so an empty field gets the enter-token message rather
            // than the format one; for example, "ab" fails the length check, while "1234567" goes
            // to the service.
            if (loginToken.isBlank()) {
                MessageDialog.newErrorInstance(this)
                    .setMessage(R.string.please_enter_login_token)
                    .show()
            } else if (loginToken.length != 7) {
                MessageDialog.newErrorInstance(this)
                    .setMessage(R.string.login_token_format_incorrect)
                    .show()
            } else {
                checkLoginToken(loginToken)
            }
        }
        addMarginsTargetView(bindingRes.llContainer, 0)
    }

    /**
     * Uses an anonymous listener instead of the activity, and no loading state is shown while the
     * check runs.
     */
    private fun checkLoginToken(token: String) {
        userAccountService.checkLoginToken(token, object : ResultListener<BaseResponse> {
            override fun onError(response: BaseResponse?) {
                MessageDialog.newErrorInstance(this@LoginCheckTokenActivity).show()
            }

            override fun onSuccess(response: BaseResponse) {
                if (response.isSuccess) {
                    val intent = Intent(this@LoginCheckTokenActivity, LoginRegisterActivity::class.java)
                    // The forwarded value is the same trimmed token the service accepted.
                    intent.putExtra(LoginRegisterActivity.EXTRA_KEY_LOGIN_TOKEN, token)
                    startActivity(intent)
                    // Because this screen finishes, going back from registration skips it.
                    finish()
                } else {
                    MessageDialog.newErrorInstance(this@LoginCheckTokenActivity)
                        .setMessage(R.string.login_token_incorrect)
                        .show()
                }
            }

        })
    }


}
