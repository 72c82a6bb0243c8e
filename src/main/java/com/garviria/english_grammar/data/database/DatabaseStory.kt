/*
 * Holds one process-wide Room database for stories, their types and the link table between them.
 * The first getDatabase call copies a prebuilt database from the app assets; later calls return
 * the cached instance.
 */
package com.garviria.english_grammar.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Story::class, Type::class, StoryType::class], version = 1, exportSchema = false)
abstract class DatabaseStory: RoomDatabase(){
    abstract val storyDao: StoryDao

    companion object {
        @Volatile
        private var INSTANCE: DatabaseStory? = null

        fun getDatabase(context: Context): DatabaseStory {
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // The application context is used so the cached instance holds no
                    // shorter-lived context.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        DatabaseStory::class.java,
                        "databaseStory"
                    )
                        .createFromAsset("database/engrm.db")
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
