/*
 * Stores footer links in the FooterLink table through the Room runtime. The constructor prepares
 * an insert-or-replace adapter and a reusable delete statement over the shared RoomDatabase. Each
 * write runs in its own transaction, and getAll maps every row back to a FooterLink through a
 * cursor that it always closes. Replacing the whole set takes deleteAll followed by insertAll, and
 * those are two separate transactions.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltedor.platformapplication.repository.db.room.entity.FooterLink;

import java.util.ArrayList;
import java.util.List;

public final class FooterLinkDaoImpl implements FooterLinkDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<FooterLink> insertAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public FooterLinkDaoImpl(RoomDatabase _database) {
    this.database = _database;
    this.insertAdapter = new EntityInsertionAdapter<FooterLink>(_database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique key overwrite the stored row instead of
        // aborting the batch.
        return "INSERT OR REPLACE INTO `FooterLink` (`id`,`name`,`image`,`url`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FooterLink value) {
        // The id is bound with bindLong and has no null branch; the three text columns below bind
        // SQL NULL when their value is absent.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(_database) {
      @Override
      public String createQuery() {
        return "DELETE FROM FooterLink";
      }
    };
  }

  @Override
  public void insertAll(final List<FooterLink> links) {
    // Throws if called from inside a suspending transaction, before any row is touched.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Every row goes in under one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back all of them, and an empty list writes nothing.
      insertAdapter.insert(links);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The compiled statement is borrowed from the SharedSQLiteStatement and handed back in
    // finally, so later calls reuse it.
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
  public List<FooterLink> getAll() {
    // The query object comes from a shared pool; it is released in finally, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FooterLink", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Presized to the row count, so an empty table gives an empty list, never null.
      final List<FooterLink> _result = new ArrayList<FooterLink>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new FooterLink(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfImage), _cursor.getString(_cursorIndexOfUrl)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
