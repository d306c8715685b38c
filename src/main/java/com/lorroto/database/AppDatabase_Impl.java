/*
 * Builds the SQLite database behind AppDatabase for the Notice and OwnedProperty tables and hands
 * out their DAOs. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables and
 * Room's master row, drops them on destructive migration and records the opened database. The
 * invalidation tracker watches the same two tables, and clearAllTables empties both in one
 * transaction. Each DAO getter creates its DAO lazily, once per database instance.
 */
package com.lorroto.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorroto.dao.NoticeDao;
import com.lorroto.dao.NoticeDao_Impl;
import com.lorroto.dao.OwnedPropertyDao;
import com.lorroto.dao.OwnedPropertyDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Room implementation of AppDatabase, written by hand in the style of Room's generated code
 * (Room.databaseBuilder finds it by name). Its schema is the tables and columns that
 * NoticeDao_Impl and OwnedPropertyDao_Impl query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written into room_master_table on creation and passed to RoomOpenHelper as both identity
  // hashes. On open, a stored value that differs makes Room refuse the file, so this must change
  // together with the table definitions.
  private static final String IDENTITY_HASH = "5b1e0c7d2f6a4e8b9c3d1a0f7e6b5c4d";

  // Read without locking and created under synchronized(this) in getNoticeDao; _ownedPropertyDao
  // works the same way.
  private volatile NoticeDao _noticeDao;

  private volatile OwnedPropertyDao _ownedPropertyDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) sets the schema version that Room compares with the version of the database
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL TEXT, and rows are unique by BuildingNoticeId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notice` (`BuildingNoticeId` TEXT NOT NULL, `RefNo` TEXT NOT NULL, `EngNoticeTitle` TEXT NOT NULL, `ChiNoticeTitle` TEXT NOT NULL, `SChiNoticeTitle` TEXT NOT NULL, `NoticeCategory` TEXT NOT NULL, `NoticeType` TEXT NOT NULL, `PostFromDate` TEXT NOT NULL, `PostToDate` TEXT NOT NULL, `ChiDisplayDate` TEXT NOT NULL, `SChiDisplayDate` TEXT NOT NULL, `EngDisplayDate` TEXT NOT NULL, `ChiDisplayDateRange` TEXT NOT NULL, `SChiDisplayDateRange` TEXT NOT NULL, `EngDisplayDateRange` TEXT NOT NULL, `ChiDisplayTime` TEXT NOT NULL, `SChiDisplayTime` TEXT NOT NULL, `EngDisplayTime` TEXT NOT NULL, `ChiLocation` TEXT NOT NULL, `SChiLocation` TEXT NOT NULL, `EngLocation` TEXT NOT NULL, `ChiDescription` TEXT NOT NULL, `SChiDescription` TEXT NOT NULL, `EngDescription` TEXT NOT NULL, `ChiContent` TEXT NOT NULL, `SChiContent` TEXT NOT NULL, `EngContent` TEXT NOT NULL, `Images` TEXT NOT NULL, `Phone` TEXT NOT NULL, `EngEventTitle` TEXT NOT NULL, `ChiEventTitle` TEXT NOT NULL, `SChiEventTitle` TEXT NOT NULL, `EventImage` TEXT NOT NULL, PRIMARY KEY(`BuildingNoticeId`))");
        // Keyed by UnitId alone, so there is one row per unit, and the building columns repeat for
        // each unit of a building.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OwnedProperty` (`BuildingId` TEXT NOT NULL, `ChiBuilding` TEXT NOT NULL, `EngBuilding` TEXT NOT NULL, `SChiBuilding` TEXT NOT NULL, `UnitId` TEXT NOT NULL, `ChiUnit` TEXT NOT NULL, `EngUnit` TEXT NOT NULL, `SChiUnit` TEXT NOT NULL, PRIMARY KEY(`UnitId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single master row holding the current hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Notice`");
        db.execSQL("DROP TABLE IF EXISTS `OwnedProperty`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised on it and before
        // callbacks see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // config.name names the database file; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the CREATE TABLE names so that change notifications reach observers
    // of either table.
    return new InvalidationTracker(this, "Notice", "OwnedProperty");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all, since endTransaction in finally rolls back if
      // either one fails.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Notice`");
      _db.execSQL("DELETE FROM `OwnedProperty`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes changes back to the main file.
      // VACUUM, which SQLite rejects inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converters its implementation declares, so Room can check them against
    // those registered on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NoticeDao.class, NoticeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OwnedPropertyDao.class, OwnedPropertyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NoticeDao getNoticeDao() {
    // The unlocked read serves later calls, and the second check under the lock stops two threads
    // from each building a NoticeDao_Impl.
    if (_noticeDao != null) {
      return _noticeDao;
    } else {
      synchronized(this) {
        if(_noticeDao == null) {
          _noticeDao = new NoticeDao_Impl(this);
        }
        return _noticeDao;
      }
    }
  }

  @Override
  public OwnedPropertyDao getOwnedPropertyDao() {
    if (_ownedPropertyDao != null) {
      return _ownedPropertyDao;
    } else {
      synchronized(this) {
        if(_ownedPropertyDao == null) {
          _ownedPropertyDao = new OwnedPropertyDao_Impl(this);
        }
        return _ownedPropertyDao;
      }
    }
  }
}
