/*
 * Shows either a success or a failure message for a feedback send, chosen by a boolean extra, and
 * closes when OK is pressed.
 */
package com.lorroto.core.activity

import android.view.LayoutInflater
import android.view.View
import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityFeedbackResultBinding

class FeedbackResultActivity : BaseActivity()  {

    override val layoutId = R.layout.activity_feedback_result

    private val binding by lazy {
        ActivityFeedbackResultBinding.inflate(LayoutInflater.from(this))
    }

    override val bindingRes: ActivityFeedbackResultBinding
        get() = binding

    override fun setupBody() {
        title = getString(R.string.Feedback)
        val extras = intent.extras
        // Missing extras or a missing key both count as success, so only an explicit false shows
        // the failure view.
        val showSuccess = extras?.getBoolean(EXTRA_KEY_IS_SUCCESS, true) ?: true
        binding.sendSuccess.visibility = if (showSuccess) View.VISIBLE else View.GONE
        // The two views are always set opposite to each other, so exactly one is visible.
        binding.sendFailed.visibility = if (showSuccess) View.GONE else View.VISIBLE
        binding.btnOk.setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_KEY_IS_SUCCESS = "extra_key_is_success"
    }
}
