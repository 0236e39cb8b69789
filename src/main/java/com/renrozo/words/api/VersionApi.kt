/*
 * Retrofit service whose single GET returns the nested VersionData, so callers outside this
 * interface refer to that model as VersionApi.VersionData. createService builds a new client and
 * Retrofit instance per call.
 */
package com.renrozo.words.api

import android.content.Context
import retrofit2.create
import retrofit2.http.GET

interface VersionApi {

    @GET("api/version/info")
    suspend fun getInfo(
    ): VersionData


    companion object {
        fun createService(context: Context): VersionApi {
            return NetworkModule.createRetrofit(NetworkModule.createOkHttpClient(context)).create()
        }
    }

    class VersionData {
        var code:Int= 0
        var message:String? = null
        var versionCode:Int = 0
        var url:String = ""
        var versionName:String = ""
    }
}
