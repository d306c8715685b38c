/*
 * Declares the Retrofit service behind the app's HTTP calls. Each method maps to a path that
 * Retrofit resolves against the host of the base URL given when the instance is built; the leading
 * slash drops any path part of that base URL. POST calls mostly send a prebuilt RequestBody, and
 * GET calls send their fields as query maps. Every call returns an RxJava Maybe, so the request
 * runs only when subscribed, and the JSON reply is parsed into the named response type. The paths
 * fall into three groups: Mobile account and content calls, EstatePortal facility bookings, and
 * visitorgo visitor codes.
 */
package com.lorroto.retrofit

import com.lorroto.model.LanguageUrl
import com.lorroto.model.ShuttleUrl
import com.lorroto.model.facility.FacilitiesInfo
import com.lorroto.model.facility.Facility
import com.lorroto.model.facility.Reservation
import com.lorroto.model.facility.SelectableTime
import com.lorroto.model.shuttleBus.TicketInfo
import com.lorroto.model.visitorGo.VisitorRecord
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.retrofit.response.ClassesResponse
import com.lorroto.retrofit.response.DataResponse
import com.lorroto.retrofit.response.DoBookingResponse
import com.lorroto.retrofit.response.GetLandingInfoResponse
import com.lorroto.retrofit.response.ListObjResponse
import com.lorroto.retrofit.response.LoginResponse
import com.lorroto.retrofit.response.NoticeResponse
import com.lorroto.retrofit.response.ValidateBookingResponse

import io.reactivex.rxjava3.core.Maybe

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RetrofitAPIs {

    @POST("/Mobile/UserRegister")
    fun userRegister(@Body jsonObj: RequestBody): Maybe<BaseResponse>

    @POST("/Mobile/Login")
    fun userLogin(@Body jsonObj: RequestBody): Maybe<LoginResponse>

    @GET("/Mobile/GetLandingInfo")
    fun getLandingInfo(@QueryMap fields: Map<String, String>): Maybe<GetLandingInfoResponse>

    @GET("/Mobile/GetNotice")
    fun getNotice(@QueryMap fields: Map<String, String>): Maybe<NoticeResponse>

    @GET("/Mobile/GetClasses")
    fun getClasses(@QueryMap fields: Map<String, String>): Maybe<ClassesResponse>

    @POST("/Mobile/Feedback")
    fun postFeedback(@Body jsonObj: RequestBody): Maybe<BaseResponse>

    @POST("/Mobile/AddProperty")
    fun addProperty(@Body jsonObj: RequestBody): Maybe<BaseResponse>

    @POST("/Mobile/RemoveProperty")
    fun removeProperty(@Body jsonObj: RequestBody): Maybe<BaseResponse>

    @GET("/Mobile/CheckLoginToken")
    fun checkLoginToken(@QueryMap fields: Map<String, String>): Maybe<BaseResponse>

    @POST("/Mobile/ResetPassword")
    fun forgetPassword(@Body jsonObj: RequestBody): Maybe<BaseResponse>

    /**
     * Although this is a POST, the fields go into the query string, and the request has no body.
     */
    @POST("/Mobile/AppLogging")
    fun postAppLogging(@QueryMap fields: Map<String, String>): Maybe<BaseResponse>

    /**
     * Values may be typed as null, but Retrofit rejects a null value in a query map at call time,
     * so callers must fill every key.
     */
    @GET("/Mobile/GetTicketInfo")
    fun getTicketInfo(@QueryMap fields: Map<String, String?>): Maybe<DataResponse<TicketInfo>>

    @POST("/Mobile/CreateTicketPayment")
    fun createTicketPayment(@Body jsonObj: RequestBody): Maybe<DataResponse<String>>

    @GET("/Mobile/GetRegulations")
    fun getRegulations(): Maybe<DataResponse<LanguageUrl>>

    @GET("/Mobile/GetShuttleInfo")
    fun getShuttleInfo(): Maybe<DataResponse<ShuttleUrl>>

    /**
     * The lang argument is sent as a single integer query parameter named lang.
     */
    @GET("/EstatePortal/GetFacilities")
    fun getFacilities(@Query("lang") lang: Int): Maybe<FacilitiesInfo<List<Facility>>>

    /**
     * The reply's listObj holds the time slots for whatever facility and date the map selects.
     */
    @GET("/EstatePortal/wholeTimeSlotStatus")
    fun wholeTimeSlotStatus(@QueryMap fields: Map<String, String>): Maybe<ListObjResponse<List<SelectableTime>>>

    @GET("/EstatePortal/validateBooking")
    fun validateBooking(@QueryMap fields: Map<String, String>): Maybe<ValidateBookingResponse>

    @POST("/EstatePortal/doBooking")
    fun doBooking(@Body jsonObj: RequestBody): Maybe<DoBookingResponse>

    /**
     * The capitalised method name is kept as declared; callers must use it exactly.
     */
    @GET("/EstatePortal/ListReservation")
    fun ListReservation(@QueryMap fields: Map<String, String>): Maybe<ListObjResponse<List<Reservation>>>

    @POST("/EstatePortal/cancelBooking")
    fun cancelBooking(@Body jsonObj: RequestBody): Maybe<BaseResponse>

    @GET("/visitorgo/getvisitorlist")
    fun getVisitorList(@QueryMap fields: Map<String, String>): Maybe<DataResponse<List<VisitorRecord>>>

    @POST("/visitorgo/visitorregistration")
    fun visitorRegistration(@Body jsonObj: RequestBody): Maybe<DataResponse<List<VisitorRecord>>>

    /**
     * The data type is left as Any, so Gson yields plain maps, lists, strings, numbers or booleans
     * rather than a model class.
     */
    @POST("/visitorgo/deleteVisitorCode")
    fun deleteVisitorCode(@Body jsonObj: RequestBody): Maybe<DataResponse<Any>>
}
