package com.lorroto.core.helper

import com.lorroto.core.activity.HomeActivity
import com.lorroto.core.dialog.mobilepass.MpInviteDialog
import com.lorroto.core.dialog.mobilepass.MpMsgDialog

/**
 * Shows mobile pass dialogs over the given HomeActivity.
 */
class MobilePassHelper(private val act: HomeActivity) {
    fun showInviteDialog() {
        MpInviteDialog.newInstance(act).show()
    }
    /**
     * textRes is the message text itself, shown as given.
     */
    fun showMsgDialog(textRes: String) {
        MpMsgDialog.newInstance(act)
            .setMessage(textRes)
            .show()
    }
}
