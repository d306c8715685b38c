/*
 * Collects a phone number, reset token and new password, checks them locally and, if they pass,
 * asks the injected account service to reset the password. The service answers through this
 * activity's own ResultListener callbacks. isInputValid stores the trimmed phone, the trimmed
 * token and the untrimmed password in the mutable fields, and onClick relies on that having just
 * run before it passes them to resetPw. On success the screen shows a toast and finishes. On
 * failure it shows an error dialog, and both callbacks skip UI work once the activity is
 * finishing.
 */
package com.lorroto.core.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityLoginForgetPasswordTokenBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.service.IUserAccountService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginForgetPasswordTokenActivity : Hilt_LoginForgetPasswordTokenActivity(), View.OnClickListener, ResultListener<BaseResponse> {

  @Inject
  lateinit var userAccountService: IUserAccountService
  
  /**
   * Filled by isInputValid on each reset tap; null until the first tap.
   */
  var mPhone: String? = null
  var mToken: String? = null
  var mPassword: String? = null


  override val layoutId: Int = R.layout.activity_login_forget_password_token


  override val bindingRes: ActivityLoginForgetPasswordTokenBinding by lazy {
    ActivityLoginForgetPasswordTokenBinding.inflate(LayoutInflater.from(this))
  }

  override fun setupBody() {
    bindingRes.btnQuestion.setOnClickListener(this)
    bindingRes.btnBack.setOnClickListener(this)
    bindingRes.btnReset.setOnClickListener(this)
    addMarginsTargetView(bindingRes.llContainer, 0)
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.btnQuestion -> {
        MessageDialog.newInstance(this)
          .setMessage(R.string.question_contact_with_cs)
          .show()
      }
      R.id.btnBack -> { onBackPressed() }
      R.id.btnReset -> {
        // Order matters here: isInputValid fills mPhone, mToken and mPassword, so the !! on the
        // next lines holds only because it returned true first.
        if (isInputValid()) {
          startLoading()
          userAccountService.resetPw(mPhone!!, mToken!!, mPassword!!, this)
        }
      }
      else -> {}
    }
  }

  /**
   * Stops at the first failing check and shows one dialog for it. The password is not trimmed, so
   * spaces count toward the 8-character minimum and must also match the confirmation. For example,
   * a 7-character password fails with password_too_short formatted with 8.
   */
  fun isInputValid(): Boolean {
    mPhone = bindingRes.inputPhoneNumber.text.toString().trim()
    mToken = bindingRes.inputResetToken.text.toString().trim()
    mPassword = bindingRes.inputPassword.text.toString()
    val confirmPassword: String = bindingRes.inputConfirmPassword.text.toString()
    if (mPhone.isNullOrEmpty()) {
      MessageDialog.newErrorInstance(this)
        .setMessage(R.string.please_enter_mobile_num)
        .show()

      return false
    } else if (mToken.isNullOrEmpty()) {
      MessageDialog.newErrorInstance(this)
        .setMessage(R.string.please_enter_reset_token)
        .show()

      return false
    } else if (mPassword.isNullOrEmpty()) {
      MessageDialog.newErrorInstance(this)
        .setMessage(R.string.please_enter_password)
        .show()

      return false
    } else if (mPassword!!.length < 8) {
      MessageDialog.newErrorInstance(this)
        .setMessage(resources.getString(R.string.password_too_short, 8))
        .show()

      return false
    } else if (!mPassword.equals(confirmPassword)) {
      MessageDialog.newErrorInstance(this)
        .setMessage(R.string.confirm_password_is_different_with_password)
        .show()

      return false
    }

    return true
  }

  override fun onError(response: BaseResponse?) {
    // The isFinishing check keeps the callback from touching the UI of an activity that is already
    // closing when the response arrives.
    if (!isFinishing) {
      stopLoading()
      MessageDialog.newErrorInstance(this)
        .setMessage(R.string.reset_password_fail)
        .show()
    }
  }

  override fun onSuccess(response: BaseResponse) {
    if (!isFinishing) {
      stopLoading()
      Toast.makeText(this, R.string.password_changed,Toast.LENGTH_SHORT).show()
      finish()
    }
  }

  override fun addMarginsForEdgeToEdge() {}
}
