/*
 * Shows the notices of one interest class, passed in as a JSON string extra and parsed with the
 * injected Gson. If the extra is absent, an error dialog appears and pressing OK closes the
 * activity. Otherwise the class title becomes the screen title and its notices fill the list,
 * which falls back to a "no notice" text when empty.
 */
package com.lorroto.core.activity

import android.view.LayoutInflater
import com.google.gson.Gson
import com.lorroto.core.R
import com.lorroto.core.adapter.NoticeListAdapter
import com.lorroto.core.databinding.Layout2colsListingBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.model.notice.InterestClass
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InterestClassDetailActivity : Hilt_InterestClassDetailActivity() {

    @Inject
    lateinit var gson: Gson

    override val layoutId = R.layout.layout_2cols_listing

    private val binding by lazy {
        Layout2colsListingBinding.inflate(LayoutInflater.from(this))
    }

    override val bindingRes: Layout2colsListingBinding
        get() = binding

    override fun setupBody() {
        val extras = intent.extras
        val interestClassData = extras?.getString(EXTRA_KEY_INTEREST_CLASS_DATA_KEY)
        // With no extra the result stays null and no parsing is attempted.
        val interestClass = if (interestClassData != null) gson.fromJson(interestClassData,
            InterestClass::class.java) else null
        binding.txtEmptyMessage.text = getString(R.string.no_class_notice)
        // The empty view is set in both branches, so the message shows when the notice list is
        // empty and also when no adapter is set on the error path.
        binding.list.emptyView = binding.txtEmptyMessage
        if (interestClass == null) {
            MessageDialog.newErrorInstance(this)
                .setOkOnClickListener {
                    finish()
                }
                .show()
        } else {
            title = interestClass.Title
            binding.list.adapter = NoticeListAdapter(this, interestClass.noticeList)
        }
    }

    companion object {
        const val TAG = "InterestClassDetailActivity"

        const val EXTRA_KEY_INTEREST_CLASS_DATA_KEY = "extra_key_interest_class"

    }
}
