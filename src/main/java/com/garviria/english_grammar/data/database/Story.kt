/*
 * Room entity for the story table; StoryDao sets favourite to 1 or 0.
 */
package com.garviria.english_grammar.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "story")
data class Story constructor(
        @PrimaryKey
        val id: Int?,
        val title: String?,
        val content: String?,
        val favourite: Int?
)
