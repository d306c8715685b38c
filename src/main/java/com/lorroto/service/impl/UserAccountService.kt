/*
 * Handles user account flows against a remote API: loading landing info, login, registration,
 * password reset and login token checks. Each public method calls listener.onStartFetching, sends
 * one request through RetrofitAPIs, observes the result on the Android main thread and reports to
 * a ResultListener. Every subscription is added to the shared disposables container. A successful
 * login or registration, and any token check response, chains into getLandingInfo before the
 * caller is told. getLandingInfo refreshes the Firebase messaging token into preferences first,
 * then posts device settings and stores the returned owned properties, device id, unit, username
 * and phone number. Transport failures reach the caller as onError(null).
 */
package com.lorroto.service.impl

import android.content.Context
import android.os.Build
import android.util.Log

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.bravalin.utils.appconfigs.bulk
import com.lorroto.core.config.LorroToPreference
import com.lorroto.database.AppDatabase
import com.lorroto.model.LandingInfo
import com.lorroto.retrofit.RetrofitAPIs
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.retrofit.response.GetLandingInfoResponse
import com.lorroto.retrofit.response.LoginResponse
import com.lorroto.service.IUserAccountService
import com.lorroto.service.LanguageService
import com.lorroto.service.ResultListener

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UserAccountService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val retrofitAPIs: RetrofitAPIs,
    private val preferences: LorroToPreference,
    private val languageService: LanguageService,
    private val db: AppDatabase,

    ) : IUserAccountService {
    /**
     * Collects the Disposable of every request started by this service, so one holder can dispose
     * of all in-flight calls together.
     */
    val disposables = CompositeDisposable()
    val gson = Gson()

    /**
     * Sends the device's stored settings to the landing endpoint and reports the returned
     * LandingInfo, after it has been saved to the database and preferences.
     */
    private fun getLandingInfoFromApi(result: ResultListener<LandingInfo>) {
        // Boolean preferences are sent as "1" or "0". Weather, traffic and facility notifications
        // are always sent as "0", whatever is stored. reg_id is read here, so a token saved by
        // getLandingInfo just before this call is already included.
        val post = mapOf(
            "DeviceId" to preferences.deviceId,
            "Lang" to languageService.langForLanging.toString(),
            "Sound" to if (preferences.isSound) "1" else "0",
            "Vibration" to if (preferences.isVibration) "1" else "0",
            "ShowNotification" to if (preferences.isShowNotification) "1" else "0",
            "EmergencyNotification" to if (preferences.isEmergencyNotification) "1" else "0",
            "NormalNotification" to if (preferences.isNormalNotification) "1" else "0",
            "WeatherNotification" to "0",
            "TrafficNotification" to "0",
            "FacilityNotification" to "0",
            "NotificationProvider" to "1",
            "reg_id" to preferences.regId,
            "OSver" to Build.VERSION.SDK_INT.toString(),
            "Model" to (Build.MODEL ?: "")
        )
        retrofitAPIs.getLandingInfo(post)
            .map {
                // This map step runs before observeOn, so the owned-property rows are replaced
                // before the main-thread observer sees the response. A failed or data-less
                // response leaves the table unchanged.
                val data = it.data
                if (it.isSuccess && data != null)
                    db.ownedPropertyDao.deleteAndInsert(data.ownedProperty)
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<GetLandingInfoResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(mtResponse: GetLandingInfoResponse) {
                    val data = mtResponse.data
                    // A response that is not successful, or that has no data, goes to onError with
                    // whatever data it carried, possibly null. Preferences are not touched in that
                    // case.
                    if (!(mtResponse.isSuccess && data != null)) {
                        return result.onError(data)
                    }
                    val unitId = preferences.unitId
                    // Keeps the saved unit if it is still owned. maxByOrNull ranks true above
                    // false and returns the first of equal maxima. With owned units [A, B] and
                    // saved B, the result is B. With saved C, no unit matches, so the first one,
                    // A, is returned. An empty list gives null, which stores "" as the unit.
                    val activeUnit = data.ownedProperty.maxByOrNull { it.unitId == unitId }?.unitId
                    // The four preference fields are written together inside one bulk block,
                    // before the listener receives the data.
                    preferences.bulk {
                        deviceId = data.deviceId
                        this.unitId = activeUnit ?: ""
                        userName = data.username
                        telNo = data.telNo
                    }

                    return result.onSuccess(data)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, e.toString())
                    return result.onError(null)
                }

                override fun onComplete() {}

            })
    }

    /**
     * Starts the Firebase token lookup and always continues to the landing request, whether or not
     * the token lookup succeeds.
     */
    override fun getLandingInfo(listener: ResultListener<LandingInfo>) {
        listener.onStartFetching()
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // If the token cannot be fetched, the request still goes out with the regId
                    // already stored from an earlier run.
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    getLandingInfoFromApi(listener)
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                // A null or blank token does not overwrite the stored regId, so the last good
                // token stays in use.
                if (token.isNullOrBlank().not()) {
                    // Log and save the token
                    Log.d(TAG, "FCM token: $token")
                    preferences.regId = token!!
                }
                getLandingInfoFromApi(listener)
            }
    }

    /**
     * Posts the phone number, reset token and new password, together with the stored device id, as
     * a JSON body. The response's isSuccess decides whether the listener gets onSuccess or onError
     * with that response.
     */
    override fun resetPw(
        telNo: String,
        resetToken: String,
        password: String,
        listener: ResultListener<BaseResponse>
    ) {
        listener.onStartFetching()
        val posts = mapOf(
            "DeviceId" to preferences.deviceId,
            "TelNo" to telNo,
            "ResetToken" to resetToken,
            "Password" to password
        )
        // Gson turns the string map into a flat JSON object, which is sent with the
        // application/json media type.
        val reqBody = gson.toJson(posts).toRequestBody("application/json".toMediaType())

        retrofitAPIs.forgetPassword(reqBody)

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(mtResponse: BaseResponse) {
                    if (mtResponse.isSuccess) listener.onSuccess(mtResponse)
                    else listener.onError(mtResponse)
                }

                override fun onError(e: Throwable) {
                    // The throwable is not logged here. The listener only receives null.
                    listener.onError(null)
                }

                override fun onComplete() {}

            })
    }

    /**
     * Logs in with phone number and password. After a successful login, landing info is loaded so
     * the preferences and owned properties are current before the caller hears about the login.
     */
    override fun userLogin(
        telNo: String,
        password: String,
        listener: ResultListener<LoginResponse>
    ) {
        listener.onStartFetching()
        val posts = mapOf(
            "TelNo" to telNo, "Password" to password, "DeviceId" to preferences.deviceId
        )
        val reqBody = gson.toJson(posts).toRequestBody("application/json".toMediaType())

        retrofitAPIs.userLogin(reqBody).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<LoginResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(mtResponse: LoginResponse) {
                    if (mtResponse.isSuccess) {
                        // If the landing fetch fails, the caller gets onError(null) even though
                        // the login itself succeeded.
                        getLandingInfo(object : ResultListener<LandingInfo> {
                            override fun onError(getLandingResponse: LandingInfo?) =
                                listener.onError(null)

                            override fun onSuccess(getLandingResponse: LandingInfo) =
                                listener.onSuccess(mtResponse)
                        })
                    } else listener.onSuccess(mtResponse)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, e.toString())
                    listener.onError(null)
                }

                override fun onComplete() {}

            })
    }

    /**
     * Sends the login token as a plain map rather than a JSON body, and refreshes landing info on
     * any response that reaches onSuccess.
     */
    override fun checkLoginToken(
        token: String,
        listener: ResultListener<BaseResponse>
    ) {
        listener.onStartFetching()
        retrofitAPIs.checkLoginToken(mapOf("LoginToken" to token))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(mtResponse: BaseResponse) {
                    getLandingInfo(object : ResultListener<LandingInfo> {
                        override fun onError(getLandingResponse: LandingInfo?) =
                            listener.onError(null)

                        override fun onSuccess(getLandingResponse: LandingInfo) =
                            listener.onSuccess(mtResponse)
                    })
                }

                override fun onError(e: Throwable) {
                    Log.d(TAG, "Check Login Token Error: " + e)
                    listener.onError(null)
                }

                // For a Maybe, onComplete means the server call finished without emitting a
                // response, so no listener callback fires.
                override fun onComplete() {
                    Log.d(TAG, "Check Login Token Complete")
                }

            })
    }

    /**
     * Registers a user with the given details plus the stored device id. A successful response
     * triggers a landing fetch, and an unsuccessful one goes to onError with the response.
     */
    override fun userRegister(
        password: String,
        loginToken: String,
        telNo: String,
        username: String,
        email: String,
        listener: ResultListener<BaseResponse>,
    ) {
        listener.onStartFetching()
        val posts = mapOf(
            "DeviceId" to preferences.deviceId,
            "Password" to password,
            "LoginToken" to loginToken,
            "TelNo" to telNo,
            "Username" to username,
            "Email" to email
        )
        val reqBody = gson.toJson(posts).toRequestBody("application/json".toMediaType())

        retrofitAPIs.userRegister(reqBody).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(mtResponse: BaseResponse) {
                    if (mtResponse.isSuccess) {
                        getLandingInfo(object : ResultListener<LandingInfo> {
                            override fun onError(getLandingResponse: LandingInfo?) =
                                listener.onError(null)

                            override fun onSuccess(getLandingResponse: LandingInfo) =
                                listener.onSuccess(mtResponse)
                        })
                    } else listener.onError(mtResponse)
                }

                // Transport errors are passed on as onError(null) without logging.
                override fun onError(e: Throwable) = listener.onError(null)

                override fun onComplete() {
                    Log.d(TAG, "User Register post complete")
                }
            })
    }

    fun Boolean.to01() = if (this) "1" else "0"

    companion object {
        /**
         * Log tag shared by every Log call in this service.
         */
        const val TAG = "UserAccountService"
    }
}
