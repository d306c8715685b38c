/*
 * Fetches the interest-class list for this device and reports it to a ResultListener on the main
 * thread. The start is signalled before subscribing. A server reply with isSuccess false is passed
 * to onError with the response, and a transport failure is passed as null. Each subscription is
 * kept in disposables.
 */
package com.lorroto.service.impl

import android.util.Log
import com.lorroto.core.config.LorroToPreference
import com.lorroto.retrofit.RetrofitAPIs
import com.lorroto.retrofit.response.ClassesResponse
import com.lorroto.service.IInterestClassesService
import com.lorroto.service.ResultListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class InterestClassesService @Inject constructor(
    private val retrofitAPIs: RetrofitAPIs,
    private val appPreference: LorroToPreference
): IInterestClassesService {
    val disposables = CompositeDisposable()

    override fun getInterestClasses(observer: ResultListener<ClassesResponse>) {
        // The device id is read from preferences on every call, so a changed id applies to the
        // next request.
        val params = mapOf("deviceId" to appPreference.deviceId)
        observer.onStartFetching()
        retrofitAPIs.getClasses(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<ClassesResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: ClassesResponse) {
                    if (response.isSuccess) {
                        observer.onSuccess(response)
                    } else {
                        observer.onError(response)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, e.toString())
                    observer.onError(null)
                }

                // An empty result completes here without calling the listener at all.
                override fun onComplete() {
                }
            })
    }

    companion object {
        const val TAG = "InterestClassesService"
    }
}
