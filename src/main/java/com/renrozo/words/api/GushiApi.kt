/*
 * Retrofit service for gushi that offers a POST list query, a GET detail lookup and a POST
 * favourite call. createService builds its client and Retrofit instance through NetworkModule, the
 * same way as the other services.
 */
package com.renrozo.words.api

import android.content.Context
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GushiApi {
    @POST("api/gushi")
    suspend fun getList(@Body body: GushiEntity): GushiData

    /**
     * All three query values are nullable, and Retrofit leaves out any query parameter whose value
     * is null.
     */
    @GET("api/gushi/detail")
    suspend fun getDetail(@Query("id") id: Int?, @Query("user_id") userId: Int?, @Query("type") type:Int?): GushiDetailData


    @POST("api/gushi/favourite")
    suspend fun favourite(@Body body: FavouriteEntity): FavouriteData

    companion object {
        fun createService(context: Context): GushiApi {
            val okHttpClient = NetworkModule.createOkHttpClient(context)
            val retrofit = NetworkModule.createRetrofit(okHttpClient)
            return retrofit.create(GushiApi::class.java)
        }
    }
}
