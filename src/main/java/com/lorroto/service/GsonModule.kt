/*
 * Dagger module providing one shared Gson instance, built with NullStringToEmptyAdapterFactory
 * registered.
 */
package com.lorroto.service

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object GsonModule {
    @Singleton
    @Provides
    fun provideGson(): Gson {
        // The factory must be registered before create(), because a built Gson cannot be changed.
        return GsonBuilder()
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .create()
    }
}
