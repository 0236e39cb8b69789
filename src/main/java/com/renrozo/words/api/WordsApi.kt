/*
 * Retrofit service that posts a WordEntity body to api/topic/getCy and suspends until WordData
 * returns; createService builds a new client per call.
 */
package com.renrozo.words.api

import android.content.Context
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.POST

interface WordsApi {

    @POST("api/topic/getCy")
    suspend fun getCy(
        @Body body: WordEntity
    ): WordData


    companion object {
        fun createService(context: Context): WordsApi {
            return NetworkModule.createRetrofit(NetworkModule.createOkHttpClient(context)).create()
        }
    }
}
