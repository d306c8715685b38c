/*
 * Fetches shuttle bus data: the timetable info, the ticket packages for the stored unit, and the
 * creation of a ticket payment, each as one network request whose reply reaches a ResultListener
 * on the Android main thread. The two lookups pass on only the data payload and need both
 * isSuccess and non-null data, while payment creation passes the whole DataResponse and checks
 * isSuccess alone. Only createTicketPayment calls onStartFetching first. Each subscription is
 * added to the shared disposables container.
 */
package com.lorroto.service.impl

import com.google.gson.Gson
import com.lorroto.core.config.LorroToPreference
import com.lorroto.model.ShuttleUrl
import com.lorroto.model.shuttleBus.TicketInfo
import com.lorroto.retrofit.RetrofitAPIs
import com.lorroto.retrofit.response.DataResponse
import com.lorroto.service.IShuttleBusService
import com.lorroto.service.ResultListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ShuttleBusService @Inject constructor(
    private val retrofitAPIs: RetrofitAPIs,
    private val preferences: LorroToPreference,
    private val gson: Gson
) : IShuttleBusService {
    /**
     * Collects every request's subscription from onSubscribe; disposing it cancels any request
     * still in flight.
     */
    val disposables = CompositeDisposable()

    override fun getTimeTables(listener: ResultListener<ShuttleUrl>) {
        retrofitAPIs.getShuttleInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<DataResponse<ShuttleUrl>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: DataResponse<ShuttleUrl>) {
                    // When the reply fails or has no data, onError gets response.data, which can
                    // be null, so listeners must handle a null argument.
                    if (response.isSuccess && response.data != null)
                        listener.onSuccess(response.data)
                    else
                        listener.onError(response.data)
                }

                override fun onError(e: Throwable) {
                    listener.onError(null)
                }

                // An empty Maybe finishes here without any callback to the listener.
                override fun onComplete() {
                }
            })
    }

    override fun getTicketPackages(listener: ResultListener<TicketInfo>) {
        // Typed String? because the stored ids may be missing; this map goes straight to
        // getTicketInfo instead of being turned into a JSON body like the payment request.
        val map = mapOf<String, String?>(
            "deviceId" to preferences.deviceId,
            "unitId" to preferences.unitId
        )

        retrofitAPIs.getTicketInfo(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<DataResponse<TicketInfo>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: DataResponse<TicketInfo>) {
                    if (response.isSuccess && response.data != null)
                        listener.onSuccess(response.data)
                    else
                        listener.onError(response.data)
                }

                override fun onError(e: Throwable) {
                    listener.onError(null)
                }

                override fun onComplete() {
                }
            })
    }

    override fun createTicketPayment(packageId: String, listener: ResultListener<DataResponse<String>>) {
        // Fires on the caller's thread before the request is built, so the listener can show
        // progress right away.
        listener.onStartFetching()

        // The body is sent as JSON, e.g.
        // {"deviceId":"d1","unitId":"u1","packageId":"p1"}.
        val map = mapOf(
            "deviceId" to preferences.deviceId,
            "unitId" to preferences.unitId,
            "packageId" to packageId
        )

        val jsonStr = gson.toJson(map)
        val requestBody = jsonStr.toRequestBody("application/json".toMediaType())

        retrofitAPIs.createTicketPayment(requestBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<DataResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: DataResponse<String>) {
                    // The data is not checked for null, so a successful reply with no payment data
                    // still reaches onSuccess.
                    if (response.isSuccess)
                        listener.onSuccess(response)
                    else
                        listener.onError(response)
                }

                override fun onError(e: Throwable) {
                    // Called with no argument, unlike the other transport errors in this class,
                    // which pass null.
                    listener.onError()
                }

                override fun onComplete() {
                }
            })
    }
}
