/*
 * Supplies the recommended-app list from AppRepository and refreshes that repository in the
 * background once per ViewModel instance, as soon as the instance is created.
 */
package com.garviria.english_grammar.ui.recommend

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garviria.english_grammar.data.database.DatabaseApp
import com.garviria.english_grammar.data.model.AppModel
import com.garviria.english_grammar.data.repository.AppRepository
import java.io.IOException
import kotlinx.coroutines.launch

class RecommendViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = AppRepository(DatabaseApp.getDatabase(application))

    init {
        refreshDataFromRepository()
    }

    fun getAllApp(id: String): LiveData<List<AppModel>> {
        return repository.getAllApp(id)
    }

    /**
     * Runs in viewModelScope, so the refresh is cancelled if the ViewModel is cleared. Only
     * IOException is caught, and any other exception is not.
     */
    private fun refreshDataFromRepository() {
        viewModelScope.launch {
            try {
                repository.refreshApp()
            } catch (e: IOException) {
                // Refresh failures are ignored; cached data stays in use
            }
        }
    }

    /**
     * A factory is needed because the ViewModel takes an Application. Any requested class that
     * RecommendViewModel cannot be assigned to fails with IllegalArgumentException.
     */
    class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(RecommendViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return RecommendViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
