/*
 * A full-screen dialog that lists options. newInstance builds it, and onStart attaches a list
 * adapter over the given options. Tapping a row reports that option's code to the item listener
 * and then dismisses the dialog. The cancel button and the back key share one path, which calls
 * the optional cancel listener and then dismisses.
 */
package com.lorroto.core.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.lorroto.core.R
import com.lorroto.core.databinding.DialogOptionListBinding
import com.lorroto.core.view.StatusBarUtil

class OptionDialog private constructor(
    val act: Activity,
    private var itemClickListener: OnOptionClickListener,
    private var cancelClickListener: View.OnClickListener?,
    private val dataList: List<DialogOptionObj>
) :
    Dialog(act, R.style.AppTheme_Dialog), View.OnClickListener {
    val bindingRes = DialogOptionListBinding.inflate(LayoutInflater.from(context))

    companion object {
        fun newInstance(
            act: Activity,
            itemClickListener: OnOptionClickListener,
            cancelClickListener: View.OnClickListener?,
            dataList: List<DialogOptionObj>
        ): OptionDialog {
            val dialog =
                OptionDialog(act, itemClickListener, cancelClickListener, dataList)
            // This must run before setContentView, which is why the constructor is private and
            // creation goes through newInstance.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(dialog.bindingRes.root)
            return dialog
        }
    }

    override fun onStart() {
        val window = window
        if (window != null) {

            window.setBackgroundDrawable(ColorDrawable(0x75FFFFFF))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            StatusBarUtil.statusBarDarkTransparentMode(window)
        }

        // This runs on every onStart, so each show builds a fresh adapter over the same dataList.
        dataAdapter = OptionDialogAdapter(
            act,
            dataList,
            View.OnClickListener {
                // The row's tag holds the position it was bound to; a missing or non-Int tag falls
                // back to the first option.
                val item = dataAdapter?.getItem(it.tag as? Int ?: 0)
                if (item?.code != null) {
                    itemClickListener.onOptionClick(item.code!!)
                }
                // Dismisses after any row tap, even when no option was found.
                dismiss()
            })
        bindingRes.lstData.setAdapter(dataAdapter)

        bindingRes.btnCancel.text = act.getString(R.string.cancel)
        bindingRes.btnCancel.setOnClickListener(this)

        super.onStart()
    }

    var dataAdapter: OptionDialogAdapter? = null

    /**
     * Only the cancel button's id is handled; any other view passed in is ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnCancel) {
            if (cancelClickListener != null) {
                cancelClickListener!!.onClick(v)
            }
            dismiss()
        }
    }

    // This is a callback when phone back button is clicked.
    override fun onBackPressed() {
        onClick(bindingRes.btnCancel)
    }

    /**
     * Returns this so a caller can chain it before show.
     */
    fun setMessage(res: Int): Dialog {
        bindingRes.txtTitle.text = act.getString(res)
        bindingRes.txtTitle.visibility = View.VISIBLE
        return this
    }

    data class DialogOptionObj(
        var code: String, var descRes: String
    )

    interface OnOptionClickListener {
        fun onOptionClick(optionCode: String)
    }

}
