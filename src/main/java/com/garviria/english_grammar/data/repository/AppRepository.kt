/*
 * Serves the app list from the local database as LiveData and refreshes that database from the
 * network API.
 */
package com.garviria.english_grammar.data.repository

import androidx.lifecycle.LiveData

import com.garviria.english_grammar.data.api.AppApi
import com.garviria.english_grammar.data.database.AppTable
import com.garviria.english_grammar.data.database.DatabaseApp
import com.garviria.english_grammar.data.model.AppModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppRepository(private val database: DatabaseApp) {

    fun getAllApp(id: String): LiveData<List<AppModel>>{
        return database.appDao.getAllApp(id)
    }

    /**
     * Runs the fetch and insert on the IO dispatcher; an API or database failure propagates to the
     * caller.
     */
    suspend fun refreshApp(){
        withContext(Dispatchers.IO){
            val response = AppApi.appApiService.getListApp()
            database.appDao.insertAll(response.asDatabase())
        }
    }

}

fun List<AppModel>.asDatabase(): List<AppTable>{
    return map {
        // Throws if any app has a null id.
        AppTable(it.id!!,it.name,it.image,it.sub)
    }
}
