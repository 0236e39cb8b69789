/*
 * Retrofit service with one suspending GET returning TopData; each createService call builds a new
 * OkHttp client and Retrofit instance from the context.
 */
package com.renrozo.words.api

import android.content.Context
import retrofit2.create
import retrofit2.http.GET

interface TopApi {

    @GET("api/topic/getTop")
    suspend fun getTop(
    ): TopData


    companion object {
        fun createService(context: Context): TopApi {
            return NetworkModule.createRetrofit(NetworkModule.createOkHttpClient(context)).create()
        }
    }
}
