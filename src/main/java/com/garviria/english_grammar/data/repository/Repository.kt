/*
 * Thin layer over the story database: reads return DAO LiveData directly, while favourite changes
 * are suspend calls run on the IO dispatcher.
 */
package com.garviria.english_grammar.data.repository

import androidx.lifecycle.LiveData

import com.garviria.english_grammar.data.database.DatabaseStory
import com.garviria.english_grammar.data.model.LessonModel
import com.garviria.english_grammar.data.model.StoryTypeModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Repository(private val database: DatabaseStory) {

    fun getTypes(): LiveData<List<StoryTypeModel>> {
        return database.storyDao.getTypes()
    }

    fun getLessons(id: Int): LiveData<List<LessonModel>> {
        return database.storyDao.getLessons(id)
    }

    fun getAllLessons(): LiveData<List<LessonModel>> {
        return database.storyDao.getAllLessons()
    }

    /**
     * Returns a single lesson row for the id as LiveData.
     */
    fun getStory(id: Int): LiveData<LessonModel> {
        return database.storyDao.getStory(id)
    }

    fun getAllFav(): LiveData<List<LessonModel>> {
        return database.storyDao.getAllFav()
    }

    /**
     * Moves the DAO write onto the IO dispatcher, so callers can invoke it from the main thread.
     */
    suspend fun insertFavourite(id: Int) {
        withContext(Dispatchers.IO) {
            database.storyDao.insertFavS(id)
        }
    }

    /**
     * Uses the same IO dispatch as insertFavourite, passing the id to deleteFavS.
     */
    suspend fun deleteFavourite(id: Int) {
        withContext(Dispatchers.IO) {
            database.storyDao.deleteFavS(id)
        }
    }

}
