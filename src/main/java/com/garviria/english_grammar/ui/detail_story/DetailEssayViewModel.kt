/*
 * Backs the story detail screen by building a Repository over the story database when constructed
 * and passing lesson lookups by id straight to it. Favourite inserts and deletes run as coroutines
 * in viewModelScope, so any still running are cancelled when the view model is cleared. A separate
 * word value starts as an empty string and changes only through setWord. Factory lets
 * ViewModelProvider construct it with the Application.
 */
package com.garviria.english_grammar.ui.detail_story

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garviria.english_grammar.data.database.DatabaseStory
import com.garviria.english_grammar.data.model.LessonModel
import com.garviria.english_grammar.data.repository.Repository
import kotlinx.coroutines.launch

class DetailEssayViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: Repository
    private val _word = MutableLiveData<String>("")
    val word: LiveData<String>
        get() = _word

    init {
        repository = Repository(DatabaseStory.getDatabase(application))
    }

    fun setWord(word: String) {
        _word.value = word
    }

    /**
     * Returns the repository's LiveData as is; nothing is cached here.
     */
    fun getStory(id: Int): LiveData<LessonModel> {
        return repository.getStory(id)
    }

    fun insertFav(id: Int) {
        viewModelScope.launch {
            repository.insertFavourite(id)
        }
    }

    fun deleteFav(id: Int) {
        viewModelScope.launch {
            repository.deleteFavourite(id)
        }
    }

    class Factory(val app: Application) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Any other requested class makes the factory throw.
            if (modelClass.isAssignableFrom(DetailEssayViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DetailEssayViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
