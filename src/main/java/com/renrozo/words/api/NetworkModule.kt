/*
 * Builds the OkHttp clients and Retrofit instances used by every API service, decoding responses
 * with Gson. createOkHttpClient stores the given context in appContext before building a client.
 * HeaderInterceptor reads that context on each request, so a client must be created before any
 * request runs.
 */
package com.renrozo.words.api

import android.annotation.SuppressLint
import android.content.Context
import com.renrozo.words.config.Mine
import com.renrozo.words.dao.UserDao
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    @SuppressLint("StaticFieldLeak")
    lateinit var appContext: Context

    /**
     * The base URL comes from the words.baseUrl system property and falls back to the built-in
     * host when that property is unset.
     */
    fun createRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val gson = GsonBuilder().create()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(System.getProperty("words.baseUrl") ?: "https://api.example/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Each call overwrites the shared appContext, so the context passed most recently is the one
     * all interceptors use.
     */
    fun createOkHttpClient(context: Context): OkHttpClient {
        appContext = context
        return OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The token name, token and version are read again for every request, so a newly saved
            // token applies to the next call without rebuilding the client.
            val mine=Mine()
            val dao = UserDao(appContext)
            val tokenName = mine.getTokenName()
            val token = dao.getToken(tokenName)
            val v = mine.getVersion()

            val newRequest = chain.request().newBuilder()
                .header(tokenName, token)
                .header("v", v)
                .build()
            return chain.proceed(newRequest)
        }
    }

}
