/*
 * Shows a chainable alert dialog whose views come from a DialogAlertBinding inflated at
 * construction, so every setter can write to the title, message, icon and buttons before the
 * dialog is shown. When the dialog is created, setContentView installs the binding root, decides
 * whether the cancel button appears and wires the confirm button. Both buttons pass through
 * GentleOnClickListener's 750 ms throttle, run the caller's listener if one is set, then dismiss.
 * onStart makes the dialog non-cancelable and full-screen over a translucent backdrop, and show
 * does nothing once the activity is finishing.
 */
package com.lorroto.core.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalin.view.GentleOnClickListener
import com.lorroto.core.R
import com.lorroto.core.databinding.DialogAlertBinding
import com.lorroto.core.view.StatusBarUtil

/**
 * layoutId reaches Dialog as its theme resource; newInstance passes a style.
 */
open class MessageDialog(protected val act: Activity, val layoutId:Int) : Dialog(act, layoutId) {

    protected var onCancelClickListener: View.OnClickListener? = null
    protected var okOnClickListener: View.OnClickListener? = null
    private var bindingRes: DialogAlertBinding
    protected var isNeedCancelButton= false

    init {
        // Inflated here rather than in onCreate so the builder setters can run first.
        bindingRes = DialogAlertBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_alert)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(bindingRes.root)
        // The cancel button stays only if a cancel listener was given or it was requested through
        // setNeedCancelButton or setCancelButtonText.
        if (onCancelClickListener==null && !isNeedCancelButton)
            bindingRes.btnCancel. visibility = View.GONE
        else
            setupCancelButton()
        bindingRes.btnConfirm.setOnClickListener(object :GentleOnClickListener(){
            override fun onClick(v: View){
                if (!isTimeToClick())
                    return
                if (okOnClickListener!=null)
                    okOnClickListener!!.onClick(v)
                dismiss()
            }
        })

    }

    override fun onStart() {
        // Back presses and outside touches cannot close the dialog, leaving that to the buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val window = this.window
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(0x75FFFFFF))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            StatusBarUtil.statusBarDarkTransparentMode(window)

        }
        super.onStart()

    }

    fun setMessageTitle(strTitle: String): MessageDialog {
        bindingRes.txtTitle.text=strTitle
        bindingRes.txtTitle. visibility = View.VISIBLE
        return this
    }

    fun setMessageTitle(resTitle: Int): MessageDialog {
        bindingRes.txtTitle.text=act.getString(resTitle)
        bindingRes.txtTitle. visibility = View.VISIBLE
        return this
    }

    fun setMessage(strMessage: String): MessageDialog {
        bindingRes.txtDesc.text=strMessage
        return this
    }

    fun setMessage(resMessage: Int): MessageDialog {
        bindingRes.txtDesc.text=act.getString(resMessage)
        return this
    }

    fun setOkOnClickListener(okOnClickListener: View.OnClickListener?): MessageDialog {
        this.okOnClickListener = okOnClickListener
        return this
    }

    /**
     * A null listener leaves the button's visibility and isNeedCancelButton unchanged; the click
     * handler itself is attached by setupCancelButton.
     */
    fun setOnCancelClickListener(onCancelClickListener: View.OnClickListener?): MessageDialog {
        this.onCancelClickListener = onCancelClickListener
        if (onCancelClickListener!=null) {
            bindingRes.btnCancel.visibility = View.VISIBLE
            isNeedCancelButton = true
        }
        return this
    }

    fun setOkButtonText(okText: String): MessageDialog {
        bindingRes.btnConfirm.setText(okText)
        return this
    }

    fun setOkButtonText(okTextRes: Int): MessageDialog {
        setOkButtonText(act.getString(okTextRes))
        return this
    }

    fun setCancelButtonText(cancelText: String): MessageDialog {
        bindingRes.btnCancel.setText(cancelText)
         // Giving cancel text also turns the cancel button on.
         return setNeedCancelButton(true)
    }

    fun setCancelButtonText(cancelTextRes: Int): MessageDialog {
        setCancelButtonText(act.getString(cancelTextRes))
         return this
    }

    fun setNeedCancelButton(needCancelButton: Boolean): MessageDialog {
        Log.i(javaClass.simpleName, "setNeedCancelButton(), needCancelButton: $needCancelButton")
        isNeedCancelButton = needCancelButton
        if(!needCancelButton){
            bindingRes.btnCancel.visibility = View.GONE
            return this
        }
        setupCancelButton()

        return this
    }

    /**
     * The handler reads onCancelClickListener at click time, so a listener set later is still
     * used.
     */
    private fun setupCancelButton(){
        bindingRes.btnCancel.visibility = View.VISIBLE
        bindingRes.btnCancel.setOnClickListener(object :GentleOnClickListener(){
            override fun onClick(v: View){
                if (!isTimeToClick())
                    return
                if (onCancelClickListener!=null)
                    onCancelClickListener!!.onClick(v)
                dismiss()
            }
        })
    }

    fun setBackgroundDrawable(backgroundRes: Int): MessageDialog{
        bindingRes.llDialogRootview.setBackgroundResource(backgroundRes)
        return this
    }

    fun setIcon(imageRes: Int): MessageDialog{
        bindingRes.imgDialogTypeIcon.setImageResource(imageRes)
        return this
    }

    override fun show() {
        // Skips showing when the activity is finishing.
        if (!act.isFinishing)
            super.show()
    }

    companion object {
        fun newInstance(act: Activity): MessageDialog = MessageDialog(act, R.style.AppTheme_Dialog)

        /**
         * Preset with the icn_dialog_warn icon and the loading_error message text.
         */
        fun newErrorInstance(act: Activity): MessageDialog = newInstance(act).setIcon(R.drawable.icn_dialog_warn).setMessage(R.string.loading_error)
    }

}
