/*
 * Wraps a status with a typed listObj payload, which has no default value.
 */
package com.lorroto.retrofit.response

data class ListObjResponse<T>(
    override val status: Int = 0,
    val listObj: T
) : StatusedResponse
