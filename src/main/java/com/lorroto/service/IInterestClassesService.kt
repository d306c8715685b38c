/*
 * Fetches interest classes and delivers the ClassesResponse to the caller's ResultListener
 * callbacks.
 */
package com.lorroto.service

import com.lorroto.retrofit.response.ClassesResponse

interface IInterestClassesService {
    fun getInterestClasses(observer: ResultListener<ClassesResponse>)
}
