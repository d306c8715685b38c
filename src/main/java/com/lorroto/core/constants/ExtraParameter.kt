/*
 * Intent extra keys shared between screens, held as compile-time constants in a companion object;
 * every key except the payment-cancel one is the same string as its constant's name.
 */
package com.lorroto.core.constants

class ExtraParameter {
    companion object {
        const val EXTRA_PAYMENT_ID = "EXTRA_PAYMENT_ID"
        const val EXTRA_BOOKING_DATA = "EXTRA_BOOKING_DATA"
        const val EXTRA_IS_COME_FROM_NAVIGATION = "EXTRA_IS_COME_FROM_NAVIGATION"
        const val EXTRA_IS_COME_FROM_CUSTOMER_SERVICE = "EXTRA_IS_COME_FROM_CUSTOMER_SERVICE"
        const val EXTRA_IS_COME_FROM_PAYMENT = "EXTRA_IS_COME_FROM_PAYMENT"
        const val EXTRA_IS_PAYMENT_CANCEL = "333"
    }
}
