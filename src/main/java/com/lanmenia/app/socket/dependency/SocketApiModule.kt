/*
 * Builds the network chain for socket API calls. An OkHttpClient appends a version and a key query
 * parameter to every request and uses 120-second timeouts. A Retrofit instance built on that
 * client gets a Gson converter and a base URL from LoginManager. The SocketApiService is created
 * from that Retrofit and wrapped in an ApiRequestHandler, so the providers depend on each other in
 * the order client, Retrofit, service, handler.
 */
package com.lanmenia.app.socket.dependency

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.socket.ApiRequestHandler
import com.lanmenia.app.socket.api.SocketApiService
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class SocketApiModule {


    fun provideApiRequestHandler(
        service: SocketApiService
    ): ApiRequestHandler {
        return ApiRequestHandler(service)
    }


    fun provideApiService(retrofit: Retrofit): SocketApiService {
        return retrofit.create(SocketApiService::class.java)
    }


    fun provideOkHttpClient(
        loginManager: LoginManager
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Every request carries the app version and the user's API key as query parameters
        builder.addInterceptor(Interceptor { chain: Interceptor.Chain ->
            val original = chain.request()
            // The interceptor calls loginManager.getKey() on each request rather than once when
            // the client is built, so a changed key applies to later requests without rebuilding
            // the client.
            val url: HttpUrl = original.url.newBuilder()
                .addQueryParameter(PARAM_APP_VERSION, "5.1.2")
                .addQueryParameter(PARAM_API_KEY, loginManager.getKey())
                .build()

            val newRequest: Request = original.newBuilder()
                .url(url)
                .build()

            chain.proceed(newRequest)
        })

        // Connect, write and read each get the same TIMEOUT_SECONDS limit of 120 seconds.
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        return builder.build()
    }


    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        loginManager: LoginManager
    ): Retrofit {
        val gson: Gson = GsonBuilder().create()

        // The base URL is read once, here, so a later change to the RPC base URL does not reach
        // this Retrofit instance; Retrofit also rejects a base URL whose path does not end in a
        // slash.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(loginManager.getRpcBaseUrl())
            .client(okHttpClient)
            .build()
    }

    companion object {
        private const val TIMEOUT_SECONDS = 120L
        private const val PARAM_APP_VERSION = "version"
        private const val PARAM_API_KEY = "key"
    }
}
