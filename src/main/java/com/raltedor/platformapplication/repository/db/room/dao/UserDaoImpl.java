/*
 * Implements UserDao over Room by hand. An insert replaces any row with the same id, deleteAll
 * empties the Customer table, and both reads return only the first row through readCustomer. The
 * address list and the default address are turned into text by Converters on the way in and back
 * into objects on the way out. Each write runs in its own transaction, and observeCustomer re-runs
 * its query whenever Room reports a change to the Customer table.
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

import com.raltedor.platformapplication.repository.db.room.Converters;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;

import java.util.concurrent.Callable;

public final class UserDaoImpl implements UserDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Customer> insertAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public UserDaoImpl(RoomDatabase _database) {
    this.database = _database;
    // Built once and reused by every insert. INSERT OR REPLACE means a customer whose id already
    // exists overwrites that row instead of failing.
    this.insertAdapter = new EntityInsertionAdapter<Customer>(_database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Customer` (`id`,`name`,`email`,`phone`,`imageUrl`,`customerString`,`addresses`,`defaultAddress`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Customer value) {
        // Values are bound by position, in the order of the query's column list. id is a boxed
        // Long, so a null id is bound as NULL and is never unboxed.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        bindString(stmt, 2, value.name);
        bindString(stmt, 3, value.email);
        bindString(stmt, 4, value.phone);
        bindString(stmt, 5, value.imageUrl);
        bindString(stmt, 6, value.customerString);
        // These columns hold the text that Converters produces, and readCustomer turns it back
        // with the matching stringTo methods.
        bindString(stmt, 7, Converters.addressesToString(value.addresses));
        bindString(stmt, 8, Converters.addressToString(value.defaultAddress));
      }
    };
    // A shared compiled statement. Every acquire must be paired with a release so that later calls
    // can reuse it.
    this.deleteAllStatement = new SharedSQLiteStatement(_database) {
      @Override
      public String createQuery() {
        return "DELETE FROM Customer";
      }
    };
  }

  /**
   * SQLite's bindString rejects null, so null values go through bindNull instead.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final Customer customer) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId returns the row id. If the insert throws, setTransactionSuccessful is
      // skipped and the endTransaction in finally rolls the write back.
      long _result = insertAdapter.insertAndReturnId(customer);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released only after it ends, even when the
    // delete fails, so it always goes back to the shared slot.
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
  public Customer getCustomer() {
    // With more than one stored row, "limit 1" without an ORDER BY leaves SQLite to choose which
    // row comes back. The finally block closes the cursor and releases the query even when reading
    // throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Customer limit 1", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      return readCustomer(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Customer> observeCustomer() {
    // The query is acquired once and reused every time call() runs. It is released only when the
    // callable is finalized, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Customer limit 1", 0);
    // Room runs call() again each time its invalidation tracker reports a change to the Customer
    // table. The false argument means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"Customer"}, false, new Callable<Customer>() {
      @Override
      public Customer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readCustomer(_cursor);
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
   * The first row of the cursor, or null when it has none.
   */
  private static Customer readCustomer(Cursor _cursor) {
    // Column indexes are looked up before the cursor moves, so a missing column throws even when
    // the table is empty.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOfCustomerString = CursorUtil.getColumnIndexOrThrow(_cursor, "customerString");
    final int _cursorIndexOfAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "addresses");
    final int _cursorIndexOfDefaultAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAddress");
    if (!_cursor.moveToFirst()) {
      return null;
    }
    final Customer _customer = new Customer();
    // Only the first row is read, and any later rows in the cursor are ignored.
    _customer.id = _cursor.getLong(_cursorIndexOfId);
    _customer.name = _cursor.getString(_cursorIndexOfName);
    _customer.email = _cursor.getString(_cursorIndexOfEmail);
    _customer.phone = _cursor.getString(_cursorIndexOfPhone);
    _customer.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
    _customer.customerString = _cursor.getString(_cursorIndexOfCustomerString);
    _customer.addresses = Converters.stringToAddresses(_cursor.getString(_cursorIndexOfAddresses));
    _customer.defaultAddress = Converters.stringToAddress(_cursor.getString(_cursorIndexOfDefaultAddress));
    return _customer;
  }
}
