package com.lorroto.service

import com.lorroto.model.facility.FacilitiesInfo
import com.lorroto.model.facility.Facility
import com.lorroto.retrofit.response.DoBookingResponse
import com.lorroto.viewmodel.ClubHouseFacilityTimeSlot
import com.lorroto.viewmodel.ClubhouseBookingRecord
import com.lorroto.viewmodel.ClubhouseFacility
import java.util.Date

/**
 * Every method returns Unit; results and failures are delivered only through the ResultListener
 * passed in.
 */
interface IClubHouseService {
    /**
     * Facilities are wrapped in FacilitiesInfo rather than passed as a bare list.
     */
    fun getFacilities(observer: ResultListener<FacilitiesInfo<List<Facility>>>)

    // facility name and details
    fun getFacilityById(id: String?, observer: ResultListener<ClubhouseFacility>)

    // booking time slots of a facility on a date
    fun getFacilityTimeSlots(
        facilityAreaId: String,
        date: Date,
        observer: ResultListener<List<ClubHouseFacilityTimeSlot>>
    )

    // do booking for final step
    fun doBooking(
        bookingDate: Date,
        timeslots: List<ClubHouseFacilityTimeSlot>,
        facilityAreaId: String,
        observer: ResultListener<DoBookingResponse>
    )

    // get clubhouse facility booking records
    fun getBookingRecords(observer: ResultListener<List<ClubhouseBookingRecord>>)

    /**
     * Looks up a single booking by reference number, unlike getBookingRecords, which returns all
     * records.
     */
    fun getBookingRecord(refNo: String, observer: ResultListener<ClubhouseBookingRecord>)
}
