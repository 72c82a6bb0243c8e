/*
 * Room entity for the app table, keyed by a non-null string id; the other columns may be null.
 */
package com.garviria.english_grammar.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app")
data class AppTable constructor(
        @PrimaryKey
        val id: String,
        val name: String?,
        val image: String?,
        val sub: String?
)
