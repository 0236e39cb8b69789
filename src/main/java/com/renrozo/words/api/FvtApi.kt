/*
 * Retrofit service that posts an FvtEntity to api/favourite and decodes an FvtData page.
 * createService builds a new OkHttp client and Retrofit instance through NetworkModule on every
 * call.
 */
package com.renrozo.words.api

import android.content.Context
import retrofit2.http.Body
import retrofit2.http.POST

interface FvtApi {
    @POST("api/favourite")
    suspend fun getList(@Body body: FvtEntity): FvtData

    companion object {
        fun createService(context: Context): FvtApi {
            val okHttpClient = NetworkModule.createOkHttpClient(context)
            val retrofit = NetworkModule.createRetrofit(okHttpClient)
            return retrofit.create(FvtApi::class.java)
        }
    }
}
