/*
 * Stores and reads notice records in the SQLite table Notice through a RoomDatabase, implementing
 * NoticeDao. Writes go through one reusable INSERT OR REPLACE adapter and one shared DELETE
 * statement, each wrapped in a database transaction, while deleteAndInsert runs the interface's
 * own default body inside a single transaction. Every read selects all 33 columns, resolves their
 * indexes by name and rebuilds Notice objects in the same column order the insert uses. On the way
 * back, the two enum columns are turned back from their constant names and the Images column is
 * turned back into a list through StringListConverters. Blocking reads return results directly,
 * while the LiveData and Flowable variants re-run the same query each time the Notice table is
 * reported changed.
 */
package com.lorroto.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorroto.model.notice.Notice;
import com.lorroto.model.notice.NoticeCategoryEnum;
import com.lorroto.model.notice.NoticeTypeEnum;
import com.lorroto.utils.StringListConverters;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set during construction; the only per-call objects are the pooled query
 * handles and the shared statement that each method acquires and hands back before returning or,
 * for the observable reads, when the callable is collected.
 */
@SuppressWarnings("unchecked")
public final class NoticeDao_Impl implements NoticeDao {
  /**
   * The one database that every statement, transaction and table-change subscription in this class
   * goes through. The constructor also hands it to the insertion adapter and the shared delete
   * statement, so writes and reads share the same transaction state.
   */
  private final RoomDatabase __db;

  /**
   * A single converter instance is used in both directions for the Images column: fromArrayList
   * when binding a Notice and fromString when reading a row back. Because both sides depend on it,
   * any change to the text format it produces changes how rows already on disk decode.
   */
  private final StringListConverters __stringListConverters = new StringListConverters();

  /**
   * Holds the INSERT OR REPLACE used to write Notice rows; insertAll is its only user in this
   * class and always calls it inside a transaction.
   */
  private final EntityInsertionAdapter<Notice> __insertionAdapterOfNotice;

