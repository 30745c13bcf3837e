/*
 * Room access to audio_info: insertAll overwrites rows whose primary key matches, and deleteAll
 * empties the table before a refresh inserts.
 */
package com.sina.news.watch.data.db.audio

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sina.news.watch.data.bean.AudioInfo

@Dao
interface AudioInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Throws(Exception::class)
    suspend  fun insertAll(list: List<AudioInfo>)

    @Query("DELETE FROM audio_info")
    @Throws(Exception::class)
    suspend fun deleteAll()
}
