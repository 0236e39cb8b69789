/*
 * Retrofit service that posts a SuggestEntity as the request body to api/suggest and suspends
 * until a SuggestRet arrives; createService builds a new client per call.
 */
package com.renrozo.words.api

import android.content.Context
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.POST

interface SuggestApi {

    @POST("api/suggest")
    suspend fun suggest(
        @Body body: SuggestEntity
    ): SuggestRet


    companion object {
        fun createService(context: Context): SuggestApi {
            return NetworkModule.createRetrofit(NetworkModule.createOkHttpClient(context)).create()
        }
    }
}
