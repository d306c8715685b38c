/*
 * A full-screen loading dialog. createDialog builds it only while the activity is not finishing,
 * sets its content to the inflated binding and loads a JSON animation into the animation view.
 * onStart then applies the cancel setting, transparent full-screen window and status bar styling
 * each time the dialog is shown. Set isCancelableSwitch before calling show, because onStart reads
 * it then.
 */
package com.lorroto.core.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import com.lorroto.core.R
import com.lorroto.core.databinding.DialogLoadingBinding
import com.lorroto.core.view.StatusBarUtil

open class MyProgressDialog(val act: Activity, themeResId: Int) :
    Dialog(act, themeResId) {

    val bindingRes = DialogLoadingBinding.inflate(LayoutInflater.from(act))

    /**
     * Read only in onStart, so a change takes effect on the next show; when false, the back key
     * does not cancel the dialog.
     */
    var isCancelableSwitch: Boolean = false

    override fun onStart() {
        setCancelable(isCancelableSwitch)
        setCanceledOnTouchOutside(false)
        val window = window!!
        window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
        )
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        StatusBarUtil.statusBarDarkTransparentMode(window)
        super.onStart()
    }

    companion object {
        fun createDialog(act: Activity): MyProgressDialog? {
            var progressDialog: MyProgressDialog? = null
            // Returns null for a finishing activity, so callers must check for null before calling
            // show.
            if (!act.isFinishing) {
                progressDialog = MyProgressDialog(act, R.style.AppTheme_Dialog)
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog.setContentView(progressDialog.bindingRes.root)
                progressDialog.bindingRes.animationView.setAnimation("bervlyhill_loading_v1.json")
            }
            return progressDialog
        }
    }

}
