/*
 * Opens the invite and message mobile-pass dialogs on the given HomeActivity through each dialog's
 * newInstance factory.
 */
package com.lorroto.core.helper

import com.lorroto.core.activity.HomeActivity
import com.lorroto.core.dialog.mobilepass.MpInviteDialog
import com.lorroto.core.dialog.mobilepass.MpMsgDialog

class MobilePassHelper(private val act: HomeActivity) {
    fun showInviteDialog() {
        MpInviteDialog.newInstance(act).show()
    }
    fun showMsgDialog(text: String) {
        MpMsgDialog.newInstance(act)
            .setMessage(text)
            .show()
    }
}
