/*
 * Robolectric tests of the database that AppDatabaseModule.provideDatabase builds. Blocking DAO
 * calls run through off on one background thread, while the Rx queries are read from the test
 * thread. The tests check that notices come back newest first with their category and image list,
 * and that the open notice Flowable emits again after deleteAndInsert replaces the table. They
 * also check that owned properties with the same unitId replace each other. The database and the
 * thread are closed after each test.
 */
package com.lorroto.database

import com.lorroto.model.OwnedProperty
import com.lorroto.model.notice.Notice
import com.lorroto.model.notice.NoticeCategoryEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The Room database as AppDatabaseModule builds it, through the checked-in DAO implementations. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = AppDatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())
    /**
     * One thread is enough, because each off call waits for its result, so blocks never overlap.
     */
    private val worker = Executors.newSingleThreadExecutor()

    // Room refuses blocking queries on the main thread, as the app's services avoid them too.
    private fun <T> off(block: () -> T): T = worker.submit(block).get(10, TimeUnit.SECONDS)

    @After
    fun close() {
        db.close()
        worker.shutdown()
    }

    private fun notice(id: String, category: NoticeCategoryEnum, from: String) = Notice(
        BuildingNoticeId = id, noticeCategory = category, postFromDate = from,
        ChiNoticeTitle = "通告 $id", EngNoticeTitle = "Notice $id", images = listOf("$id.png")
    )

    @Test
    fun noticesAreReadBackNewestFirstWithTheirCategoryAndFollowChanges() {
        off {
            db.noticeDao.deleteAndInsert(listOf(
                notice("a", NoticeCategoryEnum.GENERAL, "2026-01-02 10:00:00"),
                notice("b", NoticeCategoryEnum.EVENTS, "2026-03-01 09:00:00"),
                notice("c", NoticeCategoryEnum.GENERAL, "2026-02-01 08:00:00")
            ))
        }
        // The first rows arrive asynchronously, so awaitCount waits for them before values are
        // read.
        val subscriber = db.noticeDao.allByPostFromDateAsync.test()
        subscriber.awaitCount(1)
        val first = subscriber.values()[0]
        // Newest first by postFromDate: b (March), then c (February), then a (January).
        assertEquals(listOf("b", "c", "a"), first.map { it.BuildingNoticeId })
        assertEquals(NoticeCategoryEnum.EVENTS, first[0].noticeCategory)
        assertEquals(listOf("b.png"), first[0].images)
        assertEquals(listOf("c", "a"), first.filter { it.noticeCategory == NoticeCategoryEnum.GENERAL }.map { it.BuildingNoticeId })

        // a new download replaces the table, and the open Flowable emits the new rows
        off { db.noticeDao.deleteAndInsert(listOf(notice("d", NoticeCategoryEnum.FACILITY, "2026-04-01 00:00:00"))) }
        // The replacing write invalidates the table, and the open subscription runs its query
        // again.
        subscriber.awaitCount(2)
        assertEquals(listOf("d"), subscriber.values()[1].map { it.BuildingNoticeId })
        subscriber.cancel()

        assertEquals("d", db.noticeDao.getSingleAsync("d").blockingFirst().BuildingNoticeId)
    }

    @Test
    fun noticesOfOneCategoryAreFoundByIt() {
        off {
            db.noticeDao.deleteAndInsert(listOf(
                notice("a", NoticeCategoryEnum.GENERAL, "2026-01-02 10:00:00"),
                notice("b", NoticeCategoryEnum.EVENTS, "2026-03-01 09:00:00")
            ))
        }
        assertEquals(listOf("b"), off { db.noticeDao.getAllByCategorySync(NoticeCategoryEnum.EVENTS) }!!.map { it!!.BuildingNoticeId })
        assertEquals(listOf("a"), db.noticeDao.getAllByCategoryAsync(NoticeCategoryEnum.GENERAL).blockingFirst().map { it.BuildingNoticeId })
    }

    @Test
    fun ownedPropertiesReplaceEachOther() {
        val dao = db.ownedPropertyDao
        off { dao.deleteAndInsert(listOf(OwnedProperty(unitId = "A-1"), OwnedProperty(unitId = "B-2"))) }
        // Inserting a unitId that is already present replaces that row, as the EngUnit read back
        // below shows.
        off { dao.insert(OwnedProperty(unitId = "B-2", EngUnit = "Flat B2")) }
        assertEquals("Flat B2", off { dao.getSync("B-2") }!!.EngUnit)
        off { dao.deleteAndInsert(listOf(OwnedProperty(unitId = "C-3"))) }
        assertEquals(listOf("C-3"), off { dao.allSync }!!.map { it!!.unitId })
        // deleteAllSync returns the number of rows removed: one, since the replacement left only
        // C-3.
        assertEquals(1, off { dao.deleteAllSync() })
    }
}
