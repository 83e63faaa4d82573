/*
 * Room database that hands out four DAOs, either through one cached instance for the whole process
 * or as a fresh instance on each call. Both paths open the same database file and let Room drop
 * and rebuild the tables when it has no migration for a schema version change.
 */
package com.lanmenia.app.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanmenia.app.ui.map_car_filter.db.CarsDao
import com.lanmenia.app.ui.map_territory.db.TerritoriesObjectDao
import unnamed.LocalisationDao
import unnamed.MessageDao

abstract class AppRoomDatabase : RoomDatabase() {
    abstract val messageDao: MessageDao
    abstract val localisationDao: LocalisationDao

    abstract val territoriesObjectDao: TerritoriesObjectDao

    abstract val carsDao: CarsDao

    companion object {

        @Volatile
        private var INSTANCE: AppRoomDatabase? = null
        fun getDatabase(context: Context): AppRoomDatabase {

           // Once INSTANCE is set it is returned without locking; the first build happens under
           // the companion's lock and uses the application context, so the cached database keeps
           // no reference to an Activity.
           return INSTANCE ?: synchronized(this) {
                Room.databaseBuilder(context.applicationContext,
                    AppRoomDatabase::class.java,
                    "mapon_room_database"
                ).fallbackToDestructiveMigration().build().also { db -> INSTANCE = db  }
            }
        }

        /**
         * Builds a new, uncached instance from the given context on every call, separate from the
         * one getDatabase keeps.
         */
        fun createDatabase(context: Context): AppRoomDatabase {
                return Room.databaseBuilder(context,
                    AppRoomDatabase::class.java,
                    "mapon_room_database"
                ).fallbackToDestructiveMigration().build()
        }
    }
}
