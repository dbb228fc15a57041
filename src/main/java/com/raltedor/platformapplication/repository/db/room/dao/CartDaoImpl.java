/*
 * Implements CartDao on a Room database. Writes go through one insert-or-replace adapter over 15
 * columns, one delete adapter keyed by id and one shared DELETE statement, each write wrapped in
 * its own transaction. getAll reads once on the calling thread, while getAllLive and the count and
 * total queries return LiveData from the invalidation tracker, which re-runs a Callable whenever
 * the cartitem table changes. One-shot reads release their RoomSQLiteQuery in finally. The
 * LiveData reads keep theirs for every re-run and release it only when the Callable is finalized.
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
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All adapters and the shared statement are created once in the constructor and reused by every
 * call on this instance.
 */
public final class CartDaoImpl implements CartDao {
    /**
     * Needed for transactions, queries and the invalidation tracker behind every LiveData method.
     */
    private final RoomDatabase db;
    /**
     * Reused by insert and insertAll; its bind positions must stay in step with the column list in
     * its INSERT.
     */
    private final EntityInsertionAdapter<CartItem> insertionAdapter;
    /**
     * Reused by delete and deleteAll; matches rows on id alone.
     */
    private final EntityDeletionOrUpdateAdapter<CartItem> deletionAdapter;
    /**
     * Reused by clear; acquired and released around each execution.
     */
    private final SharedSQLiteStatement deleteAllQuery;
    public CartDaoImpl(RoomDatabase __db) {
        db = __db;
        insertionAdapter = new EntityInsertionAdapter<CartItem>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, CartItem value) {
                // Nullable strings and boxed numbers are checked before binding. bindDouble and
                // bindLong take primitives and would throw on unboxing a null, and bindNull stores
                // SQL NULL instead.
                if (value.getImage() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImage());
                }
                final String _tmp;
                // The images list is stored as one string produced by Converters. If the converter
                // returns null, the column is stored as NULL.
                _tmp = Converters.fromStringList(value.getImages());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
                if (value.getMrp() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getMrp());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getDiscount());
                }
                if (value.getSellingPrice() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getSellingPrice());
                }
                // id, itemId and quantity are bound with no null branch, unlike the other numeric
                // fields.
                stmt.bindLong(7, value.getId());
                stmt.bindLong(8, value.getItemId());
                stmt.bindLong(9, value.getQuantity());
                if (value.getComment() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getComment());
                }
                if (value.getStock() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getStock());
                }
                if (value.getName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getName());
                }
                if (value.getFullName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFullName());
                }
                if (value.getBrand() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBrand());
                }
                final int _tmp_1;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers
                // turn any nonzero value back into true.
                _tmp_1 = value.isWishlisted() ? 1 : 0;
                stmt.bindLong(15, _tmp_1);
            }

            @Override
            public String createQuery() {
                // On a clash with an existing row on a unique key, the old row is replaced rather
                // than the insert failing. The 15 columns listed fix the placeholder indexes used
                // in bind above.
                return "INSERT OR REPLACE INTO `CartItem` (`image`,`images`,`url`,`mrp`,`discount`,`sellingPrice`,`id`,`itemId`,`quantity`,`comment`,`stock`,`name`,`fullName`,`brand`,`isWishlisted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, CartItem value) {
                // Only id is bound, so the other fields of the item passed in do not affect which
                // row is deleted.
                stmt.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `CartItem` WHERE `id` = ?";
            }
        };
        deleteAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM CartItem";
            }
        };
    }

    @Override
    public void insertAll(List<CartItem> cartItems) {
        // Room rejects this blocking call if it is made inside a suspending transaction; the check
        // runs before the transaction opens.
        db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if every insert succeeds. endTransaction in
        // finally then commits, or rolls back after an exception, so a list of 3 whose second item
        // fails leaves none of the 3 written.
        db.beginTransaction();
        try {
            insertionAdapter.insert(cartItems);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<CartItem> cartItems) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Runs the id-keyed DELETE once per item inside the one transaction; an id with no
            // matching row deletes nothing.
            deletionAdapter.handleMultiple(cartItems);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(CartItem cartItem) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Same commit-or-roll-back pattern as deleteAll, for one item.
            deletionAdapter.handle(cartItem);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<Double> getTotalSellingPrice() {
        // The total is computed from mrp and discount, not from the stored sellingPrice column.
        // With rows (mrp 100, discount 20, quantity 2) and (mrp 50, discount 0, quantity 1) it
        // gives 80*2 + 50 = 210. A row with NULL mrp or discount yields NULL, which SUM skips, and
        // an empty table gives NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select SUM((mrp - discount) * quantity) from cartitem", 0);
        // The tracker re-runs the Callable whenever the cartitem table is invalidated; false means
        // the query is not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"cartitem"}, false, new Callable<Double>() {
            @Override
            public Double call() throws Exception {
                Cursor _cursor = DBUtil.query(db, _statement, false, null);

                try {
                    final Double _result;
                    // An aggregate SELECT returns one row, and SUM over no rows is NULL. The
                    // isNull branch turns that into a null LiveData value for an empty cart rather
                    // than 0.0.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getDouble(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement must survive every re-run of call, so it is returned to Room's pool
            // only when this Callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Double> getTotalDiscount() {
        // Discount per unit times quantity, summed: discount 20 with quantity 2 plus discount 5
        // with quantity 3 gives 55. An empty table or all-NULL discounts give a null value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select SUM(discount * quantity) from cartitem", 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"cartitem"}, false, new Callable<Double>() {
            @Override
            public Double call() throws Exception {
                Cursor _cursor = DBUtil.query(db, _statement, false, null);

                try {
                    final Double _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getDouble(0);
                        }
                    } else {
                        _result = null;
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

    @Override
    public LiveData<Double> getTotalMrp() {
        // MRP per unit times quantity, summed: mrp 100 with quantity 2 plus mrp 50 with quantity 1
        // gives 250; empty gives null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select SUM(mrp *  quantity) from cartitem", 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"cartitem"}, false, new Callable<Double>() {
            @Override
            public Double call() throws Exception {
                Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Double _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getDouble(0);
                        }
                    } else {
                        _result = null;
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

    @Override
    public void clear() {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens. It is released in finally
        // after endTransaction, so it goes back to its holder even if the DELETE throws.
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public LiveData<Integer> getCount() {
        // count(*) returns one row that is never NULL, so the value is 0 for an empty cart rather
        // than null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from cartitem", 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"cartitem"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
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

    @Override
    public long insert(CartItem cartItems) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row. Under REPLACE, a clashing old row is
            // removed first and this id belongs to the new row.
            long _result = insertionAdapter.insertAndReturnId(cartItems);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<CartItem> getAll() {
        // Runs synchronously on the calling thread. The query is used once, so it is released in
        // the finally below together with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cartitem", 0);
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are found by name rather than position, and a missing column throws here
            // before any row is read.
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfIsWishlisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isWishlisted");
            // Pre-sized to the row count; an empty table returns an empty list, not null.
            final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CartItem _item;
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                final ArrayList<String> _tmpImages;
                // Converters.toStringList reverses the fromStringList used in bind, turning the
                // stored string back into a list.
                _tmpImages = Converters.toStringList(_cursor.getString(_cursorIndexOfImages));

                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final Double _tmpMrp;
                // Nullable numeric columns are tested with isNull first, so a stored NULL stays
                // null instead of being read as a number.
                if (_cursor.isNull(_cursorIndexOfMrp)) {
                    _tmpMrp = null;
                } else {
                    _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
                }
                final Double _tmpDiscount;
                if (_cursor.isNull(_cursorIndexOfDiscount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                }
                final long _tmpId;
                // id, itemId and quantity are read with no NULL check, matching how bind writes
                // them without a null branch.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                final Long _tmpStock;
                if (_cursor.isNull(_cursorIndexOfStock)) {
                    _tmpStock = null;
                } else {
                    _tmpStock = _cursor.getLong(_cursorIndexOfStock);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpFullName;
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                final String _tmpBrand;
                _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                // The constructor takes 13 of the 15 columns. sellingPrice and isWishlisted are
                // applied afterward through setters, so the stored values override whatever the
                // constructor sets for them.
                _item = new CartItem(_tmpId,_tmpItemId,_tmpQuantity,_tmpComment,_tmpStock,_tmpName,_tmpFullName,_tmpImages,_tmpImage,_tmpUrl,_tmpMrp,_tmpDiscount,_tmpBrand);
                final Double _tmpSellingPrice;
                if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
                    _tmpSellingPrice = null;
                } else {
                    _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
                }
                _item.setSellingPrice(_tmpSellingPrice);
                final boolean _tmpIsWishlisted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsWishlisted);
                // Any nonzero integer reads as true, matching the 1/0 written in bind.
                _tmpIsWishlisted = _tmp != 0;
                _item.setWishlisted(_tmpIsWishlisted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<CartItem>> getAllLive() {
        // Maps rows exactly as getAll does, but inside a Callable that the tracker re-runs on each
        // change to cartitem. The statement is therefore kept for all runs and released in
        // finalize rather than after one read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cartitem", 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"cartitem"}, false, new Callable<List<CartItem>>() {
            @Override
            public List<CartItem> call() throws Exception {
                Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                    final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
                    final int _cursorIndexOfIsWishlisted = CursorUtil.getColumnIndexOrThrow(_cursor, "isWishlisted");
                    // Each run builds a fresh list, so observers get a new list per change.
                    final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CartItem _item;
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        final ArrayList<String> _tmpImages;
                        _tmpImages = Converters.toStringList(_cursor.getString(_cursorIndexOfImages));
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        final Double _tmpMrp;
                        if (_cursor.isNull(_cursorIndexOfMrp)) {
                            _tmpMrp = null;
                        } else {
                            _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
                        }
                        final Double _tmpDiscount;
                        if (_cursor.isNull(_cursorIndexOfDiscount)) {
                            _tmpDiscount = null;
                        } else {
                            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpItemId;
                        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                        final int _tmpQuantity;
                        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        final String _tmpComment;
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        final Long _tmpStock;
                        if (_cursor.isNull(_cursorIndexOfStock)) {
                            _tmpStock = null;
                        } else {
                            _tmpStock = _cursor.getLong(_cursorIndexOfStock);
                        }
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpFullName;
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        final String _tmpBrand;
                        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                        _item = new CartItem(_tmpId,_tmpItemId,_tmpQuantity,_tmpComment,_tmpStock,_tmpName,_tmpFullName,_tmpImages,_tmpImage,_tmpUrl,_tmpMrp,_tmpDiscount,_tmpBrand);
                        final Double _tmpSellingPrice;
                        if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
                            _tmpSellingPrice = null;
                        } else {
                            _tmpSellingPrice = _cursor.getDouble(_cursorIndexOfSellingPrice);
                        }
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
                    // Only the cursor is closed per run; the statement is reused by the next run.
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
