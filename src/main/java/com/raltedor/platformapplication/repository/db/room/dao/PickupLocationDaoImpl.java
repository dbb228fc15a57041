/*
 * Stores pickup locations in the PickupLocation table. An insert-or-replace adapter and a reusable
 * delete statement do their writes inside transactions. Both reads run the same SELECT and share
 * readLocations to turn rows into PickupLocation objects. getAll reads once on the calling thread
 * and releases its query at the end. observeAll hands its query to the invalidation tracker, which
 * reruns it on each table change and releases it only when the Callable is garbage collected.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PickupLocationDaoImpl implements PickupLocationDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<PickupLocation> insertAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public PickupLocationDaoImpl(RoomDatabase _database) {
    this.database = _database;
    this.insertAdapter = new EntityInsertionAdapter<PickupLocation>(_database) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a location that clashes on a unique key overwrite the stored row instead
        // of failing the whole batch.
        return "INSERT OR REPLACE INTO `PickupLocation` (`id`,`name`,`address`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickupLocation value) {
        // Each field binds SQL NULL when absent, so a location with no id, name or address still
        // goes through bind.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.address == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.address);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(_database) {
      @Override
      public String createQuery() {
        return "DELETE FROM PickupLocation";
      }
    };
  }

  @Override
  public void insertAll(final List<PickupLocation> locations) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One transaction covers the whole list: a row that throws rolls back the rows written
      // before it.
      insertAdapter.insert(locations);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Throws before the statement is borrowed if called from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<PickupLocation> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PickupLocation", 0);
    // Checked before querying, so a blocking read inside a suspending transaction throws instead
    // of running.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The cursor and the pooled query are closed and released in finally, even when mapping a
      // row throws.
      return readLocations(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PickupLocation>> observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PickupLocation", 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"PickupLocation"}, false, new Callable<List<PickupLocation>>() {
      @Override
      public List<PickupLocation> call() throws Exception {
        // The cursor is closed after each run, but the query is kept, since the tracker calls this
        // again after every change.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readLocations(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Shared by both reads: column indexes are looked up by name once, and getColumnIndexOrThrow
   * throws if a column is missing from the result.
   */
  private static List<PickupLocation> readLocations(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    // Presized to the row count; a table with no rows gives an empty list, never null.
    final List<PickupLocation> _result = new ArrayList<PickupLocation>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new PickupLocation(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
          _cursor.getString(_cursorIndexOfAddress)));
    }
    return _result;
  }
}
