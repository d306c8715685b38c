/*
 * Collects a feedback form (name, title, email, phone, comment and an optional photo), checks it,
 * and sends it through FeedbackService with this activity as the result listener. setupBody wires
 * the buttons, prefills the phone from preferences, fills the title spinner and creates the
 * ImageSelectManager that holds the attached image. A send click runs isInputValid and only then
 * submitFeedBackAction. The service's callbacks toggle the loading state and open
 * FeedbackResultActivity with a success flag. Only on success is the form cleared.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lorroto.core.R
import com.lorroto.core.adapter.FormSpinnerArrayAdapter
import com.lorroto.core.adapter.itemSelected
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.databinding.ActivityFeedbackBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.manager.ImageSelectManager
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.service.ResultListener
import com.lorroto.service.impl.FeedbackService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity(), ResultListener<BaseResponse>,
    ImageSelectManager.OnImageListener {

    @Inject
    lateinit var feedbackService: FeedbackService

    /**
     * Stays null until setupBody creates it; every use goes through ?. so calls made before then
     * do nothing.
     */
    private var mImageSelectManager: ImageSelectManager? = null

    @Inject
    lateinit var preferences: LorroToPreference

    override val layoutId = R.layout.activity_feedback

    private val binding by lazy {
        ActivityFeedbackBinding.inflate(LayoutInflater.from(this))
    }

    override val bindingRes: ActivityFeedbackBinding
        get() = binding

    override fun setupBody() {
        title = getString(R.string.Feedback)

        binding.btnSendMessage.setOnClickListener { view: View ->
            hideKeyboard(view)
            if (isInputValid) {
                submitFeedBackAction()
            }
        }
        binding.btnAttachPhoto.setOnClickListener { view: View ->
            hideKeyboard(view)
            showAddPhotoDialog()
        }
        binding.imgUploadImage.setOnClickListener { view: View ->
            hideKeyboard(view)
            showRemovePhotoDialog()
        }

        // The phone field starts from the stored number, and resetForm restores the same value.
        binding.inputPhone.setText(preferences.telNo)
        // Each entry pairs a numeric title code with its label; submitFeedBackAction sends the
        // code, not the label.
        binding.spinnerFeedbackTitle.adapter = FormSpinnerArrayAdapter(
            this,
            listOf(
                1 to resources.getString(R.string.title_mr),
                2 to resources.getString(R.string.title_ms),
                3 to resources.getString(R.string.title_miss)
            )
        )

        // This activity is both the context and the OnImageListener, so a picked image comes back
        // through onImageSelect.
        mImageSelectManager = ImageSelectManager(this, this)
        mImageSelectManager?.initRegisterImg()
    }

    private fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email.trim { it <= ' ' }).matches()
    }

    private fun messageBox(msg: Int) {
        MessageDialog.newInstance(this)
            .setIcon(R.drawable.icn_dialog_warn)
            .setMessage(msg)
            .show()
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one warning dialog
     * appears per click.
     */
    private val isInputValid: Boolean
        get() {
            if (binding.inputName.text.isBlank()) {
                messageBox(R.string.feedback_name_warning)
                return false
            }
            // A blank email and a malformed one both show the same warning.
            if (binding.inputEmail.text.toString().isBlank() || !isEmailValid(binding.inputEmail.text.toString())) {
                messageBox(R.string.feedback_email_warning)
                return false
            }
            // Uses the trimmed length: "1234567" (7 chars) fails and "12345678" passes, since
            // PHONE_MIN_LENGTH is 8.
            if (binding.inputPhone.text.toString().trim().length < PHONE_MIN_LENGTH) {
                messageBox(R.string.please_enter_mobile_num)
                return false
            }
            if (binding.inputComment.text.isBlank()) {
                messageBox(R.string.feedback_comment_warning)
                return false
            }
            return true
        }

    fun submitFeedBackAction() {
        val name = binding.inputName.text.toString().trim()
        // The !! throws if the spinner extension returns null for the selection.
        val titleCode = binding.spinnerFeedbackTitle.itemSelected<Int>()!!
        val email = binding.inputEmail.text.toString().trim()
        val mobile = binding.inputPhone.text.toString().trim()
        val comment = binding.inputComment.text.toString().trim()
        feedbackService.sendFeedBack(
            mobile,
            titleCode,
            name,
            email,
            comment,
            mImageSelectManager?.uri,
            this
        )
    }

    private fun showAddPhotoDialog() {
        mImageSelectManager?.showDialog()
    }

    private fun showRemovePhotoDialog() {
        // The confirm dialog only appears when an image Uri is held, so tapping the preview with
        // no photo does nothing.
        if (mImageSelectManager?.uri != null) {
            MessageDialog.newInstance(this)
                .setMessageTitle(R.string.feedback_delete_pic)
                .setMessage(R.string.feedback_deletePhoto_msg)
                .setNeedCancelButton(true)
                .setOkOnClickListener {
                    removePhoto()
                }
                .show()
        }
    }

    private fun removePhoto() {
        mImageSelectManager?.removePhoto(binding.imgUploadImage, binding.btnAttachPhoto)
    }

    fun hideKeyboard(view: View?) {
        // Skipped while the activity is finishing or when no view is given.
        if (!isFinishing && view != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun resetForm() {
        binding.inputName.setText("")
        // Index 0 is the first spinner entry, code 1.
        binding.spinnerFeedbackTitle.setSelection(0)
        binding.inputEmail.setText("")
        binding.inputPhone.setText(preferences.telNo)
        binding.inputComment.setText("")
        removePhoto()
    }

    override fun onStartFetching() {
        startLoading()
    }

    /**
     * The response is ignored, and the form is left filled so the user can resend.
     */
    override fun onError(response: BaseResponse?) {
        stopLoading()
        val intent = Intent(this@FeedbackActivity, FeedbackResultActivity::class.java)
        intent.putExtra(FeedbackResultActivity.EXTRA_KEY_IS_SUCCESS,
            false)
        startActivity(intent)
    }

    override fun onSuccess(response: BaseResponse) {
        stopLoading()
        val intent = Intent(this@FeedbackActivity, FeedbackResultActivity::class.java)
        intent.putExtra(FeedbackResultActivity.EXTRA_KEY_IS_SUCCESS,
            true)
        startActivity(intent)
        // The form is cleared only after the result screen has been started, so the same feedback
        // is not kept for another send.
        resetForm()
    }

    override fun onImageSelect(imageUrl: Uri?) {
        mImageSelectManager?.setUriAndView(
            imageUrl,
            binding.imgUploadImage,
            binding.btnAttachPhoto
        )
    }

    companion object {
        const val PHONE_MIN_LENGTH = 8
    }
}
