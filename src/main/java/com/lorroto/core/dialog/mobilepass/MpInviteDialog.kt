/*
 * Shows a full-screen, non-cancelable dialog where the user enters an invitation code that is then
 * handed to HIDManager. The private constructor leaves newInstance as the only way to build it.
 * newInstance drops the title bar and sets the inflated binding as content. onStart then styles
 * the window and wires both buttons each time the dialog starts.
 */
package com.lorroto.core.dialog.mobilepass

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.selbevia.access.HIDManager
import com.bravalin.view.GentleOnClickListener
import com.lorroto.core.R
import com.lorroto.core.activity.HomeActivity
import com.lorroto.core.databinding.DialogMpInviteBinding
import com.lorroto.core.view.StatusBarUtil

class MpInviteDialog private constructor(val act: HomeActivity) : Dialog(act, R.style.AppTheme_Dialog) {
    companion object {
        fun newInstance(act: HomeActivity): MpInviteDialog {
            return MpInviteDialog(act).also {
                // requestWindowFeature has to come before setContentView adds the content; the
                // reverse order throws.
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setContentView(it.bindingRes.root)
            }
        }
    }
    protected var onApplyClickListener: View.OnClickListener? = null
    /**
     * Inflated during construction, so it exists before newInstance calls setContentView.
     */
    private val bindingRes = DialogMpInviteBinding.inflate(LayoutInflater.from(act))

    override fun onStart() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            // An alpha of 117 out of 255 gives white at about 46 percent opacity over the screen
            // behind.
            setBackgroundDrawable(ColorDrawable(Color.argb(117, 255, 255, 255)))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            StatusBarUtil.statusBarDarkTransparentMode(this)
        }
        bindingRes.btnApply.setOnClickListener(object : GentleOnClickListener() {
            override fun onClick(v: View?) {
                // Clicks for which isTimeToClick() is false are dropped.
                if(!isTimeToClick()) return
                if (bindingRes.etInvitationCode.isValid) {
                    Log.d("HomeActivity", "BeverlyHills mp invitation")
                    val inviCodeStr = "${bindingRes.etInvitationCode.text}"
                    HIDManager.getInstance().submitInvitationCode(act, inviCodeStr)
                    dismiss()
                } else {
                    // An invalid code keeps the dialog open so the user can correct it.
                    Toast.makeText(act, R.string.please_enter_correct_invitationcode, Toast.LENGTH_SHORT).show()
                }
            }
        })
        bindingRes.btnCancel.setOnClickListener { dismiss() }
        super.onStart()
    }

    override fun show() {
        // Skipped while the activity is finishing, so no window is added for an activity that is
        // going away.
        if (act.isFinishing) return
        super.show()
    }

}
