/*
 * Common status contract: only a status of exactly 1 counts as success.
 */
package com.lorroto.retrofit.response

interface StatusedResponse {
    val status: Int
    val isSuccess: Boolean get() = status == 1
}
