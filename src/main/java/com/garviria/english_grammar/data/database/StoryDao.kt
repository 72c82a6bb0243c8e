/*
 * Reads stories as LessonModel one at a time, by type through story_type, all at once, or only
 * favourites, and sets or clears the favourite flag; reads return LiveData.
 */
package com.garviria.english_grammar.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.garviria.english_grammar.data.model.LessonModel
import com.garviria.english_grammar.data.model.StoryTypeModel

@Dao
interface StoryDao {
    @Query("select story.id, story.title, story.content, story.favourite from story where id = :id")
    fun getStory(id :Int):LiveData<LessonModel>

    /**
     * The subquery collects story ids linked to the given type, so a story linked twice still
     * appears once.
     */
    @Query("select story.id, story.title, story.content, story.favourite from story where id in(select story_id from story_type where story_type.type_id = :id) order by story.title asc")
    fun getLessons(id: Int): LiveData<List<LessonModel>>

    @Query("select story.id, story.title, story.content, story.favourite from story order by story.title asc")
    fun getAllLessons(): LiveData<List<LessonModel>>

    /**
     * The join keeps only favourites with at least one type link, and DISTINCT removes repeats
     * from multiple links.
     */
    @Query("select DISTINCT story.id, story.title, story.content, story.favourite from story_type inner join story on story_type.story_id = story.id where favourite = 1 order by story.title asc")
    fun getAllFav(): LiveData<List<LessonModel>>

    @Query("UPDATE story SET favourite = 1 where story.id = :id")
    fun insertFavS(id :Int)

    @Query("UPDATE story SET favourite = 0 where story.id = :id")
    fun deleteFavS(id :Int)
    @Query("select type.id, type.name, type.image, type.sort from type where type.id in(1,2,3)")
    fun getTypes(): LiveData<List<StoryTypeModel>>
}
