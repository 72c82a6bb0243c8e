/*
 * Builds one shared Retrofit client that decodes JSON with Moshi's reflective Kotlin adapter, and
 * exposes the AppApiService created from it on first use.
 */
package com.garviria.english_grammar.data.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

private const val BASE_URL = "https://www.dropbox.com/"
internal val retrofit = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(getMoshi()).asLenient())
        // The system property app_api_url points the app list at another server.
        .baseUrl(System.getProperty("app_api_url", BASE_URL))
        .build()

private fun getMoshi(): Moshi {
    return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
}

object AppApi {
    /**
     * Built lazily, so the service proxy is created on first access and then reused.
     */
    val appApiService: AppApiService by lazy { retrofit.create(AppApiService::class.java)}
}
