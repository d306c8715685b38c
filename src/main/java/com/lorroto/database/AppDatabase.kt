/*
 * Room database at schema version 1 holding the Notice and OwnedProperty tables; Room generates
 * the code behind the two abstract DAO getters, and StringListConverters is applied to every
 * entity and DAO here.
 */
package com.lorroto.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration

import com.lorroto.dao.NoticeDao
import com.lorroto.dao.OwnedPropertyDao
import com.lorroto.model.OwnedProperty
import com.lorroto.model.notice.Notice
import com.lorroto.utils.StringListConverters

/**
 * The Room database for this app
 */
@Database(
    entities = [Notice::class, OwnedProperty::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(StringListConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val noticeDao: NoticeDao
    abstract val ownedPropertyDao: OwnedPropertyDao

    companion object {
        const val DB_NAME = "beverly_hills.db"

        /**
         * No migrations are defined yet.
         */
        fun getMigrations(): Array<Migration> {
            // With an empty array Room has no migration path, so raising version needs a migration
            // added here.
            return arrayOf()
        }
    }
}
