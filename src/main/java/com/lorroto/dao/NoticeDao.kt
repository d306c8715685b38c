/*
 * Room DAO for the notice table with blocking reads, observable reads as Flowable or LiveData that
 * re-emit when the table changes, inserts that overwrite rows by key, and a full wipe;
 * deleteAndInsert combines the last two so the table is replaced in one step.
 */
package com.lorroto.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.lorroto.model.notice.Notice
import com.lorroto.model.notice.NoticeCategoryEnum

import io.reactivex.rxjava3.core.Flowable

/**
 * The Data Access Objects for Notice.
 */
@Dao
interface NoticeDao {

    /**
     * Members named Sync block the calling thread and return one snapshot, so Room rejects them on
     * the main thread unless the database allows it.
     */
    @get:Query("SELECT * FROM notice")
    val allSync: List<Notice?>?

    @Query("SELECT * FROM notice WHERE category = :category")
    fun getAllByCategorySync(category: NoticeCategoryEnum): List<Notice?>?

    // Specific get methods
    @get:Query("SELECT * FROM notice WHERE category = 0 AND post_date > date('now','-1 day')")
    val allByPostFromDateAsync: Flowable<List<Notice>>

    @get:Query("SELECT * FROM notice")
    val allAsync: LiveData<List<Notice?>?>?

    @Query("SELECT * FROM notice WHERE category = :category")
    fun getAllByCategoryAsync(category: NoticeCategoryEnum): Flowable<List<Notice>>

    @Query("SELECT * FROM notice WHERE id = :noticeId LIMIT 1")
    fun getSingleSync(noticeId: String?): Notice?

    @Query("SELECT * FROM notice WHERE id = :noticeId LIMIT 1")
    fun getSingleAsync(noticeId: String?): Flowable<Notice>

    /**
     * REPLACE deletes an existing row with the same primary key and inserts the new one, so
     * duplicates in the list leave the last copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<Notice?>?)

    @Query("DELETE FROM notice")
    fun deleteAll()

    /**
     * The transaction makes the wipe and the refill commit together, so a failed insert rolls back
     * the delete too.
     */
    @Transaction
    fun deleteAndInsert(data: List<Notice>) {
        deleteAll()
        insertAll(data)
    }
}
