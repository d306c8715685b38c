/*
 * String codes for a cancelled payment response and two success responses.
 */
package com.lorroto.core.constants

object PaymentRespondCode {
    const val RESPOND_CODE_CANCELLED = "9999999"
    const val RESPOND_CODE_SUCCESS_100 = "100"
    const val RESPOND_CODE_SUCCESS_134 = "134"
}
