package com.neo.superpet.http

import com.google.gson.Gson
import com.neo.superpet.App
import com.neo.superpet.api.ApiService
import com.neo.superpet.constant.Constant
import com.neo.superpet.http.converter.PetGsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the one ApiService of the app. Every request carries the login token as header
 * "token". The base URL is the system property superpet.base_url when set (read when the
 * service is first built), else Constant.BASE_URL.
 */
object RetrofitHelper {

    const val BASE_URL_PROPERTY = "superpet.base_url"

    private const val TIMEOUT_SECONDS = 15L

    val service: ApiService by lazy { buildService() }

    // Callers use both `service` and `getService()`; the function gets its own JVM name so it does
    // not clash with the property getter.
    @JvmName("apiService")
    fun getService(): ApiService = service

    private fun buildService(): ApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                // App.token is read per request, so a login or logout applies at once.
                chain.proceed(chain.request().newBuilder().header("token", App.token).build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: Constant.BASE_URL)
            .client(client)
            .addConverterFactory(PetGsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
