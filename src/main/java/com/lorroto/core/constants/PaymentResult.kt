/*
 * Three payment outcomes, each carrying an integer ID for storing or comparing.
 */
package com.lorroto.core.constants

enum class PaymentResult(val resultID: Int) {
    Paid(1),
    Unpaid(0),
    Canceled(999)
}
