package com.lorroto.service

import com.lorroto.model.OwnedProperty
import com.lorroto.retrofit.response.BaseResponse
import io.reactivex.rxjava3.disposables.Disposable

interface IPropertyService {
    /**
     * Follows the stored properties; the caller disposes the subscription when its screen pauses.
     */
    fun getProperties(resultListener: ResultListener<List<OwnedProperty>>): Disposable
    /**
     * Adding needs a login token; removing identifies the property by unitId.
     */
    fun addProperty(loginToken: String, resultListener: ResultListener<BaseResponse>)
    fun removeProperty(unitId: String, resultListener: ResultListener<BaseResponse>)
}
