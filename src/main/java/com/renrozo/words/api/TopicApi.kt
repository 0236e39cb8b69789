/*
 * Retrofit service for four topic endpoints: topicNext is a GET with no arguments, while
 * topicRemind, topicCheck and tv each post their entity as the request body and suspend until the
 * typed reply arrives. createService builds a new OkHttp client and Retrofit instance per call, so
 * one returned service can be kept for all four calls.
 */
package com.renrozo.words.api

import android.content.Context
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TopicApi {

    @GET("api/topic/next")
    suspend fun topicNext(
    ): Topic

    @POST("api/topic/remind")
    suspend fun topicRemind(
        @Body body: RemindEntity
    ): Remind

    @POST("api/topic/check")
    suspend fun topicCheck(
        @Body body: CheckEntity
    ): CheckRet


    @POST("api/topic/tv")
    suspend fun tv(
        @Body body: TvEntity
    ):TvRet


    companion object {
        fun createService(context: Context): TopicApi {
            return NetworkModule.createRetrofit(NetworkModule.createOkHttpClient(context)).create()
        }
    }
}
