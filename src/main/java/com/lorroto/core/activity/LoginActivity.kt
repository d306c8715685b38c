/*
 * Signs a user in with a phone number or username and a password. loadData checks both fields,
 * starts the loading state and calls the user account service with this activity as the listener.
 * A successful response opens HomeActivity and finishes this screen. An unsuccessful response or
 * an error stops loading and shows an error dialog. Other buttons open the login-token
 * registration screen, the forgotten-password screen, or a customer service message.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityLoginBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.retrofit.response.LoginResponse
import com.lorroto.service.IUserAccountService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), ResultListener<LoginResponse> {

    @Inject
    lateinit var userAccountService : IUserAccountService

    override val layoutId: Int
        get() = R.layout.activity_login

    override val bindingRes : ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Left empty here; setupBody calls addMarginsTargetView on llContainer instead.
     */
    override fun addMarginsForEdgeToEdge() {
        //do nothing
    }

    override fun setupBody() {
        bindingRes.btnLogin.setOnClickListener {
            loadData()
        }
        bindingRes.btnRegister.setOnClickListener {
            // This screen is not finished, so the token screen's login button, which only
            // finishes, returns here.
            val intent = Intent(this, LoginCheckTokenActivity::class.java)
            startActivity(intent)
        }
        bindingRes.btnForgetPassword.setOnClickListener {
            val intent = Intent(this, LoginForgetPasswordTokenActivity::class.java)
            startActivity(intent)
        }
        bindingRes.btnQuestion.setOnClickListener {
            MessageDialog.newInstance(this)
                .setMessage(R.string.question_contact_with_cs)
                .show()
        }
        addMarginsTargetView(bindingRes.llContainer, 0)
    }

    fun loadData() {
        // Only the username is trimmed. The password is sent as typed, although a whitespace-only
        // password is still rejected by isBlank.
        val username = bindingRes.inputPhoneUsername.text.toString().trim()
        val password = bindingRes.inputPassword.text.toString()
        if (username.isBlank()) {
            MessageDialog.newErrorInstance(this)
                .setMessage(R.string.please_enter_mobile_num)
                .show()
            return;
        }
        if (password.isBlank()) {
            MessageDialog.newErrorInstance(this)
                .setMessage(R.string.please_enter_password)
                .show()
            return;
        }
        // Loading starts only after both checks pass, so the early returns never leave the loading
        // state running.
        startLoading()
        userAccountService.userLogin(username, password, this)
    }

    override fun onError(response: LoginResponse?) {
        Log.e(LauncherActivity.TAG, if (response == null) "Error without data" else "Error with data")
        stopLoading()
        MessageDialog.newErrorInstance(this)
            .setMessage(R.string.loading_error)
            .show()
    }

    /**
     * Loading is stopped only on the failure branch; on success the activity finishes straight
     * away.
     */
    override fun onSuccess(response: LoginResponse) {
        if (response.isSuccess) {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            stopLoading()
            MessageDialog.newErrorInstance(this)
                .setMessage(R.string.phone_no_not_found)
                .show()
        }
    }


}
