package com.lorroto.database

import android.app.Application

import androidx.room.Room

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger module to provide an injectable singleton of the Room database to the app
 */
@Module
object AppDatabaseModule {
    /**
     * A single instance, so every DAO shares one connection pool and one invalidation tracker, and
     * observers see each other's writes.
     */
    @Singleton
    @Provides
    fun provideDatabase(context: Application): AppDatabase {
        // The Application context keeps the database from holding an Activity.
        return Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DB_NAME)
            .addMigrations(*AppDatabase.getMigrations())
            .build()
    }
}
