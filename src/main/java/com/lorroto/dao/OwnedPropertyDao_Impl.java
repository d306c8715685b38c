/*
 * Stores and reads OwnedProperty rows in the Room table OwnedProperty, each row holding eight
 * string columns. Writes go through one insertion adapter, which replaces conflicting rows, and
 * one shared DELETE statement. Each write runs inside a transaction on __db that commits only if
 * setTransactionSuccessful is reached. Reads map cursor columns by name into OwnedProperty
 * objects. The Sync readers query once on the calling thread, while the Async readers wrap the
 * same query in an RxJava Flowable that reruns whenever Room reports the OwnedProperty table as
 * changed.
 */
package com.lorroto.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorroto.model.OwnedProperty;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All members share __db; the adapter and the delete statement are built once in the constructor
 * and reused on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OwnedPropertyDao_Impl implements OwnedPropertyDao {
  private final RoomDatabase __db;

  // Rebinds one INSERT for each entity, so insert and insertAll share the same statement.
  private final EntityInsertionAdapter<OwnedProperty> __insertionAdapterOfOwnedProperty;

  // Shared by deleteAllSync and deleteAllAsync; acquire hands out one reusable compiled statement,
  // so every acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSync;

  public OwnedPropertyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOwnedProperty = new EntityInsertionAdapter<OwnedProperty>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that violates the table's primary key or a unique constraint
        // replaces the stored row instead of aborting the insert. The eight placeholders match the
        // binds below by position.
        return "INSERT OR REPLACE INTO `OwnedProperty` (`BuildingId`,`ChiBuilding`,`EngBuilding`,`SChiBuilding`,`UnitId`,`ChiUnit`,`EngUnit`,`SChiUnit`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final OwnedProperty value) {
        // Every column goes through bindString, so each getter must return a non-null String;
        // Android statement binding rejects null and the insert would throw.
        stmt.bindString(1, value.getBuildingId());
        stmt.bindString(2, value.getChiBuilding());
        stmt.bindString(3, value.getEngBuilding());
        stmt.bindString(4, value.getSChiBuilding());
        stmt.bindString(5, value.getUnitId());
        stmt.bindString(6, value.getChiUnit());
        stmt.bindString(7, value.getEngUnit());
        stmt.bindString(8, value.getSChiUnit());
      }
    };
    // The DELETE has no WHERE clause, so it empties the whole table. No arguments are bound, which
    // lets the same compiled statement be reused unchanged.
    this.__preparedStmtOfDeleteAllSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OwnedProperty";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OwnedProperty data) {
    // Fails fast when called from inside a coroutine-based Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back.
      __insertionAdapterOfOwnedProperty.insert(data);
      // Reached only when the insert did not throw; without it, endTransaction would roll back
      // even a successful insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<OwnedProperty> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction. With three items where the second fails, none of
      // the three stay stored; an empty list simply commits nothing.
      __insertionAdapterOfOwnedProperty.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsert(final List<OwnedProperty> data) {
    // Room transactions nest, so any transaction begun by DAO calls that the default
    // implementation makes on this instance joins this outer one, and all of its writes commit or
    // roll back together.
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction
      OwnedPropertyDao.DefaultImpls.deleteAndInsert(this, data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllSync() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE; the outer finally block returns it even if the transaction
    // or the statement throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSync.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports the number of rows removed: with five stored rows this
        // returns 5, and on an empty table 0.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // Returning inside the try still runs endTransaction and release, after the commit mark
        // has been set.
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSync.release(_stmt);
    }
  }

  @Override
  public void deleteAllAsync() {
    __db.assertNotSuspendingTransaction();
    // Uses the same statement and transaction as deleteAllSync; the deleted-row count is
    // discarded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSync.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSync.release(_stmt);
    }
  }

  @Override
  public List<OwnedProperty> getAllSync() {
    final String _sql = "SELECT * FROM OwnedProperty";
    // Borrows a pooled query object sized for zero bind arguments; release in the finally block
    // returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queries without copying the cursor and with no cancellation signal; the finally block closes
    // the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong index.
      final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildingId");
      final int _cursorIndexOfChiBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiBuilding");
      final int _cursorIndexOfEngBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "EngBuilding");
      final int _cursorIndexOfSChiBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiBuilding");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitId");
      final int _cursorIndexOfChiUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiUnit");
      final int _cursorIndexOfEngUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "EngUnit");
      final int _cursorIndexOfSChiUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiUnit");
      // Presizes the list to the row count; an empty table yields an empty list, never null.
      final List<OwnedProperty> _result = new ArrayList<OwnedProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OwnedProperty _item;
        final String _tmpBuildingId;
        // SQL NULL becomes a Java null rather than being passed to getString; the same check
        // repeats for each of the eight columns.
        if (_cursor.isNull(_cursorIndexOfBuildingId)) {
          _tmpBuildingId = null;
        } else {
          _tmpBuildingId = _cursor.getString(_cursorIndexOfBuildingId);
        }
        final String _tmpChiBuilding;
        if (_cursor.isNull(_cursorIndexOfChiBuilding)) {
          _tmpChiBuilding = null;
        } else {
          _tmpChiBuilding = _cursor.getString(_cursorIndexOfChiBuilding);
        }
        final String _tmpEngBuilding;
        if (_cursor.isNull(_cursorIndexOfEngBuilding)) {
          _tmpEngBuilding = null;
        } else {
          _tmpEngBuilding = _cursor.getString(_cursorIndexOfEngBuilding);
        }
        final String _tmpSChiBuilding;
        if (_cursor.isNull(_cursorIndexOfSChiBuilding)) {
          _tmpSChiBuilding = null;
        } else {
          _tmpSChiBuilding = _cursor.getString(_cursorIndexOfSChiBuilding);
        }
        final String _tmpUnitId;
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null;
        } else {
          _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
        }
        final String _tmpChiUnit;
        if (_cursor.isNull(_cursorIndexOfChiUnit)) {
          _tmpChiUnit = null;
        } else {
          _tmpChiUnit = _cursor.getString(_cursorIndexOfChiUnit);
        }
        final String _tmpEngUnit;
        if (_cursor.isNull(_cursorIndexOfEngUnit)) {
          _tmpEngUnit = null;
        } else {
          _tmpEngUnit = _cursor.getString(_cursorIndexOfEngUnit);
        }
        final String _tmpSChiUnit;
        if (_cursor.isNull(_cursorIndexOfSChiUnit)) {
          _tmpSChiUnit = null;
        } else {
          _tmpSChiUnit = _cursor.getString(_cursorIndexOfSChiUnit);
        }
        // Constructor arguments follow the table's column order, the same order the insert binds.
        _item = new OwnedProperty(_tmpBuildingId,_tmpChiBuilding,_tmpEngBuilding,_tmpSChiBuilding,_tmpUnitId,_tmpChiUnit,_tmpEngUnit,_tmpSChiUnit);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exception, closing the cursor and returning the query
      // object to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<OwnedProperty>> getAllAsync() {
    final String _sql = "SELECT * FROM OwnedProperty";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom reruns the callable on subscription and whenever OwnedProperty is written through
    // __db, emitting a fresh list each time. The false argument means the query is not wrapped in
    // a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"OwnedProperty"}, new Callable<List<OwnedProperty>>() {
      @Override
      public List<OwnedProperty> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildingId");
          final int _cursorIndexOfChiBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiBuilding");
          final int _cursorIndexOfEngBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "EngBuilding");
          final int _cursorIndexOfSChiBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiBuilding");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitId");
          final int _cursorIndexOfChiUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiUnit");
          final int _cursorIndexOfEngUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "EngUnit");
          final int _cursorIndexOfSChiUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiUnit");
          // The mapping repeats getAllSync column for column; a change to one must be mirrored in
          // the other and in the two single-row readers.
          final List<OwnedProperty> _result = new ArrayList<OwnedProperty>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OwnedProperty _item;
            final String _tmpBuildingId;
            if (_cursor.isNull(_cursorIndexOfBuildingId)) {
              _tmpBuildingId = null;
            } else {
              _tmpBuildingId = _cursor.getString(_cursorIndexOfBuildingId);
            }
            final String _tmpChiBuilding;
            if (_cursor.isNull(_cursorIndexOfChiBuilding)) {
              _tmpChiBuilding = null;
            } else {
              _tmpChiBuilding = _cursor.getString(_cursorIndexOfChiBuilding);
            }
            final String _tmpEngBuilding;
            if (_cursor.isNull(_cursorIndexOfEngBuilding)) {
              _tmpEngBuilding = null;
            } else {
              _tmpEngBuilding = _cursor.getString(_cursorIndexOfEngBuilding);
            }
            final String _tmpSChiBuilding;
            if (_cursor.isNull(_cursorIndexOfSChiBuilding)) {
              _tmpSChiBuilding = null;
            } else {
              _tmpSChiBuilding = _cursor.getString(_cursorIndexOfSChiBuilding);
            }
            final String _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            }
            final String _tmpChiUnit;
            if (_cursor.isNull(_cursorIndexOfChiUnit)) {
              _tmpChiUnit = null;
            } else {
              _tmpChiUnit = _cursor.getString(_cursorIndexOfChiUnit);
            }
            final String _tmpEngUnit;
            if (_cursor.isNull(_cursorIndexOfEngUnit)) {
              _tmpEngUnit = null;
            } else {
              _tmpEngUnit = _cursor.getString(_cursorIndexOfEngUnit);
            }
            final String _tmpSChiUnit;
            if (_cursor.isNull(_cursorIndexOfSChiUnit)) {
              _tmpSChiUnit = null;
            } else {
              _tmpSChiUnit = _cursor.getString(_cursorIndexOfSChiUnit);
            }
            _item = new OwnedProperty(_tmpBuildingId,_tmpChiBuilding,_tmpEngBuilding,_tmpSChiBuilding,_tmpUnitId,_tmpChiUnit,_tmpEngUnit,_tmpSChiUnit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement lives as long as this callable and goes back to the pool only when
      // the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public OwnedProperty getSync(final String unitId) {
    final String _sql = "SELECT * FROM OwnedProperty WHERE UnitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, unitId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildingId");
      final int _cursorIndexOfChiBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiBuilding");
      final int _cursorIndexOfEngBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "EngBuilding");
      final int _cursorIndexOfSChiBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiBuilding");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitId");
      final int _cursorIndexOfChiUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiUnit");
      final int _cursorIndexOfEngUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "EngUnit");
      final int _cursorIndexOfSChiUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiUnit");
      final OwnedProperty _result;
      // Only the first matching row is read. If several rows share the unitId the rest are
      // ignored, and with no match the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpBuildingId;
        if (_cursor.isNull(_cursorIndexOfBuildingId)) {
          _tmpBuildingId = null;
        } else {
          _tmpBuildingId = _cursor.getString(_cursorIndexOfBuildingId);
        }
        final String _tmpChiBuilding;
        if (_cursor.isNull(_cursorIndexOfChiBuilding)) {
          _tmpChiBuilding = null;
        } else {
          _tmpChiBuilding = _cursor.getString(_cursorIndexOfChiBuilding);
        }
        final String _tmpEngBuilding;
        if (_cursor.isNull(_cursorIndexOfEngBuilding)) {
          _tmpEngBuilding = null;
        } else {
          _tmpEngBuilding = _cursor.getString(_cursorIndexOfEngBuilding);
        }
        final String _tmpSChiBuilding;
        if (_cursor.isNull(_cursorIndexOfSChiBuilding)) {
          _tmpSChiBuilding = null;
        } else {
          _tmpSChiBuilding = _cursor.getString(_cursorIndexOfSChiBuilding);
        }
        final String _tmpUnitId;
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null;
        } else {
          _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
        }
        final String _tmpChiUnit;
        if (_cursor.isNull(_cursorIndexOfChiUnit)) {
          _tmpChiUnit = null;
        } else {
          _tmpChiUnit = _cursor.getString(_cursorIndexOfChiUnit);
        }
        final String _tmpEngUnit;
        if (_cursor.isNull(_cursorIndexOfEngUnit)) {
          _tmpEngUnit = null;
        } else {
          _tmpEngUnit = _cursor.getString(_cursorIndexOfEngUnit);
        }
        final String _tmpSChiUnit;
        if (_cursor.isNull(_cursorIndexOfSChiUnit)) {
          _tmpSChiUnit = null;
        } else {
          _tmpSChiUnit = _cursor.getString(_cursorIndexOfSChiUnit);
        }
        _result = new OwnedProperty(_tmpBuildingId,_tmpChiBuilding,_tmpEngBuilding,_tmpSChiBuilding,_tmpUnitId,_tmpChiUnit,_tmpEngUnit,_tmpSChiUnit);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<OwnedProperty> getAsync(final String unitId) {
    final String _sql = "SELECT * FROM OwnedProperty WHERE UnitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, unitId);
    // Like getAllAsync, reruns the lookup whenever the OwnedProperty table changes. unitId was
    // bound once above, so every rerun checks the same unit, and a missing row makes call() return
    // null.
    return RxRoom.createFlowable(__db, false, new String[]{"OwnedProperty"}, new Callable<OwnedProperty>() {
      @Override
      public OwnedProperty call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "BuildingId");
          final int _cursorIndexOfChiBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiBuilding");
          final int _cursorIndexOfEngBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "EngBuilding");
          final int _cursorIndexOfSChiBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiBuilding");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitId");
          final int _cursorIndexOfChiUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "ChiUnit");
          final int _cursorIndexOfEngUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "EngUnit");
          final int _cursorIndexOfSChiUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "SChiUnit");
          final OwnedProperty _result;
          if(_cursor.moveToFirst()) {
            final String _tmpBuildingId;
            if (_cursor.isNull(_cursorIndexOfBuildingId)) {
              _tmpBuildingId = null;
            } else {
              _tmpBuildingId = _cursor.getString(_cursorIndexOfBuildingId);
            }
            final String _tmpChiBuilding;
            if (_cursor.isNull(_cursorIndexOfChiBuilding)) {
              _tmpChiBuilding = null;
            } else {
              _tmpChiBuilding = _cursor.getString(_cursorIndexOfChiBuilding);
            }
            final String _tmpEngBuilding;
            if (_cursor.isNull(_cursorIndexOfEngBuilding)) {
              _tmpEngBuilding = null;
            } else {
              _tmpEngBuilding = _cursor.getString(_cursorIndexOfEngBuilding);
            }
            final String _tmpSChiBuilding;
            if (_cursor.isNull(_cursorIndexOfSChiBuilding)) {
              _tmpSChiBuilding = null;
            } else {
              _tmpSChiBuilding = _cursor.getString(_cursorIndexOfSChiBuilding);
            }
            final String _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            }
            final String _tmpChiUnit;
            if (_cursor.isNull(_cursorIndexOfChiUnit)) {
              _tmpChiUnit = null;
            } else {
              _tmpChiUnit = _cursor.getString(_cursorIndexOfChiUnit);
            }
            final String _tmpEngUnit;
            if (_cursor.isNull(_cursorIndexOfEngUnit)) {
              _tmpEngUnit = null;
            } else {
              _tmpEngUnit = _cursor.getString(_cursorIndexOfEngUnit);
            }
            final String _tmpSChiUnit;
            if (_cursor.isNull(_cursorIndexOfSChiUnit)) {
              _tmpSChiUnit = null;
            } else {
              _tmpSChiUnit = _cursor.getString(_cursorIndexOfSChiUnit);
            }
            _result = new OwnedProperty(_tmpBuildingId,_tmpChiBuilding,_tmpEngBuilding,_tmpSChiBuilding,_tmpUnitId,_tmpChiUnit,_tmpEngUnit,_tmpSChiUnit);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays bound for the next rerun
          // and is released in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps to a String, so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
