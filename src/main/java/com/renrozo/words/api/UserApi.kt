/*
 * Retrofit service for account calls: login posts a LoginEntity body, while getUserInfo and
 * delMine are plain GETs. The companion is named ApiClient, so UserApi.createService and
 * UserApi.ApiClient.createService both reach the same factory.
 */
package com.renrozo.words.api

import android.content.Context
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {

    @POST("api/tokens")
    suspend fun login(
        @Body body: LoginEntity
    ): LoginResponse

    @GET("api/member/info")
    suspend fun getUserInfo(
    ): UserInfo

    @GET("api/member/delMine")
    suspend fun delMine(
    ): delMineRet


    companion object ApiClient {
        fun createService(context: Context): UserApi {
            return NetworkModule.createRetrofit(NetworkModule.createOkHttpClient(context)).create()
        }
    }
}
