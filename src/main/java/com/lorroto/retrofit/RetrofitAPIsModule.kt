/*
 * Provides one shared RetrofitAPIs instance to Dagger. It is built from the injected Gson, the
 * AppConstants.API_DOMAIN base URL, RxJava3 call adapting and a fresh OkHttp client. The object is
 * also the interceptor added to that client, so every API request passes through intercept.
 */
package com.lorroto.retrofit

import com.google.gson.Gson
import com.lorroto.core.config.AppConstants

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
object RetrofitAPIsModule : Interceptor {

    // Passes each request through unchanged
    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder().build() yields a request equal to the original.
        val request = chain.request().newBuilder().build()
        return chain.proceed(request)
    }

    @Singleton
    @Provides
    fun getRetrofitAPIs(gson: Gson): RetrofitAPIs {
        // A connection may take up to 30 seconds, each read or write up to 15; the Gson parameter
        // must be provided elsewhere in the graph.
        return Retrofit.Builder()
            .baseUrl(AppConstants.API_DOMAIN)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(this)
                    .build()
            )
            .build()
            .create(RetrofitAPIs::class.java)
    }
}
