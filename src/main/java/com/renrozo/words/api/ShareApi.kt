/*
 * Retrofit service with one suspending GET returning ShareData; each createService call builds a
 * new OkHttp client and Retrofit instance from the given context.
 */
package com.renrozo.words.api

import android.content.Context
import retrofit2.create
import retrofit2.http.GET

interface ShareApi {

    @GET("api/getShare")
    suspend fun getShare(
    ): ShareData


    companion object {
        fun createService(context: Context): ShareApi {
            return NetworkModule.createRetrofit(NetworkModule.createOkHttpClient(context)).create()
        }
    }
}
