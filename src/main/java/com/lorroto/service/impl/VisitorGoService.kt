/*
 * Builds a visitor registration for a one-time or a recurring visit, posts it to the server and
 * passes the outcome to a ResultListener. Both public methods call onStartFetching first, then
 * fill a VisitorRegistration from their arguments plus the unit and device ids read from
 * preferences, and hand it to postRegisterData. postRegisterData serializes the registration with
 * Gson, sends it, and delivers the reply on the Android main thread. The Disposable of each
 * subscription goes into the shared CompositeDisposable.
 */
package com.lorroto.service.impl

import android.util.Log
import com.google.gson.Gson
import com.lorroto.core.config.LorroToPreference
import com.lorroto.model.visitorGo.VisitorPeriodEnum
import com.lorroto.model.visitorGo.VisitorPerson
import com.lorroto.model.visitorGo.VisitorRecord
import com.lorroto.model.visitorGo.VisitorRecurringTypeEnum
import com.lorroto.model.visitorGo.VisitorRegistration
import com.lorroto.model.visitorGo.VisitorTypeEnum
import com.lorroto.retrofit.RetrofitAPIs
import com.lorroto.retrofit.response.DataResponse
import com.lorroto.service.IVisitorGoService
import com.lorroto.service.ResultListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class VisitorGoService @Inject constructor(
    private val retrofitAPIs: RetrofitAPIs,
    private val preferences: LorroToPreference,
    private val gson: Gson
): IVisitorGoService {
    /**
     * Collects the Disposable of each request this instance starts, so disposing it cancels any
     * that are still pending.
     */
    val disposables = CompositeDisposable()
    /**
     * Turns epoch-millisecond timestamps into year-month-day text in the device's default time
     * zone; the English locale keeps the digits ASCII whatever the device language.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * A one-time visit uses the caller's period and sends empty strings for the end date and both
     * repeat fields, with recurrence NA.
     */
    override fun postSingleRegister(
        visitors: List<VisitorPerson>,
        visitDate: Long,
        period: VisitorPeriodEnum,
        confirmation: Boolean,
        observer: ResultListener<DataResponse<List<VisitorRecord>>>
    ) {
        observer.onStartFetching()

        postRegisterData(
            VisitorRegistration(
                type = VisitorTypeEnum.ONCE,
                unitId = preferences.unitId,
                deviceId = preferences.deviceId,
                visitors = visitors,
                visitDate = dateFormat.format(visitDate),
                endDate = "",
                recurringType = VisitorRecurringTypeEnum.NA,
                period = period,
                repeatWeekdays = "",
                repeatMonthly = "",
                confirmation = confirmation
            ),
            observer
        )
    }

    /**
     * A recurring visit is always sent as ALL_DAY, and its day lists are joined with ";", so
     * weekdays [1, 3, 5] become "1;3;5" and an empty list becomes "".
     */
    override fun postRepeatRegister(
        visitors: List<VisitorPerson>,
        visitDate: Long,
        endDate: Long,
        recurringType: VisitorRecurringTypeEnum,
        repeatWeekdays: List<Int>,
        repeatMonthly: List<Int>,
        confirmation: Boolean,
        observer: ResultListener<DataResponse<List<VisitorRecord>>>
    ) {
        observer.onStartFetching()

        postRegisterData(
            VisitorRegistration(
                type = VisitorTypeEnum.REPEAT,
                unitId = preferences.unitId,
                deviceId = preferences.deviceId,
                visitors = visitors,
                visitDate = dateFormat.format(visitDate),
                endDate = dateFormat.format(endDate),
                recurringType = recurringType,
                period = VisitorPeriodEnum.ALL_DAY,
                repeatWeekdays = repeatWeekdays.joinToString(";"),
                repeatMonthly = repeatMonthly.joinToString(";"),
                confirmation = confirmation
            ),
            observer
        )
    }

    private fun postRegisterData(
        postData: VisitorRegistration,
        observer: ResultListener<DataResponse<List<VisitorRecord>>>
    ) {
        // The body is declared as JSON explicitly rather than left to a converter.
        val body: RequestBody = gson.toJson(postData).toRequestBody("application/json".toMediaType())
        // Results are moved to the main thread so listener callbacks can update the UI directly.
        retrofitAPIs.visitorRegistration(body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<DataResponse<List<VisitorRecord>>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // The whole DataResponse is passed on without checking its success flag, so the
                // caller has to inspect it.
                override fun onSuccess(response: DataResponse<List<VisitorRecord>>) {
                    observer.onSuccess(response)
                }

                // The Throwable is only logged; the listener receives null instead of any error
                // detail.
                override fun onError(e: Throwable) {
                    Log.e(TAG, e.toString())
                    observer.onError(null)
                }

                // A Maybe that completes without a value ends here, and no listener callback
                // follows onStartFetching in that case.
                override fun onComplete() {

                }
            })
    }

    companion object {
        const val TAG = "VisitorGoService"
    }
}
