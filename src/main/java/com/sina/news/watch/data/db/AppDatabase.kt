/*
 * Provides one Room database for the whole process, holding the AudioInfo table. getDatabase
 * creates it lazily on the first call and returns the same instance after that. The builder adds a
 * callback whose onCreate runs when the database file is first created. That callback forwards to
 * the companion's onCreate hook and prints any exception instead of throwing it.
 */
package com.sina.news.watch.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sina.news.watch.data.bean.AudioInfo
import com.sina.news.watch.data.db.audio.AudioInfoDao

@Database(entities = [AudioInfo::class], version = 1, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getAudioDao(): AudioInfoDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        private val DATABASE_NAME = "news_watch_db"

        fun getDatabase(context: Context): AppDatabase {
            // The volatile field is checked once without the lock and again inside it, so
            // concurrent first calls build only one database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                    .addCallback(SchemaCallback()).build()

        }

        private fun onCreate(db: SupportSQLiteDatabase) {
        }

        class SchemaCallback : RoomDatabase.Callback() {

            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                try {
                    AppDatabase.onCreate(db)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
        }

    }
}
