package com.lorroto.service

import com.lorroto.model.OwnedProperty
import com.lorroto.retrofit.response.BaseResponse

interface IPropertyService {
    fun getProperties(resultListener: ResultListener<List<OwnedProperty>>)
    /**
     * Adding needs a login token; removing identifies the property by unitId.
     */
    fun addProperty(loginToken: String, resultListener: ResultListener<BaseResponse>)
    fun removeProperty(unitId: String, resultListener: ResultListener<BaseResponse>)
}
