/*
 * Manages the user's owned properties. The list is read from the local database, and a property is
 * added or removed through a network call that posts a JSON body holding the stored device id.
 * After a successful add or remove, landing info is fetched from the user account service before
 * the original server response is reported, so the caller hears back only once that request has
 * ended. Add and remove subscriptions go into the shared disposables container, while
 * getProperties hands its subscription back to the caller, and all callbacks run on the Android
 * main thread.
 */
package com.lorroto.service.impl

import android.content.Context
import com.google.gson.Gson
import com.lorroto.core.config.LorroToPreference
import com.lorroto.database.AppDatabase
import com.lorroto.model.LandingInfo
import com.lorroto.model.OwnedProperty
import com.lorroto.retrofit.RetrofitAPIs
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.service.IPropertyService
import com.lorroto.service.IUserAccountService
import com.lorroto.service.ResultListener
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PropertyService @Inject constructor(
    @ApplicationContext val context: Context,
    private val retrofitAPIs: RetrofitAPIs,
    private val preferences: LorroToPreference,
    private val userAccountService: IUserAccountService,
    private val db: AppDatabase,
    private val gson: Gson
) : IPropertyService {
    /**
     * Holds the subscription of every add and remove request, passed in through onSubscribe; since
     * it is public, disposing it from outside cancels any request still running.
     */
    val disposables = CompositeDisposable()

    /**
     * Reads from the local database only, with no network call. Each emitted list is passed to
     * onSuccess, a stream error to onError, until the caller disposes the returned subscription.
     */
    override fun getProperties(resultListener: ResultListener<List<OwnedProperty>>): Disposable {
        return db.ownedPropertyDao
            .allAsync
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                resultListener.onSuccess(it)
            }, {
                // The thrown error is dropped, and the listener gets null in its place.
                resultListener.onError(null)
            })
    }

    // Refreshes the landing info, then reports the original response
    fun updateProperties(passResult: BaseResponse, resultListener: ResultListener<BaseResponse>) {
        // The LandingInfo value is ignored; only whether the fetch succeeded decides which
        // callback fires, and on success the caller receives passResult, not the landing info.
        userAccountService.getLandingInfo(object : ResultListener<LandingInfo> {
            override fun onError(response: LandingInfo?) {
                resultListener.onError()
            }

            override fun onSuccess(response: LandingInfo) {
                resultListener.onSuccess(passResult)
            }
        })
    }

    override fun addProperty(loginToken: String, resultListener: ResultListener<BaseResponse>) {
        // Serialised as {"DeviceId": ..., "LoginToken": ...} in that key order, since mapOf keeps
        // insertion order.
        val map = mapOf(
            "DeviceId" to preferences.deviceId,
            "LoginToken" to loginToken
        )

        val jsonStr = gson.toJson(map)
        val requestBody = jsonStr.toRequestBody("application/json".toMediaType())

        retrofitAPIs.addProperty(requestBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // A reply whose isSuccess is false goes to onSuccess as it came, for the
                    // caller's own isSuccess check (a wrong token). A transport failure passes
                    // null to onError.
                    if (response.isSuccess())
                        updateProperties(response, resultListener)
                    else
                        resultListener.onSuccess(response)
                }

                override fun onError(e: Throwable) {
                    resultListener.onError(null)
                }

                // An empty Maybe ends here, and the listener gets no callback at all.
                override fun onComplete() {}
            })
    }

    override fun removeProperty(unitId: String, resultListener: ResultListener<BaseResponse>) {
        val map = mapOf(
            "DeviceId" to preferences.deviceId,
            "UnitId" to unitId
        )

        val jsonStr = gson.toJson(map)
        val requestBody = jsonStr.toRequestBody("application/json".toMediaType())

        retrofitAPIs.removeProperty(requestBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // Unlike addProperty, a reply that is not a success goes to onError and
                    // carries the response.
                    if (response.isSuccess())
                        updateProperties(response, resultListener)
                    else
                        resultListener.onError(response)
                }

                override fun onError(e: Throwable) {
                    resultListener.onError(null)
                }

                override fun onComplete() {}
            })
    }
}
