/*
 * Shows the privacy policy screen: it gives BaseActivity its layout and binding, and setupBody
 * only sets the title.
 */
package com.lorroto.core.activity

import android.view.LayoutInflater

import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity : BaseActivity() {

    override val layoutId = R.layout.activity_privacy_policy

    override val bindingRes: ActivityPrivacyPolicyBinding by lazy { ActivityPrivacyPolicyBinding.inflate(LayoutInflater.from(this)) }

    override fun setupBody() {

        title = resources.getString(R.string.privacy_policy)
    }
}
