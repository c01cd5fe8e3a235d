/*
 * Declares the single-entity Room database stored in SuperPet.db at schema version 1, and hands
 * out one shared instance built from the application context with double-checked locking. No
 * migrations are registered, so if the version changes, Room fails when it opens the older file.
 */
package com.neo.superpet.dao

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.neo.superpet.mvp.model.bean.DeviceInfoBody

@Database(
    entities = [DeviceInfoBody::class],
    version = 1,
    exportSchema = false
)
abstract class PetDatabase : RoomDatabase() {

    abstract fun deviceInfoDao(): DeviceInfoDao

    companion object {
        @Volatile
        private var instance: PetDatabase? = null

        fun getInstance(context: Context): PetDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    PetDatabase::class.java, "SuperPet.db"
                ).build().also { instance = it }
            }
        }
    }
}
