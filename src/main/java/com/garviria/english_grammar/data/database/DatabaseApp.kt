/*
 * Holds one process-wide Room database for the app table, created on the first getDatabase call.
 * The instance is kept in a volatile field and built inside a synchronized block, so concurrent
 * callers share the same instance.
 */
package com.garviria.english_grammar.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [AppTable::class], version = 1, exportSchema = false)
abstract class DatabaseApp : RoomDatabase() {
    abstract val appDao:AppDao

    companion object {
        @Volatile
        private var INSTANCE: DatabaseApp? = null

        fun getDatabase(context: Context): DatabaseApp {
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        DatabaseApp::class.java,
                        "DatabaseApp"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
