/*
 * Wraps a reply payload of type T with a status and an error message; data may be null.
 */
package com.lorroto.retrofit.response

data class DataResponse<T>(
    override val status: Int = 0,
    val errMsg: String = "",
    val data: T? = null
) : StatusedResponse
