/*
 * Room entity linking a story_id to a type_id; each row is one story-type pairing.
 */
package com.garviria.english_grammar.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "story_type")
data class StoryType constructor(
        @PrimaryKey
        val id_add: Int?,
        val type_id: Int?,
        val story_id: Int?
)
