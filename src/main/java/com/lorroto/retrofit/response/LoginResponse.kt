/*
 * Login reply: the shared status code plus a user name that defaults to blank.
 */
package com.lorroto.retrofit.response

data class LoginResponse(
    override val status: Int,
    val UserName: String = ""
) : StatusedResponse
