/*
 * Declares the single GET call that downloads the app list as AppModel objects.
 */
package com.garviria.english_grammar.data.api

import com.garviria.english_grammar.data.model.AppModel
import retrofit2.http.GET

interface AppApiService {
    @GET("s/wj5ukm9h54y06ry/app.json?dl=1")
    suspend fun getListApp(): List<AppModel>
}
