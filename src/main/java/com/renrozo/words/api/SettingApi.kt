/*
 * Retrofit service that fetches ad settings as SettingData with a GET to api/setting/ad, sending
 * test, type and channel as query values. Its companion, named ApiClient, builds the client
 * through NetworkModule.
 */
package com.renrozo.words.api

import android.content.Context
import retrofit2.http.GET
import retrofit2.http.Query

interface SettingApi {
    @GET("api/setting/ad")
    suspend fun ad(@Query("test") test: Int, @Query("type") type: Int, @Query("channel") channel: String): SettingData

    companion object ApiClient {
        fun createService(context: Context): SettingApi {
            val okHttpClient = NetworkModule.createOkHttpClient(context)
            val retrofit = NetworkModule.createRetrofit(okHttpClient)
            return retrofit.create(SettingApi::class.java)
        }
    }
}