  /**
   * Reusable handle for DELETE FROM Notice. deleteAll acquires it and must release it afterwards
   * so that later calls can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Wires the insert adapter and the shared delete statement to the given database. The SQL text
   * is supplied through createQuery overrides rather than being run here, so constructing this
   * object touches no table.
   */
  public NoticeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs createQuery, which supplies the SQL, with bind, which copies one
    // Notice into the 33 placeholders. The adapter runs bind and then executes the statement once
    // per entity when insert is called.
    this.__insertionAdapterOfNotice = new EntityInsertionAdapter<Notice>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a new row colliding with an existing row on a primary or unique
        // key removes the old row first, so re-inserting a notice with the same key overwrites it
        // instead of failing. The order of the column list is the placeholder order that bind
        // relies on.
        return "INSERT OR REPLACE INTO `Notice` (`BuildingNoticeId`,`RefNo`,`EngNoticeTitle`,`ChiNoticeTitle`,`SChiNoticeTitle`,`NoticeCategory`,`NoticeType`,`PostFromDate`,`PostToDate`,`ChiDisplayDate`,`SChiDisplayDate`,`EngDisplayDate`,`ChiDisplayDateRange`,`SChiDisplayDateRange`,`EngDisplayDateRange`,`ChiDisplayTime`,`SChiDisplayTime`,`EngDisplayTime`,`ChiLocation`,`SChiLocation`,`EngLocation`,`ChiDescription`,`SChiDescription`,`EngDescription`,`ChiContent`,`SChiContent`,`EngContent`,`Images`,`Phone`,`EngEventTitle`,`ChiEventTitle`,`SChiEventTitle`,`EventImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions here must match the column list above one for one: index 1 is BuildingNoticeId
      // and index 33 is EventImage. Adding or moving a column means changing the SQL, this method
      // and the Notice constructor call in every read method together.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Notice value) {
        // Every field, the key included, is written with bindString, so all 33 values reach SQLite
        // as text parameters, never spliced into the SQL string.
        stmt.bindString(1, value.getBuildingNoticeId());
        stmt.bindString(2, value.getRefNo());
        stmt.bindString(3, value.getEngNoticeTitle());
        stmt.bindString(4, value.getChiNoticeTitle());
        stmt.bindString(5, value.getSChiNoticeTitle());
        // Enums are stored by constant name: for example, CLASSES is written as the text CLASSES.
        // The read side maps that text back with __NoticeCategoryEnum_stringToEnum, so the two
        // switches must list the same names.
        stmt.bindString(6, __NoticeCategoryEnum_enumToString(value.getNoticeCategory()));
        // The notice type uses the same scheme: NORMAL is stored as the text NORMAL and decoded by
        // __NoticeTypeEnum_stringToEnum.
        stmt.bindString(7, __NoticeTypeEnum_enumToString(value.getNoticeType()));
        stmt.bindString(8, value.getPostFromDate());
        stmt.bindString(9, value.getPostToDate());
        stmt.bindString(10, value.getChiDisplayDate());
        stmt.bindString(11, value.getSChiDisplayDate());
        stmt.bindString(12, value.getEngDisplayDate());
        stmt.bindString(13, value.getChiDisplayDateRange());
        stmt.bindString(14, value.getSChiDisplayDateRange());
        stmt.bindString(15, value.getEngDisplayDateRange());
        stmt.bindString(16, value.getChiDisplayTime());
        stmt.bindString(17, value.getSChiDisplayTime());
        stmt.bindString(18, value.getEngDisplayTime());
        stmt.bindString(19, value.getChiLocation());
        stmt.bindString(20, value.getSChiLocation());
        stmt.bindString(21, value.getEngLocation());
        stmt.bindString(22, value.getChiDescription());
        stmt.bindString(23, value.getSChiDescription());
        stmt.bindString(24, value.getEngDescription());
        stmt.bindString(25, value.getChiContent());
        stmt.bindString(26, value.getSChiContent());
        stmt.bindString(27, value.getEngContent());
        // The images list is flattened to one string by the shared converter before binding,
        // because a single column holds a single value. Reads undo this with fromString on the
        // same converter instance.
        final String _tmp = __stringListConverters.fromArrayList(value.getImages());
        stmt.bindString(28, _tmp);
        stmt.bindString(29, value.getPhone());
        stmt.bindString(30, value.getEngEventTitle());
        stmt.bindString(31, value.getChiEventTitle());
        stmt.bindString(32, value.getSChiEventTitle());
        stmt.bindString(33, value.getEventImage());
      }
    };
    // This shared statement clears the table. Its SQL has no placeholders, so the same compiled
    // statement can be reused by every deleteAll call without rebinding anything between uses.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in Notice is removed, whatever its category or
        // type.
        final String _query = "DELETE FROM Notice";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so either all rows are stored or, if any insert
   * throws, none are. An empty list opens and commits a transaction that changes nothing.
   */
  @Override
  public void insertAll(final List<Notice> data) {
    // Fails fast with an exception if the current thread is inside a suspending transaction, where
    // this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert so that the per-row executions share it; without
    // it, each row would commit on its own and a failure partway through would leave some rows
    // stored.
    __db.beginTransaction();
    try {
      // Binds and executes the insert once per element, in list order. If two elements collide on
      // a key, the later one replaces the earlier under OR REPLACE, so the last duplicate wins.
      __insertionAdapterOfNotice.insert(data);
      // Success is marked only after every row has gone in. If insert throws, this line is skipped
      // and endTransaction rolls back all rows of this call.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exceptional path, so the transaction is always closed:
      // committed when marked successful, rolled back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Runs the NoticeDao interface's default deleteAndInsert body inside one transaction, so all the
   * statements it issues commit or roll back together as one unit.
   */
  @Override
  public void deleteAndInsert(final List<Notice> data) {
    // Transactions nest on the same database, so any transaction that the default body opens
    // through this DAO joins this outer one, and nothing is committed until this method ends it.
    __db.beginTransaction();
    try {
      // Passes this instance as the receiver, so every DAO call the default body makes comes back
      // through the methods of this class and runs on the same database.
      NoticeDao.DefaultImpls.deleteAndInsert(NoticeDao_Impl.this, data);
      // Reached only if the default body returned normally. An exception skips it, and the finally
      // block then rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the Notice table in its own transaction using the shared compiled DELETE statement,
   * then returns the statement to the shared holder.
   */
  @Override
  public void deleteAll() {
    // The same blocking-call guard as in insertAll, checked before the shared statement is taken.
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. The outer try makes sure it is released even when beginning the
    // transaction or executing the statement throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The transaction is opened inside the statement's try, so a failure to begin still reaches
      // the release in the outer finally.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, and this method discards that
        // count; an already empty table yields zero with no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Commits when marked successful and rolls back on an exception; a committed delete then
        // lets the table-watching LiveData and Flowable reads below run their queries again.
        __db.endTransaction();
      }
    } finally {
      // Release comes last, after the transaction has ended, so the statement goes back for reuse
      // only once this call is completely finished with it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Blocking read of every row. The query has no ORDER BY, so list order is whatever SQLite
   * yields. The cursor and the pooled query are both released in finally, including when a
   * conversion throws.
   */
  @Override
  public List<Notice> getAllSync() {
    final String _sql = "SELECT * FROM Notice";
    // Takes a pooled query object sized for zero arguments. It must be handed back through
    // release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread. null is passed in place of a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the row loop, so each row read is a
      // plain index access. A missing column throws here before any row is read.
      final int _cursorIndexOfBuildingNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildingNoticeId");
      final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RefNo");
      final int _cursorIndexOfEngNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngNoticeTitle");
      final int _cursorIndexOfChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiNoticeTitle");
      final int _cursorIndexOfSChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiNoticeTitle");
      final int _cursorIndexOfNoticeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeCategory");
      final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeType");
      final int _cursorIndexOfPostFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostFromDate");
      final int _cursorIndexOfPostToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostToDate");
      final int _cursorIndexOfChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDate");
      final int _cursorIndexOfSChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDate");
      final int _cursorIndexOfEngDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDate");
      final int _cursorIndexOfChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDateRange");
      final int _cursorIndexOfSChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDateRange");
      final int _cursorIndexOfEngDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDateRange");
      final int _cursorIndexOfChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayTime");
      final int _cursorIndexOfSChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayTime");
      final int _cursorIndexOfEngDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayTime");
      final int _cursorIndexOfChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiLocation");
      final int _cursorIndexOfSChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiLocation");
      final int _cursorIndexOfEngLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "EngLocation");
      final int _cursorIndexOfChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDescription");
      final int _cursorIndexOfSChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDescription");
      final int _cursorIndexOfEngDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDescription");
      final int _cursorIndexOfChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiContent");
      final int _cursorIndexOfSChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiContent");
      final int _cursorIndexOfEngContent = CursorUtil.getColumnIndexOrThrow(_cursor, "EngContent");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "Images");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfEngEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngEventTitle");
      final int _cursorIndexOfChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiEventTitle");
      final int _cursorIndexOfSChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiEventTitle");
      final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "EventImage");
      // The initial capacity is the row count, so the list never has to grow. An empty table gives
      // an empty list, never null.
      final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
      // moveToNext starts just before the first row, so the loop visits each row exactly once and
      // does nothing when there are zero rows.
      while (_cursor.moveToNext()) {
        final Notice _item;
        final String _tmpBuildingNoticeId;
        // Values are fetched by the indexes resolved above, not by position in the SELECT, so the
        // order of these reads does not have to follow the table layout.
        _tmpBuildingNoticeId = _cursor.getString(_cursorIndexOfBuildingNoticeId);
        final String _tmpRefNo;
        _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
        final String _tmpEngNoticeTitle;
        _tmpEngNoticeTitle = _cursor.getString(_cursorIndexOfEngNoticeTitle);
        final String _tmpChiNoticeTitle;
        _tmpChiNoticeTitle = _cursor.getString(_cursorIndexOfChiNoticeTitle);
        final String _tmpSChiNoticeTitle;
        _tmpSChiNoticeTitle = _cursor.getString(_cursorIndexOfSChiNoticeTitle);
        final NoticeCategoryEnum _tmpNoticeCategory;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNoticeCategory);
        // Decodes the stored name. A value outside the five known names throws
        // IllegalArgumentException, and a NULL column makes the string switch throw
        // NullPointerException. Either one aborts the whole read, with the cursor still closed by
        // finally.
        _tmpNoticeCategory = __NoticeCategoryEnum_stringToEnum(_tmp);
        final NoticeTypeEnum _tmpNoticeType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfNoticeType);
        // The type column is decoded the same way, against its three names; a failure here also
        // stops the read before this row's Notice is built.
        _tmpNoticeType = __NoticeTypeEnum_stringToEnum(_tmp_1);
        final String _tmpPostFromDate;
        _tmpPostFromDate = _cursor.getString(_cursorIndexOfPostFromDate);
        final String _tmpPostToDate;
        _tmpPostToDate = _cursor.getString(_cursorIndexOfPostToDate);
        final String _tmpChiDisplayDate;
        _tmpChiDisplayDate = _cursor.getString(_cursorIndexOfChiDisplayDate);
        final String _tmpSChiDisplayDate;
        _tmpSChiDisplayDate = _cursor.getString(_cursorIndexOfSChiDisplayDate);
        final String _tmpEngDisplayDate;
        _tmpEngDisplayDate = _cursor.getString(_cursorIndexOfEngDisplayDate);
        final String _tmpChiDisplayDateRange;
        _tmpChiDisplayDateRange = _cursor.getString(_cursorIndexOfChiDisplayDateRange);
        final String _tmpSChiDisplayDateRange;
        _tmpSChiDisplayDateRange = _cursor.getString(_cursorIndexOfSChiDisplayDateRange);
        final String _tmpEngDisplayDateRange;
        _tmpEngDisplayDateRange = _cursor.getString(_cursorIndexOfEngDisplayDateRange);
        final String _tmpChiDisplayTime;
        _tmpChiDisplayTime = _cursor.getString(_cursorIndexOfChiDisplayTime);
        final String _tmpSChiDisplayTime;
        _tmpSChiDisplayTime = _cursor.getString(_cursorIndexOfSChiDisplayTime);
        final String _tmpEngDisplayTime;
        _tmpEngDisplayTime = _cursor.getString(_cursorIndexOfEngDisplayTime);
        final String _tmpChiLocation;
        _tmpChiLocation = _cursor.getString(_cursorIndexOfChiLocation);
        final String _tmpSChiLocation;
        _tmpSChiLocation = _cursor.getString(_cursorIndexOfSChiLocation);
        final String _tmpEngLocation;
        _tmpEngLocation = _cursor.getString(_cursorIndexOfEngLocation);
        final String _tmpChiDescription;
        _tmpChiDescription = _cursor.getString(_cursorIndexOfChiDescription);
        final String _tmpSChiDescription;
        _tmpSChiDescription = _cursor.getString(_cursorIndexOfSChiDescription);
        final String _tmpEngDescription;
        _tmpEngDescription = _cursor.getString(_cursorIndexOfEngDescription);
        final String _tmpChiContent;
        _tmpChiContent = _cursor.getString(_cursorIndexOfChiContent);
        final String _tmpSChiContent;
        _tmpSChiContent = _cursor.getString(_cursorIndexOfSChiContent);
        final String _tmpEngContent;
        _tmpEngContent = _cursor.getString(_cursorIndexOfEngContent);
        final List<String> _tmpImages;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfImages);
        // Turns the stored images text back into a list using the same converter that produced it
        // during insert.
        _tmpImages = __stringListConverters.fromString(_tmp_2);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpEngEventTitle;
        _tmpEngEventTitle = _cursor.getString(_cursorIndexOfEngEventTitle);
        final String _tmpChiEventTitle;
        _tmpChiEventTitle = _cursor.getString(_cursorIndexOfChiEventTitle);
        final String _tmpSChiEventTitle;
        _tmpSChiEventTitle = _cursor.getString(_cursorIndexOfSChiEventTitle);
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        // Constructor arguments follow the column order of the insert. Because most arguments are
        // Strings, swapping two of them would still compile but would silently exchange the
        // fields.
        _item = new Notice(_tmpBuildingNoticeId,_tmpRefNo,_tmpEngNoticeTitle,_tmpChiNoticeTitle,_tmpSChiNoticeTitle,_tmpNoticeCategory,_tmpNoticeType,_tmpPostFromDate,_tmpPostToDate,_tmpChiDisplayDate,_tmpSChiDisplayDate,_tmpEngDisplayDate,_tmpChiDisplayDateRange,_tmpSChiDisplayDateRange,_tmpEngDisplayDateRange,_tmpChiDisplayTime,_tmpSChiDisplayTime,_tmpEngDisplayTime,_tmpChiLocation,_tmpSChiLocation,_tmpEngLocation,_tmpChiDescription,_tmpSChiDescription,_tmpEngDescription,_tmpChiContent,_tmpSChiContent,_tmpEngContent,_tmpImages,_tmpPhone,_tmpEngEventTitle,_tmpChiEventTitle,_tmpSChiEventTitle,_tmpEventImage);
        _result.add(_item);
      }
      // A new list is built on each call, so the caller can keep and change it after the cursor
      // has closed.
      return _result;
    } finally {
      // The cursor is closed first and the query is then returned to the pool, whether the loop
      // finished or threw partway through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that runs the all-rows query while it is observed, and again each time the
   * Notice table is reported changed. The false argument means the callable is not wrapped in a
   * transaction.
   */
  @Override
  public LiveData<List<Notice>> getAllAsync() {
    final String _sql = "SELECT * FROM Notice";
    // Acquired once and reused by every run of the callable, which is why it is not released after
    // each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the Notice table is watched, so changes to any other table do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Notice"}, false, new Callable<List<Notice>>() {
      @Override
      public List<Notice> call() throws Exception {
        // Runs on the executor the LiveData uses for its query, not on the thread that called
        // getAllAsync. The query has no arguments, so nothing needs binding again between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved again on every run, because every run opens a new cursor.
          final int _cursorIndexOfBuildingNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildingNoticeId");
          final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RefNo");
          final int _cursorIndexOfEngNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngNoticeTitle");
          final int _cursorIndexOfChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiNoticeTitle");
          final int _cursorIndexOfSChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiNoticeTitle");
          final int _cursorIndexOfNoticeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeCategory");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeType");
          final int _cursorIndexOfPostFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostFromDate");
          final int _cursorIndexOfPostToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostToDate");
          final int _cursorIndexOfChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDate");
          final int _cursorIndexOfSChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDate");
          final int _cursorIndexOfEngDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDate");
          final int _cursorIndexOfChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDateRange");
          final int _cursorIndexOfSChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDateRange");
          final int _cursorIndexOfEngDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDateRange");
          final int _cursorIndexOfChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayTime");
          final int _cursorIndexOfSChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayTime");
          final int _cursorIndexOfEngDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayTime");
          final int _cursorIndexOfChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiLocation");
          final int _cursorIndexOfSChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiLocation");
          final int _cursorIndexOfEngLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "EngLocation");
          final int _cursorIndexOfChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDescription");
          final int _cursorIndexOfSChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDescription");
          final int _cursorIndexOfEngDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDescription");
          final int _cursorIndexOfChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiContent");
          final int _cursorIndexOfSChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiContent");
          final int _cursorIndexOfEngContent = CursorUtil.getColumnIndexOrThrow(_cursor, "EngContent");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "Images");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
          final int _cursorIndexOfEngEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngEventTitle");
          final int _cursorIndexOfChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiEventTitle");
          final int _cursorIndexOfSChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiEventTitle");
          final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "EventImage");
          // Each run builds a new list, and that list becomes the next value delivered to
          // observers.
          final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notice _item;
            final String _tmpBuildingNoticeId;
            _tmpBuildingNoticeId = _cursor.getString(_cursorIndexOfBuildingNoticeId);
            final String _tmpRefNo;
            _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
            final String _tmpEngNoticeTitle;
            _tmpEngNoticeTitle = _cursor.getString(_cursorIndexOfEngNoticeTitle);
            final String _tmpChiNoticeTitle;
            _tmpChiNoticeTitle = _cursor.getString(_cursorIndexOfChiNoticeTitle);
            final String _tmpSChiNoticeTitle;
            _tmpSChiNoticeTitle = _cursor.getString(_cursorIndexOfSChiNoticeTitle);
            final NoticeCategoryEnum _tmpNoticeCategory;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfNoticeCategory);
            // A conversion failure here surfaces on the background thread that runs this query,
            // not at the place where getAllAsync was called.
            _tmpNoticeCategory = __NoticeCategoryEnum_stringToEnum(_tmp);
            final NoticeTypeEnum _tmpNoticeType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfNoticeType);
            // Type decoding follows the category; either failure ends this run before the Notice
            // is built.
            _tmpNoticeType = __NoticeTypeEnum_stringToEnum(_tmp_1);
            final String _tmpPostFromDate;
            _tmpPostFromDate = _cursor.getString(_cursorIndexOfPostFromDate);
            final String _tmpPostToDate;
            _tmpPostToDate = _cursor.getString(_cursorIndexOfPostToDate);
            final String _tmpChiDisplayDate;
            _tmpChiDisplayDate = _cursor.getString(_cursorIndexOfChiDisplayDate);
            final String _tmpSChiDisplayDate;
            _tmpSChiDisplayDate = _cursor.getString(_cursorIndexOfSChiDisplayDate);
            final String _tmpEngDisplayDate;
            _tmpEngDisplayDate = _cursor.getString(_cursorIndexOfEngDisplayDate);
            final String _tmpChiDisplayDateRange;
            _tmpChiDisplayDateRange = _cursor.getString(_cursorIndexOfChiDisplayDateRange);
            final String _tmpSChiDisplayDateRange;
            _tmpSChiDisplayDateRange = _cursor.getString(_cursorIndexOfSChiDisplayDateRange);
            final String _tmpEngDisplayDateRange;
            _tmpEngDisplayDateRange = _cursor.getString(_cursorIndexOfEngDisplayDateRange);
            final String _tmpChiDisplayTime;
            _tmpChiDisplayTime = _cursor.getString(_cursorIndexOfChiDisplayTime);
            final String _tmpSChiDisplayTime;
            _tmpSChiDisplayTime = _cursor.getString(_cursorIndexOfSChiDisplayTime);
            final String _tmpEngDisplayTime;
            _tmpEngDisplayTime = _cursor.getString(_cursorIndexOfEngDisplayTime);
            final String _tmpChiLocation;
            _tmpChiLocation = _cursor.getString(_cursorIndexOfChiLocation);
            final String _tmpSChiLocation;
            _tmpSChiLocation = _cursor.getString(_cursorIndexOfSChiLocation);
            final String _tmpEngLocation;
            _tmpEngLocation = _cursor.getString(_cursorIndexOfEngLocation);
            final String _tmpChiDescription;
            _tmpChiDescription = _cursor.getString(_cursorIndexOfChiDescription);
            final String _tmpSChiDescription;
            _tmpSChiDescription = _cursor.getString(_cursorIndexOfSChiDescription);
            final String _tmpEngDescription;
            _tmpEngDescription = _cursor.getString(_cursorIndexOfEngDescription);
            final String _tmpChiContent;
            _tmpChiContent = _cursor.getString(_cursorIndexOfChiContent);
            final String _tmpSChiContent;
            _tmpSChiContent = _cursor.getString(_cursorIndexOfSChiContent);
            final String _tmpEngContent;
            _tmpEngContent = _cursor.getString(_cursorIndexOfEngContent);
            final List<String> _tmpImages;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __stringListConverters.fromString(_tmp_2);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEngEventTitle;
            _tmpEngEventTitle = _cursor.getString(_cursorIndexOfEngEventTitle);
            final String _tmpChiEventTitle;
            _tmpChiEventTitle = _cursor.getString(_cursorIndexOfChiEventTitle);
            final String _tmpSChiEventTitle;
            _tmpSChiEventTitle = _cursor.getString(_cursorIndexOfSChiEventTitle);
            final String _tmpEventImage;
            _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
            _item = new Notice(_tmpBuildingNoticeId,_tmpRefNo,_tmpEngNoticeTitle,_tmpChiNoticeTitle,_tmpSChiNoticeTitle,_tmpNoticeCategory,_tmpNoticeType,_tmpPostFromDate,_tmpPostToDate,_tmpChiDisplayDate,_tmpSChiDisplayDate,_tmpEngDisplayDate,_tmpChiDisplayDateRange,_tmpSChiDisplayDateRange,_tmpEngDisplayDateRange,_tmpChiDisplayTime,_tmpSChiDisplayTime,_tmpEngDisplayTime,_tmpChiLocation,_tmpSChiLocation,_tmpEngLocation,_tmpChiDescription,_tmpSChiDescription,_tmpEngDescription,_tmpChiContent,_tmpSChiContent,_tmpEngContent,_tmpImages,_tmpPhone,_tmpEngEventTitle,_tmpChiEventTitle,_tmpSChiEventTitle,_tmpEventImage);
            _result.add(_item);
          }
          // The returned list becomes the LiveData's new value. An empty table publishes an empty
          // list.
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query object stays alive for the next
          // change notification.
          _cursor.close();
        }
      }

      // finalize releases the shared query when the callable is garbage collected, which is the
      // one point at which no further run can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flowable of all rows sorted by PostFromDate descending, re-queried whenever the Notice table
   * changes. PostFromDate is bound as a string, so if it is kept as text the order is character by
   * character: in descending order '9' comes ahead of '10', because '9' > '1'.
   */
  @Override
  public Flowable<List<Notice>> getAllByPostFromDateAsync() {
    // There is no second sort key, so rows with equal PostFromDate values have no fixed order
    // relative to each other.
    final String _sql = "SELECT * FROM Notice ORDER BY PostFromDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the callable on each change notification for Notice. The false argument again
    // means no transaction wraps the read.
    return RxRoom.createFlowable(__db, false, new String[] {"Notice"}, new Callable<List<Notice>>() {
      // Runs on the scheduler RxRoom uses for database work, not on the subscriber's thread.
      @Override
      public List<Notice> call() throws Exception {
        // Each emission reads through a fresh cursor over the same reused query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBuildingNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildingNoticeId");
          final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RefNo");
          final int _cursorIndexOfEngNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngNoticeTitle");
          final int _cursorIndexOfChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiNoticeTitle");
          final int _cursorIndexOfSChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiNoticeTitle");
          final int _cursorIndexOfNoticeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeCategory");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeType");
          final int _cursorIndexOfPostFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostFromDate");
          final int _cursorIndexOfPostToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostToDate");
          final int _cursorIndexOfChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDate");
          final int _cursorIndexOfSChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDate");
          final int _cursorIndexOfEngDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDate");
          final int _cursorIndexOfChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDateRange");
          final int _cursorIndexOfSChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDateRange");
          final int _cursorIndexOfEngDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDateRange");
          final int _cursorIndexOfChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayTime");
          final int _cursorIndexOfSChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayTime");
          final int _cursorIndexOfEngDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayTime");
          final int _cursorIndexOfChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiLocation");
          final int _cursorIndexOfSChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiLocation");
          final int _cursorIndexOfEngLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "EngLocation");
          final int _cursorIndexOfChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDescription");
          final int _cursorIndexOfSChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDescription");
          final int _cursorIndexOfEngDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDescription");
          final int _cursorIndexOfChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiContent");
          final int _cursorIndexOfSChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiContent");
          final int _cursorIndexOfEngContent = CursorUtil.getColumnIndexOrThrow(_cursor, "EngContent");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "Images");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
          final int _cursorIndexOfEngEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngEventTitle");
          final int _cursorIndexOfChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiEventTitle");
          final int _cursorIndexOfSChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiEventTitle");
          final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "EventImage");
          // A new list is created for each emission, so downstream operators never see a list that
          // a later query has changed.
          final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notice _item;
            final String _tmpBuildingNoticeId;
            _tmpBuildingNoticeId = _cursor.getString(_cursorIndexOfBuildingNoticeId);
            final String _tmpRefNo;
            _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
            final String _tmpEngNoticeTitle;
            _tmpEngNoticeTitle = _cursor.getString(_cursorIndexOfEngNoticeTitle);
            final String _tmpChiNoticeTitle;
            _tmpChiNoticeTitle = _cursor.getString(_cursorIndexOfChiNoticeTitle);
            final String _tmpSChiNoticeTitle;
            _tmpSChiNoticeTitle = _cursor.getString(_cursorIndexOfSChiNoticeTitle);
            final NoticeCategoryEnum _tmpNoticeCategory;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfNoticeCategory);
            // An unknown or NULL category throws here. In a Flowable, the exception reaches
            // subscribers as an error signal, which ends that subscription.
            _tmpNoticeCategory = __NoticeCategoryEnum_stringToEnum(_tmp);
            final NoticeTypeEnum _tmpNoticeType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfNoticeType);
            _tmpNoticeType = __NoticeTypeEnum_stringToEnum(_tmp_1);
            final String _tmpPostFromDate;
            // PostFromDate comes back as the same string it was stored as; the ORDER BY above
            // compared that text, not a parsed date.
            _tmpPostFromDate = _cursor.getString(_cursorIndexOfPostFromDate);
            final String _tmpPostToDate;
            _tmpPostToDate = _cursor.getString(_cursorIndexOfPostToDate);
            final String _tmpChiDisplayDate;
            _tmpChiDisplayDate = _cursor.getString(_cursorIndexOfChiDisplayDate);
            final String _tmpSChiDisplayDate;
            _tmpSChiDisplayDate = _cursor.getString(_cursorIndexOfSChiDisplayDate);
            final String _tmpEngDisplayDate;
            _tmpEngDisplayDate = _cursor.getString(_cursorIndexOfEngDisplayDate);
            final String _tmpChiDisplayDateRange;
            _tmpChiDisplayDateRange = _cursor.getString(_cursorIndexOfChiDisplayDateRange);
            final String _tmpSChiDisplayDateRange;
            _tmpSChiDisplayDateRange = _cursor.getString(_cursorIndexOfSChiDisplayDateRange);
            final String _tmpEngDisplayDateRange;
            _tmpEngDisplayDateRange = _cursor.getString(_cursorIndexOfEngDisplayDateRange);
            final String _tmpChiDisplayTime;
            _tmpChiDisplayTime = _cursor.getString(_cursorIndexOfChiDisplayTime);
            final String _tmpSChiDisplayTime;
            _tmpSChiDisplayTime = _cursor.getString(_cursorIndexOfSChiDisplayTime);
            final String _tmpEngDisplayTime;
            _tmpEngDisplayTime = _cursor.getString(_cursorIndexOfEngDisplayTime);
            final String _tmpChiLocation;
            _tmpChiLocation = _cursor.getString(_cursorIndexOfChiLocation);
            final String _tmpSChiLocation;
            _tmpSChiLocation = _cursor.getString(_cursorIndexOfSChiLocation);
            final String _tmpEngLocation;
            _tmpEngLocation = _cursor.getString(_cursorIndexOfEngLocation);
            final String _tmpChiDescription;
            _tmpChiDescription = _cursor.getString(_cursorIndexOfChiDescription);
            final String _tmpSChiDescription;
            _tmpSChiDescription = _cursor.getString(_cursorIndexOfSChiDescription);
            final String _tmpEngDescription;
            _tmpEngDescription = _cursor.getString(_cursorIndexOfEngDescription);
            final String _tmpChiContent;
            _tmpChiContent = _cursor.getString(_cursorIndexOfChiContent);
            final String _tmpSChiContent;
            _tmpSChiContent = _cursor.getString(_cursorIndexOfSChiContent);
            final String _tmpEngContent;
            _tmpEngContent = _cursor.getString(_cursorIndexOfEngContent);
            final List<String> _tmpImages;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __stringListConverters.fromString(_tmp_2);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEngEventTitle;
            _tmpEngEventTitle = _cursor.getString(_cursorIndexOfEngEventTitle);
            final String _tmpChiEventTitle;
            _tmpChiEventTitle = _cursor.getString(_cursorIndexOfChiEventTitle);
            final String _tmpSChiEventTitle;
            _tmpSChiEventTitle = _cursor.getString(_cursorIndexOfSChiEventTitle);
            final String _tmpEventImage;
            _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
            _item = new Notice(_tmpBuildingNoticeId,_tmpRefNo,_tmpEngNoticeTitle,_tmpChiNoticeTitle,_tmpSChiNoticeTitle,_tmpNoticeCategory,_tmpNoticeType,_tmpPostFromDate,_tmpPostToDate,_tmpChiDisplayDate,_tmpSChiDisplayDate,_tmpEngDisplayDate,_tmpChiDisplayDateRange,_tmpSChiDisplayDateRange,_tmpEngDisplayDateRange,_tmpChiDisplayTime,_tmpSChiDisplayTime,_tmpEngDisplayTime,_tmpChiLocation,_tmpSChiLocation,_tmpEngLocation,_tmpChiDescription,_tmpSChiDescription,_tmpEngDescription,_tmpChiContent,_tmpSChiContent,_tmpEngContent,_tmpImages,_tmpPhone,_tmpEngEventTitle,_tmpChiEventTitle,_tmpSChiEventTitle,_tmpEventImage);
            _result.add(_item);
          }
          // The sorted list is emitted as is; the loop preserves the cursor's descending order by
          // appending rows one by one.
          return _result;
        } finally {
          // Closed once per emission. The query itself is released only from finalize.
          _cursor.close();
        }
      }

      // The same deferred release as in getAllAsync: the callable keeps the query for as long as
      // the Flowable can re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the notices whose category matches the argument; it returns an empty list
   * when none match. A null category makes the enum switch throw NullPointerException before any
   * query runs.
   */
  @Override
  public List<Notice> getAllByCategorySync(final NoticeCategoryEnum category) {
    // Rows are filtered by comparing the stored NoticeCategory name with the category's name,
    // bound the way the insert stores it. No ordering is applied, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM Notice WHERE NoticeCategory = ?";
    // One argument slot, filled just below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Converting with the same helper the insert uses means the bound text equals what bind
    // stored: for example, EVENTS binds as EVENTS.
    _statement.bindString(_argIndex, __NoticeCategoryEnum_enumToString(category));
    // Blocking-call guard, checked after the argument is bound and before the cursor opens on this
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBuildingNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildingNoticeId");
      final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RefNo");
      final int _cursorIndexOfEngNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngNoticeTitle");
      final int _cursorIndexOfChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiNoticeTitle");
      final int _cursorIndexOfSChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiNoticeTitle");
      // The category column is still resolved and decoded below, although every matching row holds
      // the same category as the argument.
      final int _cursorIndexOfNoticeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeCategory");
      final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeType");
      final int _cursorIndexOfPostFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostFromDate");
      final int _cursorIndexOfPostToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostToDate");
      final int _cursorIndexOfChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDate");
      final int _cursorIndexOfSChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDate");
      final int _cursorIndexOfEngDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDate");
      final int _cursorIndexOfChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDateRange");
      final int _cursorIndexOfSChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDateRange");
      final int _cursorIndexOfEngDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDateRange");
      final int _cursorIndexOfChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayTime");
      final int _cursorIndexOfSChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayTime");
      final int _cursorIndexOfEngDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayTime");
      final int _cursorIndexOfChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiLocation");
      final int _cursorIndexOfSChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiLocation");
      final int _cursorIndexOfEngLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "EngLocation");
      final int _cursorIndexOfChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDescription");
      final int _cursorIndexOfSChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDescription");
      final int _cursorIndexOfEngDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDescription");
      final int _cursorIndexOfChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiContent");
      final int _cursorIndexOfSChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiContent");
      final int _cursorIndexOfEngContent = CursorUtil.getColumnIndexOrThrow(_cursor, "EngContent");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "Images");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfEngEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngEventTitle");
      final int _cursorIndexOfChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiEventTitle");
      final int _cursorIndexOfSChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiEventTitle");
      final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "EventImage");
      final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notice _item;
        final String _tmpBuildingNoticeId;
        _tmpBuildingNoticeId = _cursor.getString(_cursorIndexOfBuildingNoticeId);
        final String _tmpRefNo;
        _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
        final String _tmpEngNoticeTitle;
        _tmpEngNoticeTitle = _cursor.getString(_cursorIndexOfEngNoticeTitle);
        final String _tmpChiNoticeTitle;
        _tmpChiNoticeTitle = _cursor.getString(_cursorIndexOfChiNoticeTitle);
        final String _tmpSChiNoticeTitle;
        _tmpSChiNoticeTitle = _cursor.getString(_cursorIndexOfSChiNoticeTitle);
        final NoticeCategoryEnum _tmpNoticeCategory;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNoticeCategory);
        // Decoded from the row itself rather than copied from the parameter, so the rows stay
        // consistent with the stored data.
        _tmpNoticeCategory = __NoticeCategoryEnum_stringToEnum(_tmp);
        final NoticeTypeEnum _tmpNoticeType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfNoticeType);
        _tmpNoticeType = __NoticeTypeEnum_stringToEnum(_tmp_1);
        final String _tmpPostFromDate;
        _tmpPostFromDate = _cursor.getString(_cursorIndexOfPostFromDate);
        final String _tmpPostToDate;
        _tmpPostToDate = _cursor.getString(_cursorIndexOfPostToDate);
        final String _tmpChiDisplayDate;
        _tmpChiDisplayDate = _cursor.getString(_cursorIndexOfChiDisplayDate);
        final String _tmpSChiDisplayDate;
        _tmpSChiDisplayDate = _cursor.getString(_cursorIndexOfSChiDisplayDate);
        final String _tmpEngDisplayDate;
        _tmpEngDisplayDate = _cursor.getString(_cursorIndexOfEngDisplayDate);
        final String _tmpChiDisplayDateRange;
        _tmpChiDisplayDateRange = _cursor.getString(_cursorIndexOfChiDisplayDateRange);
        final String _tmpSChiDisplayDateRange;
        _tmpSChiDisplayDateRange = _cursor.getString(_cursorIndexOfSChiDisplayDateRange);
        final String _tmpEngDisplayDateRange;
        _tmpEngDisplayDateRange = _cursor.getString(_cursorIndexOfEngDisplayDateRange);
        final String _tmpChiDisplayTime;
        _tmpChiDisplayTime = _cursor.getString(_cursorIndexOfChiDisplayTime);
        final String _tmpSChiDisplayTime;
        _tmpSChiDisplayTime = _cursor.getString(_cursorIndexOfSChiDisplayTime);
        final String _tmpEngDisplayTime;
        _tmpEngDisplayTime = _cursor.getString(_cursorIndexOfEngDisplayTime);
        final String _tmpChiLocation;
        _tmpChiLocation = _cursor.getString(_cursorIndexOfChiLocation);
        final String _tmpSChiLocation;
        _tmpSChiLocation = _cursor.getString(_cursorIndexOfSChiLocation);
        final String _tmpEngLocation;
        _tmpEngLocation = _cursor.getString(_cursorIndexOfEngLocation);
        final String _tmpChiDescription;
        _tmpChiDescription = _cursor.getString(_cursorIndexOfChiDescription);
        final String _tmpSChiDescription;
        _tmpSChiDescription = _cursor.getString(_cursorIndexOfSChiDescription);
        final String _tmpEngDescription;
        _tmpEngDescription = _cursor.getString(_cursorIndexOfEngDescription);
        final String _tmpChiContent;
        _tmpChiContent = _cursor.getString(_cursorIndexOfChiContent);
        final String _tmpSChiContent;
        _tmpSChiContent = _cursor.getString(_cursorIndexOfSChiContent);
        final String _tmpEngContent;
        _tmpEngContent = _cursor.getString(_cursorIndexOfEngContent);
        final List<String> _tmpImages;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfImages);
        _tmpImages = __stringListConverters.fromString(_tmp_2);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpEngEventTitle;
        _tmpEngEventTitle = _cursor.getString(_cursorIndexOfEngEventTitle);
        final String _tmpChiEventTitle;
        _tmpChiEventTitle = _cursor.getString(_cursorIndexOfChiEventTitle);
        final String _tmpSChiEventTitle;
        _tmpSChiEventTitle = _cursor.getString(_cursorIndexOfSChiEventTitle);
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item = new Notice(_tmpBuildingNoticeId,_tmpRefNo,_tmpEngNoticeTitle,_tmpChiNoticeTitle,_tmpSChiNoticeTitle,_tmpNoticeCategory,_tmpNoticeType,_tmpPostFromDate,_tmpPostToDate,_tmpChiDisplayDate,_tmpSChiDisplayDate,_tmpEngDisplayDate,_tmpChiDisplayDateRange,_tmpSChiDisplayDateRange,_tmpEngDisplayDateRange,_tmpChiDisplayTime,_tmpSChiDisplayTime,_tmpEngDisplayTime,_tmpChiLocation,_tmpSChiLocation,_tmpEngLocation,_tmpChiDescription,_tmpSChiDescription,_tmpEngDescription,_tmpChiContent,_tmpSChiContent,_tmpEngContent,_tmpImages,_tmpPhone,_tmpEngEventTitle,_tmpChiEventTitle,_tmpSChiEventTitle,_tmpEventImage);
        _result.add(_item);
      }
      // An unmatched category yields an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only here, after the cursor has closed.
      _statement.release();
    }
  }

  /**
   * Reactive form of getAllByCategorySync. The category is bound once at call time, and every
   * later emission re-runs the query with that same bound value.
   */
  @Override
  public Flowable<List<Notice>> getAllByCategoryAsync(final NoticeCategoryEnum category) {
    final String _sql = "SELECT * FROM Notice WHERE NoticeCategory = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens before createFlowable, so conversion errors for the category, null included,
    // throw at the call site instead of through the Flowable.
    _statement.bindString(_argIndex, __NoticeCategoryEnum_enumToString(category));
    // Any change to Notice re-runs this query, even one that touches only rows of other
    // categories, so the Flowable may emit a list equal to the previous one.
    return RxRoom.createFlowable(__db, false, new String[] {"Notice"}, new Callable<List<Notice>>() {
      @Override
      public List<Notice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBuildingNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildingNoticeId");
          final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RefNo");
          final int _cursorIndexOfEngNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngNoticeTitle");
          final int _cursorIndexOfChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiNoticeTitle");
          final int _cursorIndexOfSChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiNoticeTitle");
          final int _cursorIndexOfNoticeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeCategory");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeType");
          final int _cursorIndexOfPostFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostFromDate");
          final int _cursorIndexOfPostToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostToDate");
          final int _cursorIndexOfChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDate");
          final int _cursorIndexOfSChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDate");
          final int _cursorIndexOfEngDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDate");
          final int _cursorIndexOfChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDateRange");
          final int _cursorIndexOfSChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDateRange");
          final int _cursorIndexOfEngDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDateRange");
          final int _cursorIndexOfChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayTime");
          final int _cursorIndexOfSChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayTime");
          final int _cursorIndexOfEngDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayTime");
          final int _cursorIndexOfChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiLocation");
          final int _cursorIndexOfSChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiLocation");
          final int _cursorIndexOfEngLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "EngLocation");
          final int _cursorIndexOfChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDescription");
          final int _cursorIndexOfSChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDescription");
          final int _cursorIndexOfEngDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDescription");
          final int _cursorIndexOfChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiContent");
          final int _cursorIndexOfSChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiContent");
          final int _cursorIndexOfEngContent = CursorUtil.getColumnIndexOrThrow(_cursor, "EngContent");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "Images");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
          final int _cursorIndexOfEngEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngEventTitle");
          final int _cursorIndexOfChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiEventTitle");
          final int _cursorIndexOfSChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiEventTitle");
          final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "EventImage");
          // The capacity comes from the current cursor, so it differs between emissions as
          // matching rows appear and disappear.
          final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notice _item;
            final String _tmpBuildingNoticeId;
            _tmpBuildingNoticeId = _cursor.getString(_cursorIndexOfBuildingNoticeId);
            final String _tmpRefNo;
            _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
            final String _tmpEngNoticeTitle;
            _tmpEngNoticeTitle = _cursor.getString(_cursorIndexOfEngNoticeTitle);
            final String _tmpChiNoticeTitle;
            _tmpChiNoticeTitle = _cursor.getString(_cursorIndexOfChiNoticeTitle);
            final String _tmpSChiNoticeTitle;
            _tmpSChiNoticeTitle = _cursor.getString(_cursorIndexOfSChiNoticeTitle);
            final NoticeCategoryEnum _tmpNoticeCategory;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfNoticeCategory);
            // Decoded from the row even though the row was selected by this very text.
            _tmpNoticeCategory = __NoticeCategoryEnum_stringToEnum(_tmp);
            final NoticeTypeEnum _tmpNoticeType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfNoticeType);
            _tmpNoticeType = __NoticeTypeEnum_stringToEnum(_tmp_1);
            final String _tmpPostFromDate;
            _tmpPostFromDate = _cursor.getString(_cursorIndexOfPostFromDate);
            final String _tmpPostToDate;
            _tmpPostToDate = _cursor.getString(_cursorIndexOfPostToDate);
            final String _tmpChiDisplayDate;
            _tmpChiDisplayDate = _cursor.getString(_cursorIndexOfChiDisplayDate);
            final String _tmpSChiDisplayDate;
            _tmpSChiDisplayDate = _cursor.getString(_cursorIndexOfSChiDisplayDate);
            final String _tmpEngDisplayDate;
            _tmpEngDisplayDate = _cursor.getString(_cursorIndexOfEngDisplayDate);
            final String _tmpChiDisplayDateRange;
            _tmpChiDisplayDateRange = _cursor.getString(_cursorIndexOfChiDisplayDateRange);
            final String _tmpSChiDisplayDateRange;
            _tmpSChiDisplayDateRange = _cursor.getString(_cursorIndexOfSChiDisplayDateRange);
            final String _tmpEngDisplayDateRange;
            _tmpEngDisplayDateRange = _cursor.getString(_cursorIndexOfEngDisplayDateRange);
            final String _tmpChiDisplayTime;
            _tmpChiDisplayTime = _cursor.getString(_cursorIndexOfChiDisplayTime);
            final String _tmpSChiDisplayTime;
            _tmpSChiDisplayTime = _cursor.getString(_cursorIndexOfSChiDisplayTime);
            final String _tmpEngDisplayTime;
            _tmpEngDisplayTime = _cursor.getString(_cursorIndexOfEngDisplayTime);
            final String _tmpChiLocation;
            _tmpChiLocation = _cursor.getString(_cursorIndexOfChiLocation);
            final String _tmpSChiLocation;
            _tmpSChiLocation = _cursor.getString(_cursorIndexOfSChiLocation);
            final String _tmpEngLocation;
            _tmpEngLocation = _cursor.getString(_cursorIndexOfEngLocation);
            final String _tmpChiDescription;
            _tmpChiDescription = _cursor.getString(_cursorIndexOfChiDescription);
            final String _tmpSChiDescription;
            _tmpSChiDescription = _cursor.getString(_cursorIndexOfSChiDescription);
            final String _tmpEngDescription;
            _tmpEngDescription = _cursor.getString(_cursorIndexOfEngDescription);
            final String _tmpChiContent;
            _tmpChiContent = _cursor.getString(_cursorIndexOfChiContent);
            final String _tmpSChiContent;
            _tmpSChiContent = _cursor.getString(_cursorIndexOfSChiContent);
            final String _tmpEngContent;
            _tmpEngContent = _cursor.getString(_cursorIndexOfEngContent);
            final List<String> _tmpImages;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __stringListConverters.fromString(_tmp_2);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEngEventTitle;
            _tmpEngEventTitle = _cursor.getString(_cursorIndexOfEngEventTitle);
            final String _tmpChiEventTitle;
            _tmpChiEventTitle = _cursor.getString(_cursorIndexOfChiEventTitle);
            final String _tmpSChiEventTitle;
            _tmpSChiEventTitle = _cursor.getString(_cursorIndexOfSChiEventTitle);
            final String _tmpEventImage;
            _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
            _item = new Notice(_tmpBuildingNoticeId,_tmpRefNo,_tmpEngNoticeTitle,_tmpChiNoticeTitle,_tmpSChiNoticeTitle,_tmpNoticeCategory,_tmpNoticeType,_tmpPostFromDate,_tmpPostToDate,_tmpChiDisplayDate,_tmpSChiDisplayDate,_tmpEngDisplayDate,_tmpChiDisplayDateRange,_tmpSChiDisplayDateRange,_tmpEngDisplayDateRange,_tmpChiDisplayTime,_tmpSChiDisplayTime,_tmpEngDisplayTime,_tmpChiLocation,_tmpSChiLocation,_tmpEngLocation,_tmpChiDescription,_tmpSChiDescription,_tmpEngDescription,_tmpChiContent,_tmpSChiContent,_tmpEngContent,_tmpImages,_tmpPhone,_tmpEngEventTitle,_tmpChiEventTitle,_tmpSChiEventTitle,_tmpEventImage);
            _result.add(_item);
          }
          // An empty list is emitted when nothing matches, so subscribers still receive a value
          // after the last matching notice is removed.
          return _result;
        } finally {
          // The cursor is closed for this run only; the bound query stays in use for the next
          // change.
          _cursor.close();
        }
      }

      // Releases the query, with its bound category, once the callable can no longer run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one notice by BuildingNoticeId on the calling thread. It returns null when no row has
   * that id.
   */
  @Override
  public Notice getSingleSync(final String noticeId) {
    // LIMIT 1 stops after the first match. If several rows shared an id, only one would be
    // returned, and no ORDER BY decides which one.
    final String _sql = "SELECT * FROM Notice WHERE BuildingNoticeId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a parameter, so any characters it contains are matched as data, not read
    // as SQL.
    _statement.bindString(_argIndex, noticeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 33 indexes are resolved even though at most one row is read.
      final int _cursorIndexOfBuildingNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildingNoticeId");
      final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RefNo");
      final int _cursorIndexOfEngNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngNoticeTitle");
      final int _cursorIndexOfChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiNoticeTitle");
      final int _cursorIndexOfSChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiNoticeTitle");
      final int _cursorIndexOfNoticeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeCategory");
      final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeType");
      final int _cursorIndexOfPostFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostFromDate");
      final int _cursorIndexOfPostToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostToDate");
      final int _cursorIndexOfChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDate");
      final int _cursorIndexOfSChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDate");
      final int _cursorIndexOfEngDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDate");
      final int _cursorIndexOfChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDateRange");
      final int _cursorIndexOfSChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDateRange");
      final int _cursorIndexOfEngDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDateRange");
      final int _cursorIndexOfChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayTime");
      final int _cursorIndexOfSChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayTime");
      final int _cursorIndexOfEngDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayTime");
      final int _cursorIndexOfChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiLocation");
      final int _cursorIndexOfSChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiLocation");
      final int _cursorIndexOfEngLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "EngLocation");
      final int _cursorIndexOfChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDescription");
      final int _cursorIndexOfSChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDescription");
      final int _cursorIndexOfEngDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDescription");
      final int _cursorIndexOfChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiContent");
      final int _cursorIndexOfSChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiContent");
      final int _cursorIndexOfEngContent = CursorUtil.getColumnIndexOrThrow(_cursor, "EngContent");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "Images");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfEngEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngEventTitle");
      final int _cursorIndexOfChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiEventTitle");
      final int _cursorIndexOfSChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiEventTitle");
      final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "EventImage");
      // Declared final with one assignment in each branch, so the compiler checks that both the
      // found and the not-found paths set it.
      final Notice _result;
      // moveToFirst returns false on an empty result, which is how a missing id turns into a null
      // result.
      if(_cursor.moveToFirst()) {
        final String _tmpBuildingNoticeId;
        _tmpBuildingNoticeId = _cursor.getString(_cursorIndexOfBuildingNoticeId);
        final String _tmpRefNo;
        _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
        final String _tmpEngNoticeTitle;
        _tmpEngNoticeTitle = _cursor.getString(_cursorIndexOfEngNoticeTitle);
        final String _tmpChiNoticeTitle;
        _tmpChiNoticeTitle = _cursor.getString(_cursorIndexOfChiNoticeTitle);
        final String _tmpSChiNoticeTitle;
        _tmpSChiNoticeTitle = _cursor.getString(_cursorIndexOfSChiNoticeTitle);
        final NoticeCategoryEnum _tmpNoticeCategory;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNoticeCategory);
        _tmpNoticeCategory = __NoticeCategoryEnum_stringToEnum(_tmp);
        final NoticeTypeEnum _tmpNoticeType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfNoticeType);
        _tmpNoticeType = __NoticeTypeEnum_stringToEnum(_tmp_1);
        final String _tmpPostFromDate;
        _tmpPostFromDate = _cursor.getString(_cursorIndexOfPostFromDate);
        final String _tmpPostToDate;
        _tmpPostToDate = _cursor.getString(_cursorIndexOfPostToDate);
        final String _tmpChiDisplayDate;
        _tmpChiDisplayDate = _cursor.getString(_cursorIndexOfChiDisplayDate);
        final String _tmpSChiDisplayDate;
        _tmpSChiDisplayDate = _cursor.getString(_cursorIndexOfSChiDisplayDate);
        final String _tmpEngDisplayDate;
        _tmpEngDisplayDate = _cursor.getString(_cursorIndexOfEngDisplayDate);
        final String _tmpChiDisplayDateRange;
        _tmpChiDisplayDateRange = _cursor.getString(_cursorIndexOfChiDisplayDateRange);
        final String _tmpSChiDisplayDateRange;
        _tmpSChiDisplayDateRange = _cursor.getString(_cursorIndexOfSChiDisplayDateRange);
        final String _tmpEngDisplayDateRange;
        _tmpEngDisplayDateRange = _cursor.getString(_cursorIndexOfEngDisplayDateRange);
        final String _tmpChiDisplayTime;
        _tmpChiDisplayTime = _cursor.getString(_cursorIndexOfChiDisplayTime);
        final String _tmpSChiDisplayTime;
        _tmpSChiDisplayTime = _cursor.getString(_cursorIndexOfSChiDisplayTime);
        final String _tmpEngDisplayTime;
        _tmpEngDisplayTime = _cursor.getString(_cursorIndexOfEngDisplayTime);
        final String _tmpChiLocation;
        _tmpChiLocation = _cursor.getString(_cursorIndexOfChiLocation);
        final String _tmpSChiLocation;
        _tmpSChiLocation = _cursor.getString(_cursorIndexOfSChiLocation);
        final String _tmpEngLocation;
        _tmpEngLocation = _cursor.getString(_cursorIndexOfEngLocation);
        final String _tmpChiDescription;
        _tmpChiDescription = _cursor.getString(_cursorIndexOfChiDescription);
        final String _tmpSChiDescription;
        _tmpSChiDescription = _cursor.getString(_cursorIndexOfSChiDescription);
        final String _tmpEngDescription;
        _tmpEngDescription = _cursor.getString(_cursorIndexOfEngDescription);
        final String _tmpChiContent;
        _tmpChiContent = _cursor.getString(_cursorIndexOfChiContent);
        final String _tmpSChiContent;
        _tmpSChiContent = _cursor.getString(_cursorIndexOfSChiContent);
        final String _tmpEngContent;
        _tmpEngContent = _cursor.getString(_cursorIndexOfEngContent);
        final List<String> _tmpImages;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfImages);
        _tmpImages = __stringListConverters.fromString(_tmp_2);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpEngEventTitle;
        _tmpEngEventTitle = _cursor.getString(_cursorIndexOfEngEventTitle);
        final String _tmpChiEventTitle;
        _tmpChiEventTitle = _cursor.getString(_cursorIndexOfChiEventTitle);
        final String _tmpSChiEventTitle;
        _tmpSChiEventTitle = _cursor.getString(_cursorIndexOfSChiEventTitle);
        final String _tmpEventImage;
        _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
        // Built only in the found branch, using the same 33-argument order as every other read.
        _result = new Notice(_tmpBuildingNoticeId,_tmpRefNo,_tmpEngNoticeTitle,_tmpChiNoticeTitle,_tmpSChiNoticeTitle,_tmpNoticeCategory,_tmpNoticeType,_tmpPostFromDate,_tmpPostToDate,_tmpChiDisplayDate,_tmpSChiDisplayDate,_tmpEngDisplayDate,_tmpChiDisplayDateRange,_tmpSChiDisplayDateRange,_tmpEngDisplayDateRange,_tmpChiDisplayTime,_tmpSChiDisplayTime,_tmpEngDisplayTime,_tmpChiLocation,_tmpSChiLocation,_tmpEngLocation,_tmpChiDescription,_tmpSChiDescription,_tmpEngDescription,_tmpChiContent,_tmpSChiContent,_tmpEngContent,_tmpImages,_tmpPhone,_tmpEngEventTitle,_tmpChiEventTitle,_tmpSChiEventTitle,_tmpEventImage);
      } else {
        // Callers must handle null; a missing notice raises no exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closed on both branches and on exceptions, followed by returning the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Flowable that watches one notice by id and is re-run whenever anything in the Notice table
   * changes.
   */
  @Override
  public Flowable<Notice> getSingleAsync(final String noticeId) {
    final String _sql = "SELECT * FROM Notice WHERE BuildingNoticeId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once at creation, so every re-run looks up that same id.
    _statement.bindString(_argIndex, noticeId);
    // The callable yields a single Notice rather than a list, so each run produces one row's
    // object or null.
    return RxRoom.createFlowable(__db, false, new String[] {"Notice"}, new Callable<Notice>() {
      @Override
      public Notice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved on each run, because each run opens its own cursor.
          final int _cursorIndexOfBuildingNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildingNoticeId");
          final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "RefNo");
          final int _cursorIndexOfEngNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngNoticeTitle");
          final int _cursorIndexOfChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiNoticeTitle");
          final int _cursorIndexOfSChiNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiNoticeTitle");
          final int _cursorIndexOfNoticeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeCategory");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "NoticeType");
          final int _cursorIndexOfPostFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostFromDate");
          final int _cursorIndexOfPostToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostToDate");
          final int _cursorIndexOfChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDate");
          final int _cursorIndexOfSChiDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDate");
          final int _cursorIndexOfEngDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDate");
          final int _cursorIndexOfChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayDateRange");
          final int _cursorIndexOfSChiDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayDateRange");
          final int _cursorIndexOfEngDisplayDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayDateRange");
          final int _cursorIndexOfChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDisplayTime");
          final int _cursorIndexOfSChiDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDisplayTime");
          final int _cursorIndexOfEngDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDisplayTime");
          final int _cursorIndexOfChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiLocation");
          final int _cursorIndexOfSChiLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiLocation");
          final int _cursorIndexOfEngLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "EngLocation");
          final int _cursorIndexOfChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiDescription");
          final int _cursorIndexOfSChiDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiDescription");
          final int _cursorIndexOfEngDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "EngDescription");
          final int _cursorIndexOfChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiContent");
          final int _cursorIndexOfSChiContent = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiContent");
          final int _cursorIndexOfEngContent = CursorUtil.getColumnIndexOrThrow(_cursor, "EngContent");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "Images");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
          final int _cursorIndexOfEngEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "EngEventTitle");
          final int _cursorIndexOfChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiEventTitle");
          final int _cursorIndexOfSChiEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiEventTitle");
          final int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(_cursor, "EventImage");
          final Notice _result;
          // When the row is absent, the callable returns null; how the stream treats that null is
          // up to RxRoom, not this method.
          if(_cursor.moveToFirst()) {
            final String _tmpBuildingNoticeId;
            _tmpBuildingNoticeId = _cursor.getString(_cursorIndexOfBuildingNoticeId);
            final String _tmpRefNo;
            _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
            final String _tmpEngNoticeTitle;
            _tmpEngNoticeTitle = _cursor.getString(_cursorIndexOfEngNoticeTitle);
            final String _tmpChiNoticeTitle;
            _tmpChiNoticeTitle = _cursor.getString(_cursorIndexOfChiNoticeTitle);
            final String _tmpSChiNoticeTitle;
            _tmpSChiNoticeTitle = _cursor.getString(_cursorIndexOfSChiNoticeTitle);
            final NoticeCategoryEnum _tmpNoticeCategory;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfNoticeCategory);
            _tmpNoticeCategory = __NoticeCategoryEnum_stringToEnum(_tmp);
            final NoticeTypeEnum _tmpNoticeType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfNoticeType);
            _tmpNoticeType = __NoticeTypeEnum_stringToEnum(_tmp_1);
            final String _tmpPostFromDate;
            _tmpPostFromDate = _cursor.getString(_cursorIndexOfPostFromDate);
            final String _tmpPostToDate;
            _tmpPostToDate = _cursor.getString(_cursorIndexOfPostToDate);
            final String _tmpChiDisplayDate;
            _tmpChiDisplayDate = _cursor.getString(_cursorIndexOfChiDisplayDate);
            final String _tmpSChiDisplayDate;
            _tmpSChiDisplayDate = _cursor.getString(_cursorIndexOfSChiDisplayDate);
            final String _tmpEngDisplayDate;
            _tmpEngDisplayDate = _cursor.getString(_cursorIndexOfEngDisplayDate);
            final String _tmpChiDisplayDateRange;
            _tmpChiDisplayDateRange = _cursor.getString(_cursorIndexOfChiDisplayDateRange);
            final String _tmpSChiDisplayDateRange;
            _tmpSChiDisplayDateRange = _cursor.getString(_cursorIndexOfSChiDisplayDateRange);
            final String _tmpEngDisplayDateRange;
            _tmpEngDisplayDateRange = _cursor.getString(_cursorIndexOfEngDisplayDateRange);
            final String _tmpChiDisplayTime;
            _tmpChiDisplayTime = _cursor.getString(_cursorIndexOfChiDisplayTime);
            final String _tmpSChiDisplayTime;
            _tmpSChiDisplayTime = _cursor.getString(_cursorIndexOfSChiDisplayTime);
            final String _tmpEngDisplayTime;
            _tmpEngDisplayTime = _cursor.getString(_cursorIndexOfEngDisplayTime);
            final String _tmpChiLocation;
            _tmpChiLocation = _cursor.getString(_cursorIndexOfChiLocation);
            final String _tmpSChiLocation;
            _tmpSChiLocation = _cursor.getString(_cursorIndexOfSChiLocation);
            final String _tmpEngLocation;
            _tmpEngLocation = _cursor.getString(_cursorIndexOfEngLocation);
            final String _tmpChiDescription;
            _tmpChiDescription = _cursor.getString(_cursorIndexOfChiDescription);
            final String _tmpSChiDescription;
            _tmpSChiDescription = _cursor.getString(_cursorIndexOfSChiDescription);
            final String _tmpEngDescription;
            _tmpEngDescription = _cursor.getString(_cursorIndexOfEngDescription);
            final String _tmpChiContent;
            _tmpChiContent = _cursor.getString(_cursorIndexOfChiContent);
            final String _tmpSChiContent;
            _tmpSChiContent = _cursor.getString(_cursorIndexOfSChiContent);
            final String _tmpEngContent;
            _tmpEngContent = _cursor.getString(_cursorIndexOfEngContent);
            final List<String> _tmpImages;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __stringListConverters.fromString(_tmp_2);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEngEventTitle;
            _tmpEngEventTitle = _cursor.getString(_cursorIndexOfEngEventTitle);
            final String _tmpChiEventTitle;
            _tmpChiEventTitle = _cursor.getString(_cursorIndexOfChiEventTitle);
            final String _tmpSChiEventTitle;
            _tmpSChiEventTitle = _cursor.getString(_cursorIndexOfSChiEventTitle);
            final String _tmpEventImage;
            _tmpEventImage = _cursor.getString(_cursorIndexOfEventImage);
            // Rebuilt on every change to the table, even if this particular notice did not change.
            _result = new Notice(_tmpBuildingNoticeId,_tmpRefNo,_tmpEngNoticeTitle,_tmpChiNoticeTitle,_tmpSChiNoticeTitle,_tmpNoticeCategory,_tmpNoticeType,_tmpPostFromDate,_tmpPostToDate,_tmpChiDisplayDate,_tmpSChiDisplayDate,_tmpEngDisplayDate,_tmpChiDisplayDateRange,_tmpSChiDisplayDateRange,_tmpEngDisplayDateRange,_tmpChiDisplayTime,_tmpSChiDisplayTime,_tmpEngDisplayTime,_tmpChiLocation,_tmpSChiLocation,_tmpEngLocation,_tmpChiDescription,_tmpSChiDescription,_tmpEngDescription,_tmpChiContent,_tmpSChiContent,_tmpEngContent,_tmpImages,_tmpPhone,_tmpEngEventTitle,_tmpChiEventTitle,_tmpSChiEventTitle,_tmpEventImage);
          } else {
            _result = null;
          }
          // Returns either the freshly built Notice or null for this run.
          return _result;
        } finally {
          // Only the cursor is closed here; the query lives on for later re-runs.
          _cursor.close();
        }
      }

      // Releases the pooled query, with its bound id, once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports the type-converter classes this DAO expects the database to supply. The list is empty
   * because StringListConverters is created directly in a field rather than passed in.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each category constant to its exact name, which is the text stored in NoticeCategory and
   * bound as the filter in the category queries. A null argument throws NullPointerException from
   * the switch, and a constant without a case here reaches default and throws
   * IllegalArgumentException, stopping the insert or lookup that used it.
   */
  private String __NoticeCategoryEnum_enumToString(@NonNull final NoticeCategoryEnum _value) {
    switch (_value) {
      case CLASSES: return "CLASSES";
      case EVENTS: return "EVENTS";
      case CLUBHOUSE: return "CLUBHOUSE";
      case FACILITY: return "FACILITY";
      case GENERAL: return "GENERAL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The same name mapping for the three type constants. It is used only when inserting, since no
   * query here filters by type.
   */
  private String __NoticeTypeEnum_enumToString(@NonNull final NoticeTypeEnum _value) {
    switch (_value) {
      case INTEREST_CLASS: return "INTEREST_CLASS";
      case EMERGENCY: return "EMERGENCY";
      case NORMAL: return "NORMAL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of __NoticeCategoryEnum_enumToString. Matching is exact and case-sensitive: stored
   * text EVENTS gives EVENTS, but events in lower case reaches default. Any failure throws out of
   * the read that called it.
   */
  private NoticeCategoryEnum __NoticeCategoryEnum_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "CLASSES": return NoticeCategoryEnum.CLASSES;
      case "EVENTS": return NoticeCategoryEnum.EVENTS;
      case "CLUBHOUSE": return NoticeCategoryEnum.CLUBHOUSE;
      case "FACILITY": return NoticeCategoryEnum.FACILITY;
      case "GENERAL": return NoticeCategoryEnum.GENERAL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Inverse of the type mapping, with the same exact-match rule: NORMAL returns NORMAL, and any
   * other text throws IllegalArgumentException.
   */
  private NoticeTypeEnum __NoticeTypeEnum_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "INTEREST_CLASS": return NoticeTypeEnum.INTEREST_CLASS;
      case "EMERGENCY": return NoticeTypeEnum.EMERGENCY;
      case "NORMAL": return NoticeTypeEnum.NORMAL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
