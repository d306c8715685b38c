/*
 * Dagger module that binds each of eight service interfaces to its concrete class in
 * com.lorroto.service.impl. Injection sites ask for the interface and receive that implementation.
 */
package com.lorroto.service

import com.lorroto.service.impl.ClubHouseService
import com.lorroto.service.impl.InterestClassesService
import com.lorroto.service.impl.NoticeService
import com.lorroto.service.impl.PropertyService
import com.lorroto.service.impl.ShuttleBusService
import com.lorroto.service.impl.UserAccountService
import com.lorroto.service.impl.VisitorGoService
import com.lorroto.service.impl.VisitorRecordsService
import dagger.Binds
import dagger.Module

@Module
abstract class ServicesModule {
    @Binds
    abstract fun bindPropertyService(
        propertyService: PropertyService
    ): IPropertyService


    @Binds
    abstract fun bindUserAccountService(
        userAccountService: UserAccountService
    ): IUserAccountService

    @Binds
    abstract fun bindNoticeService(
        noticeService: NoticeService
    ): INoticeService

    @Binds
    abstract fun bindVisitorGoService(
        visitorGoService: VisitorGoService
    ): IVisitorGoService

    @Binds
    abstract fun bindVisitorRecordsService(
        visitorRecordsService: VisitorRecordsService
    ): IVisitorRecordsService

    @Binds
    abstract fun bindShuttleBusService(
            shuttleBusService: ShuttleBusService
    ): IShuttleBusService

    @Binds
    abstract fun bindClubHouseService(
            clubHouseService: ClubHouseService
    ): IClubHouseService

    @Binds
    abstract fun bindInterestClassesService(
            interestClassesService: InterestClassesService
    ): IInterestClassesService
}
