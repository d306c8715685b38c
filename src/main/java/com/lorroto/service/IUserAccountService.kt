/*
 * Account flows: landing info, login by phone number and password, registration, password reset
 * and login-token check. Each returns nothing and answers through a ResultListener.
 */
package com.lorroto.service

import com.lorroto.model.LandingInfo
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.retrofit.response.LoginResponse

interface IUserAccountService {
    fun getLandingInfo(listener: ResultListener<LandingInfo>)

    /**
     * Only this call answers with LoginResponse, which adds the user name to the status.
     */
    fun userLogin(telNo: String, password: String, listener: ResultListener<LoginResponse>)
    fun userRegister(
        password: String,
        loginToken: String,
        telNo: String,
        username: String,
        email: String,
        listener: ResultListener<BaseResponse>
    )

    fun resetPw(
        telNo: String,
        resetToken: String,
        password: String,
        listener: ResultListener<BaseResponse>
    )
    fun checkLoginToken(token: String, listener: ResultListener<BaseResponse>)
}
