/*
 * Serves the clubhouse screens: it fetches facilities, the unit's reservations and per-area time
 * slot availability, submits bookings, and turns server models into view-model records. Each
 * public method signals onStartFetching, issues one Retrofit Maybe observed on the Android main
 * thread, and adds the subscription to the shared CompositeDisposable. It then routes the reply to
 * onSuccess or onError. Reservation, time slot and booking requests carry the unit id and device
 * id from preferences, and every request passes the language from LanguageService. getFacilityById
 * and getBookingRecord fetch whole lists and pick one item locally instead of asking the server
 * for it.
 */
package com.lorroto.service.impl

import android.util.Log
import com.google.gson.Gson
import com.lorroto.core.config.LorroToPreference
import com.lorroto.model.facility.ClubHouseBookingRecordStatus
import com.lorroto.model.facility.FacilitiesInfo
import com.lorroto.model.facility.Facility
import com.lorroto.model.facility.Reservation
import com.lorroto.model.facility.SelectableTime
import com.lorroto.retrofit.RetrofitAPIs
import com.lorroto.retrofit.response.DoBookingResponse
import com.lorroto.retrofit.response.ListObjResponse
import com.lorroto.service.IClubHouseService
import com.lorroto.service.LanguageService
import com.lorroto.service.ResultListener
import com.lorroto.viewmodel.ClubHouseFacilityArea
import com.lorroto.viewmodel.ClubHouseFacilityTimeSlot
import com.lorroto.viewmodel.ClubHouseFacilityTimeSlotState
import com.lorroto.viewmodel.ClubhouseBookingRecord
import com.lorroto.viewmodel.ClubhouseFacility
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ClubHouseService @Inject constructor(
    private val retrofitAPIs: RetrofitAPIs,
    private val preferences: LorroToPreference,
    private val languageService: LanguageService,
    private val gson: Gson
) : IClubHouseService {

    companion object {
        const val TAG = "ClubHouseService"
    }

    /**
     * Shared by all requests of this service; disposing it cancels every call in flight, after
     * which those listeners receive neither success nor error.
     */
    val disposables = CompositeDisposable()

    /**
     * Used by getFacilityTimeSlots; month and day are zero-padded, so month 3 day 5 gives -03-05.
     * Locale.ENGLISH keeps the output in ASCII digits whatever the device locale.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * A null id fails at once without onStartFetching, so a listener can get onError with no start
     * call before it.
     */
    override fun getFacilityById(id: String?, observer: ResultListener<ClubhouseFacility>) {
        if (id == null) {
            observer.onError()
            return
        }

        observer.onStartFetching()
        // Reuses the full facility list call and filters it on the client, so this costs the same
        // request as getFacilities.
        retrofitAPIs.getFacilities(languageService.langForLanging).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<FacilitiesInfo<List<Facility>>> {

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onSuccess(response: FacilitiesInfo<List<Facility>>) {
                    if (response.isSuccess) {
                        // Matching is on facilityId only; if ids repeat, the first one in server
                        // order wins, and no match is reported as an error.
                        val facility = response.listObj.find { it.facilityId == id }
                        if (facility == null) {
                            observer.onError()
                            return
                        }
                        // Only here is a Facility converted to the view-model type; getFacilities
                        // hands back the raw server list.
                        observer.onSuccess(facilityToClubHouseFacility(facility))
                    } else {
                        observer.onError()
                    }
                }

                override fun onError(e: Throwable) {
                    observer.onError()
                }

                // If the Maybe completes empty, no callback on the listener runs, so a loading
                // state started by onStartFetching is never ended.
                override fun onComplete() {
                }
            })
    }

    /**
     * Each facility area is reduced to its id and name; other area fields are dropped.
     */
    private fun facilityToClubHouseFacility(facility: Facility): ClubhouseFacility {
        return ClubhouseFacility(
            id = facility.facilityId,
            Name = facility.facilityName,
            imageUrl = facility.facilityImage,
            advanceFrom = facility.advanceFrom,
            advanceTo = facility.advanceTo,
            discountPriceAfterNoOfSession = facility.discountPriceAfterNoOfSession,
            areas = facility.facilityArea.map { ClubHouseFacilityArea(it.facilityAreaId, it.facilityName) }
        )
    }

    /**
     * Maps the booking status text with exact, case-sensitive matching. For example "Success"
     * becomes ACTIVE, while any unlisted text such as "success" in lower case falls through to
     * USED.
     */
    private fun reservationToClubHouseBookingRecord(reservation: Reservation): ClubhouseBookingRecord {
        return ClubhouseBookingRecord(
            FacilityName = reservation.facility,
            facilityIcon = reservation.facilityIcon,
            date = reservation.bookingDate,
            time = reservation.timePerid,
            amount = reservation.amount,
            status = when (reservation.bookingStatus) {
                "Expired" -> ClubHouseBookingRecordStatus.EXPIRED
                "Fail" -> ClubHouseBookingRecordStatus.FAIL
                "Cancel" -> ClubHouseBookingRecordStatus.CANCEL
                "Success" -> ClubHouseBookingRecordStatus.ACTIVE
                else -> ClubHouseBookingRecordStatus.USED
            },
            refNo = reservation.RefNo,
            notice = reservation.notice
        )
    }

    /**
     * Passes the server's FacilitiesInfo through unchanged; only the isSuccess flag is checked
     * before it reaches the listener.
     */
    override fun getFacilities(observer: ResultListener<FacilitiesInfo<List<Facility>>>) {
        observer.onStartFetching()
        retrofitAPIs.getFacilities(languageService.langForLanging).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<FacilitiesInfo<List<Facility>>> {

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onSuccess(response: FacilitiesInfo<List<Facility>>) {
                    if (response.isSuccess) {
                        observer.onSuccess(response)
                    } else {
                        observer.onError(null)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "Get Facilities error: $e")
                    observer.onError(null)
                }

                override fun onComplete() {
                    Log.d(TAG, "Get Facilities complete")
                }
            })
    }

    override fun getBookingRecords(observer: ResultListener<List<ClubhouseBookingRecord>>) {
        observer.onStartFetching()
        // Lists the reservations of the unit stored in preferences, not of a unit chosen by the
        // caller.
        retrofitAPIs.ListReservation(
            mapOf(
                "unitId" to preferences.unitId,
                "deviceId" to preferences.deviceId,
                "lang" to languageService.langForLanging.toString()

            )
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<ListObjResponse<List<Reservation>>> {

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onSuccess(response: ListObjResponse<List<Reservation>>) {
                    if (response.isSuccess) {
                        // Keeps the server's order, which getBookingRecord relies on when it picks
                        // the first matching refNo.
                        observer.onSuccess(response.listObj.map { reservationToClubHouseBookingRecord(it) })
                    } else {
                        observer.onError(null)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "Get booking records error: $e")
                    observer.onError(null)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Builds on getBookingRecords and forwards its start signal, so the caller sees one
     * onStartFetching. A failed fetch and a missing refNo both end in onError with no argument.
     */
    override fun getBookingRecord(refNo: String, observer: ResultListener<ClubhouseBookingRecord>) {
        getBookingRecords(object : ResultListener<List<ClubhouseBookingRecord>> {
            override fun onStartFetching() {
                observer.onStartFetching()
            }

            override fun onError(response: List<ClubhouseBookingRecord>?) {
                observer.onError()
            }

            override fun onSuccess(response: List<ClubhouseBookingRecord>) {
                // If two records share a refNo, the earlier one in the server list is returned.
                val record = response.firstOrNull { it.refNo == refNo }
                if (record == null) {
                    observer.onError()
                } else {
                    observer.onSuccess(record)
                }
            }

        })
    }

    /**
     * Availability is checked first, so an available slot is AVAILABLE even when isBookedByMe is
     * set. An unavailable slot is BOOKED only if the user holds it; otherwise it is CLOSE.
     */
    private fun parseFacilityTimeSlot(timeslot: SelectableTime): ClubHouseFacilityTimeSlot {
        return ClubHouseFacilityTimeSlot(
            id = timeslot.id,
            time = timeslot.timePeriod,
            state = if (timeslot.avaliability) {
                ClubHouseFacilityTimeSlotState.AVAILABLE
            } else {
                if (timeslot.isBookedByMe) {
                    ClubHouseFacilityTimeSlotState.BOOKED
                } else {
                    ClubHouseFacilityTimeSlotState.CLOSE
                }
            },
            price = timeslot.price,
            discountPrice = timeslot.discountPrice
        )
    }

    override fun getFacilityTimeSlots(
        facilityAreaId: String,
        date: Date,
        observer: ResultListener<List<ClubHouseFacilityTimeSlot>>
    ) {
        // The date keeps only its year, month and day; the time of day in the Date is dropped by
        // the pattern.
        observer.onStartFetching()
        // date is formatted with the shared year-month-day pattern.
        retrofitAPIs.wholeTimeSlotStatus(
            mapOf(
                "unitId" to preferences.unitId,
                "deviceId" to preferences.deviceId,
                "facilityAreaId" to facilityAreaId,
                "date" to dateFormat.format(date),
                "lang" to languageService.langForLanging.toString()

            )
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<ListObjResponse<List<SelectableTime>>> {

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onSuccess(response: ListObjResponse<List<SelectableTime>>) {
                    if (response.isSuccess) {
                        observer.onSuccess(response.listObj.map { parseFacilityTimeSlot(it) })
                    } else {
                        observer.onError(null)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "Get Whold Time Slot error: $e")
                    observer.onError(null)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Unlike the other calls, this one sends a JSON body rather than a field map. It does not
     * check isSuccess, so the caller must inspect the DoBookingResponse to know whether the
     * booking went through.
     */
    override fun doBooking(
        bookingDate: Date,
        timeslots: List<ClubHouseFacilityTimeSlot>,
        facilityAreaId: String,
        observer: ResultListener<DoBookingResponse>
    ) {

        // A local formatter with the same pattern shadows the class field within this method.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Slot ids are joined with semicolons and no trailing separator, so slots 12 and 13 become
        // "12;13". Their order follows the timeslots list.
        val params = mapOf(
            "deviceId" to preferences.deviceId,
            "unitId" to preferences.unitId,
            "bookingdate" to dateFormat.format(bookingDate),
            "timeslotIds" to timeslots.joinToString(";") { it.id },
            "facilityAreaID" to facilityAreaId,
            "lang" to languageService.langForLanging.toString()

        )
        // Gson serializes the map to a JSON object whose keys are the map keys, sent with an
        // application/json media type.
        val requestBody = gson.toJson(params).toRequestBody("application/json".toMediaType())
        Log.d(TAG, "Do Booking: ${gson.toJson(params)}")
        retrofitAPIs.doBooking(requestBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<DoBookingResponse> {

                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                // Any reply the server parses into a DoBookingResponse lands here, including a
                // refused booking.
                override fun onSuccess(response: DoBookingResponse) {
                    observer.onSuccess(response)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "Get Whold Time Slot error: $e")
                    // As elsewhere, a transport failure reaches the listener as onError with null.
                    observer.onError(null)
                }

                override fun onComplete() {
                }
            })
    }
}
