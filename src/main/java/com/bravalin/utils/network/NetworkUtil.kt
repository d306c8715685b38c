/*
 * Reports whether the device has an active, connected network through ConnectivityManager's
 * activeNetworkInfo, logging each result.
 */
package com.bravalin.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

class NetworkUtil {

    companion object{
        fun isNetworkAvailable(context: Context): Boolean{
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // False when there is no active network or it is not yet connected.
            val result = connectivityManager.activeNetworkInfo!=null && connectivityManager.activeNetworkInfo?.isConnected == true
            Log.i(javaClass.simpleName, "isNetworkAvailable(), result:$result")
            return result
        }

    }


}
