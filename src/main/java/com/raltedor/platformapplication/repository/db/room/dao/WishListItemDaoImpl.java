/*
 * Stores, lists and counts wish-list items in the WishListItem table through Room. Item fields are
 * bound one by one into a replacing insert. The image list is turned into text by Converters, and
 * the wished flag is stored as 1 or 0. Reads map every row back to a WishListItem, filling id,
 * selling price and the flag through setters after construction. Each write runs in its own
 * transaction, and both LiveData reads re-query whenever the table is invalidated.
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

import com.raltedor.platformapplication.repository.db.room.Converters;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WishListItemDaoImpl implements WishListItemDao {
  // Shared by all methods as the source of statements, transactions and the invalidation tracker.
  private final RoomDatabase database;

  // Used by both insertAll and insert. It replaces the stored row on a key conflict.
  private final EntityInsertionAdapter<WishListItem> insertAdapter;

  // Compiled once, reused by deleteAll and released after each use.
  private final SharedSQLiteStatement deleteAllStatement;

  public WishListItemDaoImpl(RoomDatabase _database) {
    this.database = _database;
    this.insertAdapter = new EntityInsertionAdapter<WishListItem>(_database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an item whose id is still 0 is not written
        // under key 0. An id such as 7 passes through unchanged and, on a conflict, replaces the
        // stored row with id 7.
        return "INSERT OR REPLACE INTO `WishListItem` (`id`,`itemId`,`image`,`images`,`mrp`,`discount`,`sellingPrice`,`quantity`,`name`,`brand`,`fullName`,`isWishlisted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WishListItem value) {
        // Primitive values are bound without null checks. The strings and the image list are
        // checked first and written as SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        // The whole list is stored in one text column, in the form Converters produces.
        final String _tmp = Converters.listToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Bind positions 5 to 8 must match mrp, discount, sellingPrice and quantity in the column
        // list of createQuery.
        stmt.bindDouble(5, value.getMrp());
        stmt.bindDouble(6, value.getDiscount());
        stmt.bindDouble(7, value.getSellingPrice());
        stmt.bindLong(8, value.getQuantity());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBrand());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFullName());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_1 = value.isWishlisted() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    new EntityDeletionOrUpdateAdapter<WishListItem>(_database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WishListItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WishListItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(_database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WishListItem";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<WishListItem> items) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insert(final WishListItem items) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(items);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement goes back to the pool even if the delete throws.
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
  public List<WishListItem> getAll() {
    final String _sql = "SELECT * FROM WishListItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read. Room's assertion rejects calls made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are resolved by name once per query, and each lookup throws if its column is
      // absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfIsWishlisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isWishlisted");
      // The list is presized to the row count. An empty table gives an empty list, not null.
      final List<WishListItem> _result = new ArrayList<WishListItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in cursor
      // order.
      while(_cursor.moveToNext()) {
        final Long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final ArrayList<String> _tmpImages;
        _tmpImages = Converters.stringToList(_cursor.getString(_cursorIndexOfImages));
        final Double _tmpMrp;
        _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
        final Double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        // The constructor takes nine values. id, sellingPrice and the wished flag are not among
        // them and are set right after.
        final WishListItem _item = new WishListItem(_tmpImage,_tmpImages,_tmpMrp,_tmpDiscount,_tmpItemId,_tmpQuantity,_tmpName,_tmpBrand,_tmpFullName);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final double _tmpSellingPrice;
        _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
        _item.setSellingPrice(_tmpSellingPrice);
        final boolean _tmpIsWishlisted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsWishlisted);
        // Any nonzero value reads as true: 1 or 2 give true, and 0 gives false. This matches the 1
        // or 0 written by bind.
        _tmpIsWishlisted = _tmp != 0;
        _item.setWishlisted(_tmpIsWishlisted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query, both on success and on exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WishListItem>> observeAll() {
    final String _sql = "SELECT * FROM WishListItem";
    // Acquired once and reused on every re-run. It is therefore released in finalize below, not
    // after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call whenever WishListItem is written, so observers get a fresh full list after
    // insert, insertAll or deleteAll.
    return database.getInvalidationTracker().createLiveData(new String[]{"WishListItem"}, false, new Callable<List<WishListItem>>() {
      @Override
      public List<WishListItem> call() throws Exception {
        // Same row mapping as getAll. Only the cursor is closed afterwards, so the query stays
        // usable.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfIsWishlisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isWishlisted");
          final List<WishListItem> _result = new ArrayList<WishListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final ArrayList<String> _tmpImages;
            _tmpImages = Converters.stringToList(_cursor.getString(_cursorIndexOfImages));
            final Double _tmpMrp;
            _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            final Double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final WishListItem _item = new WishListItem(_tmpImage,_tmpImages,_tmpMrp,_tmpDiscount,_tmpItemId,_tmpQuantity,_tmpName,_tmpBrand,_tmpFullName);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            final double _tmpSellingPrice;
            _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
            _item.setSellingPrice(_tmpSellingPrice);
            final boolean _tmpIsWishlisted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWishlisted);
            _tmpIsWishlisted = _tmp != 0;
            _item.setWishlisted(_tmpIsWishlisted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the shared query once this callable is finalized, when the LiveData can no longer
      // re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> observeCount() {
    // count(*) gives one row even for an empty table, holding 0 when nothing is stored.
    final String _sql = "SELECT count(*) from WishListItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits a new count each time the WishListItem table is invalidated, for example 3 and then 0
    // after deleteAll.
    return database.getInvalidationTracker().createLiveData(new String[]{"WishListItem"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // Null is emitted only if the cursor has no row or column 0 is NULL. Otherwise the count
          // is read as an int.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when this callable is finalized, after the LiveData can no
      // longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
