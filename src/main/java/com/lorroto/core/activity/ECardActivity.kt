package com.lorroto.core.activity

import androidx.viewbinding.ViewBinding

/**
 * Base of the booking card screen: a [BaseActivity] whose binding has the subclass's own type.
 */
abstract class ECardActivity<VB : ViewBinding> : BaseActivity() {
    abstract override val bindingRes: VB
}
