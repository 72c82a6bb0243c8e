/*
 * Exposes story types and the full lesson list to the home screen as LiveData, both read through a
 * Repository built over the DatabaseStory database. The nested Factory lets ViewModelProvider
 * construct the view model with the Application its constructor needs, which the default factory
 * cannot supply.
 */
package com.garviria.english_grammar.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garviria.english_grammar.data.database.DatabaseStory
import com.garviria.english_grammar.data.model.LessonModel
import com.garviria.english_grammar.data.model.StoryTypeModel
import com.garviria.english_grammar.data.repository.Repository

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val lessonsRepository = Repository(DatabaseStory.getDatabase(application))

    fun getTypes(): LiveData<List<StoryTypeModel>> = lessonsRepository.getTypes()

    fun getAllLessons(): LiveData<List<LessonModel>> = lessonsRepository.getAllLessons()

    class Factory(val app: Application) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype of HomeViewModel; any other
            // class falls through to the exception.
            if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
                return HomeViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

}
