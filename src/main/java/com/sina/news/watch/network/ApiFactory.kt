package com.sina.news.watch.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Everything here is built once, when the companion is first used: one logger, one
 * HeaderInterceptor and one OkHttpClient for all APIs.
 */
class ApiFactory {

    companion object {
        private val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        private val headerInterceptor = HeaderInterceptor()

        /**
         * Logging runs before the header interceptor, so logged URLs do not yet have the common
         * parameters or the signature.
         */
        private val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(headerInterceptor)
            .build()

        /**
         * Each call builds a new Retrofit, but all of them share the one client. The system
         * property newsapi.baseUrl points the APIs at another server, such as a local stand-in.
         */
        fun create(): Retrofit {
            val builder = Retrofit.Builder()
            builder.baseUrl(System.getProperty("newsapi.baseUrl", "https://newsapi.example/")!!)
            builder.client(client)
            builder.addConverterFactory(GsonConverterFactory.create())
            return builder.build()
        }
    }
}
