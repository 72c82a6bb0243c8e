/*
 * Room entity for the type table; StoryDao reads id, name, image and sort from it.
 */
package com.garviria.english_grammar.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "type")
 data class Type constructor(
         @PrimaryKey
         val id: Int?,
         val name: String?,
         val image: String?,
         val sort: Int?
)
