/*
 * Fetches the visitor records for the unit and device stored in preferences, and deletes a visitor
 * QR code for them, reporting each result to a ResultListener. Both methods call onStartFetching,
 * send the stored ids, observe on the main thread and add their Disposable to the shared
 * CompositeDisposable. Unlike registration, these methods unwrap the DataResponse. The fetch hands
 * over only the record list, while the delete reports Unit on success.
 */
package com.lorroto.service.impl

import android.util.Log
import com.google.gson.Gson
import com.lorroto.core.config.LorroToPreference
import com.lorroto.model.visitorGo.VisitorRecord
import com.lorroto.retrofit.RetrofitAPIs
import com.lorroto.retrofit.response.DataResponse
import com.lorroto.service.IVisitorRecordsService
import com.lorroto.service.ResultListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class VisitorRecordsService @Inject constructor(
    private val retrofitAPIs: RetrofitAPIs,
    private val preferences: LorroToPreference,
    private val gson: Gson
) : IVisitorRecordsService {
    val disposables = CompositeDisposable()

    override fun getVisitorRecords(observer: ResultListener<List<VisitorRecord>>) {
        observer.onStartFetching()
        // The ids are read from preferences on each call, so any change to them takes effect on
        // the next fetch.
        val postData = mapOf(
            "deviceId" to preferences.deviceId,
            "unitId" to preferences.unitId
        )
        retrofitAPIs.getVisitorList(postData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<DataResponse<List<VisitorRecord>>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: DataResponse<List<VisitorRecord>>) {
                    // Both checks are needed. A successful reply with null data goes to
                    // onError(null), and a failed reply still passes along whatever data it
                    // carried.
                    if (response.isSuccess && response.data != null) {
                        observer.onSuccess(response.data)
                    } else {
                        observer.onError(response.data)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("VisitorGoService", e.toString())
                    // Failures of the call itself reach the listener as onError(null), which
                    // matches the case of a successful reply with null data.
                    observer.onError(null)
                }

                override fun onComplete() {

                }
            })
    }

    override fun deleteVisitorCode(qrCode: String, observer: ResultListener<Unit>) {
        observer.onStartFetching()
        // The QR code is sent along with the unit and device ids, all as one JSON object.
        val postData = mapOf(
            "deviceId" to preferences.deviceId,
            "unitId" to preferences.unitId,
            "qrCode" to qrCode
        )

        val body = gson.toJson(postData).toRequestBody("application/json".toMediaType())

        // This logs the full request body, ids included, at debug level.
        Log.d(TAG, "Delete Vistor Code: ${gson.toJson(postData)}")
        retrofitAPIs.deleteVisitorCode(body).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<DataResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // A reply whose success flag is false (e.g. the code is not found) is an error.
                override fun onSuccess(response: DataResponse<Any>) {
                    if (response.isSuccess) {
                        observer.onSuccess(Unit)
                    } else {
                        observer.onError()
                    }
                }

                // The Throwable is not logged here, and the listener gets the no-argument onError,
                // the same as for a rejected reply.
                override fun onError(e: Throwable) {
                    observer.onError()
                }

                // An empty completion sends no callback, so the listener is left in its fetching
                // state.
                override fun onComplete() {

                }
            })
    }

    companion object {
        const val TAG = "VisitorRecordsService"
    }
}
