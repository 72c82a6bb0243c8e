/*
 * Gives the lessons screens LiveData of the lessons for one id and of the list getAllFav returns,
 * both read through a Repository over the DatabaseStory database. The nested Factory supplies the
 * Application constructor argument when ViewModelProvider builds it and throws
 * IllegalArgumentException for any unrelated class.
 */
package com.garviria.english_grammar.ui.lessons

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garviria.english_grammar.data.database.DatabaseStory
import com.garviria.english_grammar.data.model.LessonModel
import com.garviria.english_grammar.data.repository.Repository

class LessonsViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = Repository(DatabaseStory.getDatabase(application))

    /**
     * LessonsFragment passes the id it received as its "ID" argument.
     */
    fun getLessons(id: Int): LiveData<List<LessonModel>> = repository.getLessons(id)

    fun getAllFav(): LiveData<List<LessonModel>> = repository.getAllFav()

    class Factory(val app: Application) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LessonsViewModel::class.java)) {
                return LessonsViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

}
