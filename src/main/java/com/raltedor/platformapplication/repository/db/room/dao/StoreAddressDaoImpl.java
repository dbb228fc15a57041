/*
 * Stores and reads a single store-address record in the StoreAddress table through Room. Writes
 * use a prepared insert that turns each nested object into text with Converters. Reads map the
 * first row back through the matching Converters parsers. Each write runs in its own transaction.
 * The two reads share one row mapping: a one-shot lookup, and a LiveData that re-runs the same
 * query whenever the table changes.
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

import com.raltedor.platformapplication.features.address.data.Address;
import com.raltedor.platformapplication.features.address.data.ServiceableStore;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.repository.db.room.Converters;
import com.raltedor.platformapplication.repository.db.room.entity.PickupLocation;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreAddressDaoImpl implements StoreAddressDao {
  // Database handle shared by every method. All statements, transactions and the invalidation
  // tracker come from it.
  private final RoomDatabase database;

  // Reusable insert that replaces any existing row on a key conflict, so saving again under an
  // existing id overwrites that row instead of failing.
  private final EntityInsertionAdapter<StoreAddress> insertAdapter;

  // Compiled once and reused by deleteAll. It must be released after every use so that the next
  // call can acquire it.
  private final SharedSQLiteStatement deleteAllStatement;

  public StoreAddressDaoImpl(RoomDatabase _database) {
    this.database = _database;
    this.insertAdapter = new EntityInsertionAdapter<StoreAddress>(_database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StoreAddress` (`id`,`pickupLocation`,`customerDeliveryAddress`,`serviceableStore`,`deliveryType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreAddress value) {
        // The boxed id may be null, so it is bound as SQL NULL instead of being unboxed, which
        // would throw a NullPointerException.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // Each object column is stored as the string Converters produces, and a null string is
        // bound as SQL NULL. Bind positions 2 to 5 must follow the column order in createQuery.
        final String _tmp = Converters.pickupLocationToString(value.pickupLocation);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = Converters.addressToString(value.customerDeliveryAddress);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = Converters.serviceableStoreToString(value.serviceableStore);
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = Converters.deliveryTypeToString(value.deliveryType);
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(_database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StoreAddress";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final StoreAddress address) {
    // Blocking call. Room's check rejects it when it is made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row. The transaction is marked
      // successful only after the insert, so an exception ends it with a rollback.
      long _result = insertAdapter.insertAndReturnId(address);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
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
  public StoreAddress getStoreAddress() {
    // With no ORDER BY, LIMIT 1 takes whichever row SQLite returns first. When only one row is
    // stored, it is that row.
    final String _sql = "SELECT * FROM StoreAddress limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // Plain cursor with no copying and no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up by name, and a missing column throws here instead of silently
      // reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPickupLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupLocation");
      final int _cursorIndexOfCustomerDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDeliveryAddress");
      final int _cursorIndexOfServiceableStore = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceableStore");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final StoreAddress _result;
      // On an empty table moveToFirst is false, and the method returns null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // The NULL check comes first because getLong has no way to return null for an absent id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final PickupLocation _tmpPickupLocation;
        _tmpPickupLocation = Converters.stringToPickupLocation(_cursor.getString(_cursorIndexOfPickupLocation));
        final Address _tmpCustomerDeliveryAddress;
        _tmpCustomerDeliveryAddress = Converters.stringToAddress(_cursor.getString(_cursorIndexOfCustomerDeliveryAddress));
        final ServiceableStore _tmpServiceableStore;
        _tmpServiceableStore = Converters.stringToServiceableStore(_cursor.getString(_cursorIndexOfServiceableStore));
        final DeliveryType _tmpDeliveryType;
        _tmpDeliveryType = Converters.stringToDeliveryType(_cursor.getString(_cursorIndexOfDeliveryType));
        _result = new StoreAddress(_tmpId,_tmpPickupLocation,_tmpCustomerDeliveryAddress,_tmpServiceableStore,_tmpDeliveryType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query, in that order, whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<StoreAddress> observeStoreAddress() {
    // The query is acquired once and reused by every re-run of the callable below.
    final String _sql = "SELECT * FROM StoreAddress limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs call whenever StoreAddress is written, for example by insert or
    // deleteAll here. The false flag means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"StoreAddress"}, false, new Callable<StoreAddress>() {
      @Override
      public StoreAddress call() throws Exception {
        // Uses the same mapping as getStoreAddress, so it emits null when the table is empty, for
        // example right after deleteAll.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPickupLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupLocation");
          final int _cursorIndexOfCustomerDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDeliveryAddress");
          final int _cursorIndexOfServiceableStore = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceableStore");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
          final StoreAddress _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final PickupLocation _tmpPickupLocation;
            _tmpPickupLocation = Converters.stringToPickupLocation(_cursor.getString(_cursorIndexOfPickupLocation));
            final Address _tmpCustomerDeliveryAddress;
            _tmpCustomerDeliveryAddress = Converters.stringToAddress(_cursor.getString(_cursorIndexOfCustomerDeliveryAddress));
            final ServiceableStore _tmpServiceableStore;
            _tmpServiceableStore = Converters.stringToServiceableStore(_cursor.getString(_cursorIndexOfServiceableStore));
            final DeliveryType _tmpDeliveryType;
            _tmpDeliveryType = Converters.stringToDeliveryType(_cursor.getString(_cursorIndexOfDeliveryType));
            _result = new StoreAddress(_tmpId,_tmpPickupLocation,_tmpCustomerDeliveryAddress,_tmpServiceableStore,_tmpDeliveryType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query must survive for later re-runs.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, once the LiveData can
      // no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
