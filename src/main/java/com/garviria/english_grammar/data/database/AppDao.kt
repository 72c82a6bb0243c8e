/*
 * Writes AppTable rows into the app table and reads them back as live AppModel lists.
 */
package com.garviria.english_grammar.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garviria.english_grammar.data.model.AppModel

@Dao
interface AppDao{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(app: List<AppTable>)

    /**
     * Matches any id that contains the argument, e.g. "ab" matches "xaby".
     */
    @Query("select * from app where id like '%' || :id || '%'")
    fun getAllApp(id :String): LiveData<List<AppModel>>
}
