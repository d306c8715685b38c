/*
 * Shows a disclaimer screen whose body comes from the inflated activity_disclaimer layout;
 * setupBody only sets the title.
 */
package com.lorroto.core.activity

import android.view.LayoutInflater

import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityDisclaimerBinding

/**
 * A Disclaimer screen
 */
class DisclaimerActivity : BaseActivity() {

    override val layoutId: Int = R.layout.activity_disclaimer

    override val bindingRes: ActivityDisclaimerBinding by lazy {
        ActivityDisclaimerBinding.inflate(LayoutInflater.from(this))
    }

    override fun setupBody() {
        setTitle(resources.getString(R.string.disclaimer))
    }
}
