/*
 * Loads every notice for this device, replaces the stored copy in the local database, and hands
 * the notices to the listener grouped by category. The database write is done inside the stream
 * before the switch to the main thread. The listener therefore hears success only after storage
 * has finished. A failed server reply leaves the stored notices untouched.
 */
package com.lorroto.service.impl

import android.util.Log
import com.lorroto.core.config.LorroToPreference
import com.lorroto.database.AppDatabase
import com.lorroto.model.notice.Notice
import com.lorroto.model.notice.NoticeCategoryEnum
import com.lorroto.retrofit.RetrofitAPIs
import com.lorroto.retrofit.response.NoticeResponse
import com.lorroto.service.INoticeService
import com.lorroto.service.ResultListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class NoticeService @Inject constructor(
    private val retrofitAPIs: RetrofitAPIs,
    private val appPreferences: LorroToPreference,
    private val db: AppDatabase
): INoticeService {
    val disposables = CompositeDisposable()

    override fun getAllNotices(resultListener: ResultListener<Map<NoticeCategoryEnum, List<Notice>>>) {
        resultListener.onStartFetching()
        val params = mapOf("deviceId" to appPreferences.deviceId)
        // map runs before observeOn, so the database write happens on the thread the API emits on,
        // not the main thread.
        retrofitAPIs.getNotice(params)
            .map { res: NoticeResponse ->
                if (res.isSuccess) {
                    // The four lists are joined into one. For example, 2 general, 1 clubhouse, 0
                    // events and 3 facility notices give 6 rows to deleteAndInsert.
                    val allNotices = res.general + res.clubhouse + res.events + res.facility
                    // If the DAO throws, map turns the exception into onError, and the listener
                    // receives onError(null).
                    db.noticeDao.deleteAndInsert(allNotices)
                }
                res
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<NoticeResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(res: NoticeResponse) {
                    Log.d(TAG, "Get notices success")
                    if (res.isSuccess) {
                        // mapOf keeps insertion order, so iteration yields GENERAL, FACILITY,
                        // CLUBHOUSE, EVENTS, which is not the order used for storage.
                        val data = mapOf(
                            NoticeCategoryEnum.GENERAL to res.general,
                            NoticeCategoryEnum.FACILITY to res.facility,
                            NoticeCategoryEnum.CLUBHOUSE to res.clubhouse,
                            NoticeCategoryEnum.EVENTS to res.events
                        )
                        resultListener.onSuccess(data)
                    } else {
                        // Called without an argument, so the listener does not receive the failed
                        // response here.
                        resultListener.onError()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, e.toString())
                    resultListener.onError(null)
                }

                // An empty result ends without any listener callback.
                override fun onComplete() {}
            })
    }

    companion object {
        const val TAG = "NoticeService"
    }
}
