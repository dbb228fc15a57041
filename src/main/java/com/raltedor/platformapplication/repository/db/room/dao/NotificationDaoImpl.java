/*
 * Keeps notifications in the Notification table. An insert-or-replace adapter returns the new row
 * id, a delete adapter removes a row by its entity's id, and two reusable statements either clear
 * the table or remove one id. Each write runs in its own transaction. The count and the list are
 * LiveData that the invalidation tracker reruns whenever the Notification table changes, so any
 * insert or delete here refreshes their observers.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltedor.platformapplication.repository.db.room.entity.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDaoImpl implements NotificationDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Notification> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<Notification> deleteAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  public NotificationDaoImpl(RoomDatabase _database) {
    this.database = _database;
    this.insertAdapter = new EntityInsertionAdapter<Notification>(_database) {
      @Override
      public String createQuery() {
        // Columns are bound by position, so this order must match bind below: id is the eighth
        // value and isSeen is stored as an integer.
        return "INSERT OR REPLACE INTO `Notification` (`title`,`description`,`imageUrl`,`timestamp`,`isSeen`,`deepLink`,`notificationType`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        if (value.title == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.title);
        }
        stmt.bindString(2, value.description);
        if (value.imageUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imageUrl);
        }
        stmt.bindLong(4, value.timestamp);
        // isSeen is written as 1 or 0; getNotifications reads any non-zero value back as true.
        stmt.bindLong(5, value.isSeen ? 1 : 0);
        if (value.deepLink == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.deepLink);
        }
        if (value.notificationType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.notificationType);
        }
        // A NULL id makes SQLite assign the next row id.
        if (value.id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.id);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Notification>(_database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Notification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(_database) {
      @Override
      public String createQuery() {
        return "DELETE FROM Notification";
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(_database) {
      @Override
      public String createQuery() {
        return "DELETE FROM Notification WHERE id = ?";
      }
    };
  }

  @Override
  public long insert(final Notification notification) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the written row; for a notification whose
      // id was null, this is the newly assigned id, and the passed object is not updated with it.
      long _result = insertAdapter.insertAndReturnId(notification);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final Notification notification) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the entity's id into DELETE ... WHERE id = ?; a null id binds NULL, and since
      // id = NULL is never true in SQL, no row is removed.
      deleteAdapter.handle(notification);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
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
  public void deleteById(final Long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    // A null id binds NULL, which matches no row, so the call deletes nothing rather than failing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<Integer> getNotificationCount() {
    // count(*) always yields exactly one row, so the 0 fallback below only covers a cursor that
    // cannot move to it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM Notification", 0);
    // The tracker reruns this Callable on a background executor whenever the Notification table is
    // invalidated; false means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is reused on every rerun, so it is released only when this Callable is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Notification>> getNotifications() {
    // DESC puts the largest timestamp first; rows with equal timestamps come back in no defined
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Notification ORDER BY timestamp DESC", 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
          final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
          final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The constructor takes six of the columns; isSeen and id are set on the object
            // afterwards.
            final Notification _item = new Notification(_cursor.getString(_cursorIndexOfTitle),
                _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfImageUrl),
                _cursor.getLong(_cursorIndexOfTimestamp), _cursor.getString(_cursorIndexOfDeepLink),
                _cursor.getString(_cursorIndexOfNotificationType));
            _item.isSeen = _cursor.getInt(_cursorIndexOfIsSeen) != 0;
            // Read with getLong, so the boxed id here is never null.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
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
}
