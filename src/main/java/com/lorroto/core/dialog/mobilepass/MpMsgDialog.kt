/*
 * Shows a full-screen, non-cancelable message dialog whose only way out in this code is the close
 * button. newInstance drops the title bar and calls setContentView. That method is overridden to
 * install the binding's root and the close listener, and setMessage fills in txtTitle and makes it
 * visible.
 */
package com.lorroto.core.dialog.mobilepass

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.lorroto.core.R
import com.lorroto.core.activity.HomeActivity
import com.lorroto.core.databinding.DialogMpMsgBinding
import com.lorroto.core.view.StatusBarUtil

class MpMsgDialog(val act: HomeActivity) : Dialog(act, R.style.AppTheme_Dialog) {
    companion object {
        fun newInstance(act: HomeActivity): MpMsgDialog {
            return MpMsgDialog(act).also {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setContentView(R.layout.dialog_mp_msg)
            }
        }
    }
    /**
     * Returns the dialog so calls can be chained; when txtTitle is null nothing changes.
     */
    fun setMessage(text: String): Dialog = apply { binding.txtTitle?.run { this.text = text; visibility = View.VISIBLE } }

    /**
     * Initialized during construction, before newInstance calls setContentView.
     */
    val binding = DialogMpMsgBinding.inflate(LayoutInflater.from(act))

    override fun setContentView(layoutResID: Int) {
        // The binding already holds the inflated layout, so its views are shown
        super.setContentView(binding.root)
        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        // Back presses and outside taps do not close it; only btnClose's dismiss does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.argb(117, 255, 255, 255)))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            StatusBarUtil.statusBarDarkTransparentMode(this)
        }
        super.onStart()
    }

    override fun show() {
        // Ignored while the activity is finishing, so no window is added for it.
        if (act.isFinishing) return
        super.show()
    }

}
