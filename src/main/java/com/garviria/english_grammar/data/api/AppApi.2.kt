package com.garviria.english_grammar.data.api

object AppApi {
    /**
     * Built on first access and then reused for the life of the process.
     */
    val appApiService: AppApiService by lazy { retrofit.create(AppApiService::class.java)}
}
