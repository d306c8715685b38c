/*
 * Sends one diagnostic log entry to the server and reports the outcome through an optional
 * ResultListener. The entry holds the device id, an API name, a parameter string and an error
 * text. sendMobilepassLogging first signals the start, then reads the device id from preferences
 * and hands off to postRequest. postRequest builds the field map and subscribes to the Retrofit
 * Maybe, with callbacks delivered on the Android main thread. Each subscription is kept in one
 * shared CompositeDisposable.
 */
package com.lorroto.service.impl

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.lorroto.core.config.LorroToPreference
import com.lorroto.retrofit.RetrofitAPIs
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.service.ResultListener
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class AppLoggingService @Inject constructor(
    @ApplicationContext val context: Context,
    private val retrofitAPIs: RetrofitAPIs,
    private val appPreference: LorroToPreference,
    private val gson: Gson,
) {

    /**
     * Collects every request's Disposable, so disposing it cancels all pending log posts at once
     * and their listeners then hear nothing.
     */
    val disposables = CompositeDisposable()

    companion object {
        const val TAG = "AppLoggingService"
    }

    /**
     * The listener is nullable, so a caller may post without waiting for a result; onStartFetching
     * fires before the request is built.
     */
    fun sendMobilepassLogging(api: String, parameter: String, error: String, observer: ResultListener<BaseResponse>?) {
        observer?.onStartFetching()
        postRequest(appPreference.deviceId, api, parameter, error, observer)
    }

    private fun postRequest(deviceId: String, api: String, parameter: String, error: String, observer: ResultListener<BaseResponse>?) {
        // These keys are the field names the server receives, so renaming one changes the payload.
        val params = mapOf(
            "DeviceId" to deviceId,
            "API" to api,
            "Parameter" to parameter,
            "Error" to error
        )

        retrofitAPIs.postAppLogging(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<BaseResponse> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // A server reply with isSuccess false is reported through onError with that
                // response, so the listener can still read it.
                override fun onSuccess(response: BaseResponse) {
                    if (response.isSuccess) {
                        Log.d(TAG, "Post AppLogging onSuccess, isSuccess")
                        observer?.onSuccess(response)
                    } else {
                        Log.d(TAG, "Post AppLogging onSuccess, not success")
                        observer?.onError(response)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.d(TAG, "Post AppLogging onError: $e")
                    // A transport failure passes null instead of a response, which is how a
                    // listener tells it apart from a server-side failure.
                    observer?.onError(null)
                }

                override fun onComplete() {
                    Log.d(TAG, "Post AppLogging onComplete")
                }
            })
    }

}
