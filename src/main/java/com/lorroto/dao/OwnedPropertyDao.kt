/*
 * Room DAO for owned_property in which every list read and both deletes match only rows with
 * is_invited = 0, so rows with is_invited set are reached only by the unit_id lookups or by being
 * overwritten through the REPLACE inserts.
 */
package com.lorroto.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.lorroto.model.OwnedProperty

import io.reactivex.rxjava3.core.Flowable

/**
 * The Data Access Objects for [OwnedProperty].
 */
@Dao
interface OwnedPropertyDao {
    @get:Query("SELECT * FROM owned_property WHERE is_invited = 0")
    val allSync: List<OwnedProperty?>?

    @get:Query("SELECT * FROM owned_property WHERE is_invited = 0")
    val allAsync: Flowable<List<OwnedProperty>>

    @Query("SELECT * FROM owned_property WHERE unit_id = :unitId LIMIT 1")
    fun getSync(unitId: String?): OwnedProperty?

    @Query("SELECT * FROM owned_property WHERE unit_id = :unitId LIMIT 1")
    fun getAsync(unitId: String?): Flowable<OwnedProperty>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<OwnedProperty?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: OwnedProperty?)

    /**
     * Returns how many rows were deleted; deleteAllAsync runs the same statement but returns
     * nothing.
     */
    @Query("DELETE FROM owned_property WHERE is_invited = 0")
    fun deleteAllSync(): Int

    @Query("DELETE FROM owned_property WHERE is_invited = 0")
    fun deleteAllAsync()

    /**
     * Both steps share one transaction, so rows with is_invited set survive and a failed insert
     * undoes the delete.
     */
    @Transaction
    fun deleteAndInsert(data: List<OwnedProperty>) {
        deleteAllSync()
        insertAll(data)
    }
}
