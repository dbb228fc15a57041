/*
 * Stores and reads Category rows through Room. insert writes 11 columns with insert-or-replace and
 * returns the row id, and clear deletes every row, each in its own transaction. getBySlug returns
 * the category with that slug whose name sorts first, or null. getByParentSlug returns all
 * categories with that parentSlug, sorted by name. subCategories passes through Converters in both
 * directions, and the reads run synchronously and release their query and cursor in finally.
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

import com.raltedor.platformapplication.repository.db.room.Converters;
import com.raltedor.platformapplication.repository.db.room.entity.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter and shared statement are built once and reused by each write.
 */
public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Used for transactions and for running the synchronous queries.
     */
    private final RoomDatabase db;

    /**
     * Its bind positions must stay in step with the column list in its INSERT.
     */
    private final EntityInsertionAdapter<Category> insertionAdapter;

    /**
     * Acquired and released around each clear call.
     */
    private final SharedSQLiteStatement deleteAllQuery;

    public CategoryDaoImpl(RoomDatabase __db) {
        db = __db;
        insertionAdapter = new EntityInsertionAdapter<Category>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                // id, productsCount, parentCatID and level are bound without a null branch; the
                // readers read them back as int.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                final String _tmp;
                // The subCategories value is stored as a single string from Converters. A null
                // result from the converter becomes SQL NULL.
                _tmp = Converters.fromSubCategories(value.getSubCategories());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                if (value.getSlug() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSlug());
                }
                stmt.bindLong(5, value.getProductsCount());
                stmt.bindLong(6, value.getParentCatID());
                stmt.bindLong(7, value.getLevel());
                if (value.getImageUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImageUrl());
                }
                if (value.getParentSlug() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getParentSlug());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDescription());
                }
                final int _tmp_1;
                // Stored as 1 or 0; the readers treat any nonzero value as true.
                _tmp_1 = value.isTag() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
            }

            @Override
            public String createQuery() {
                // A clash with an existing row on a unique key replaces that row instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `Category` (`id`,`name`,`subCategories`,`slug`,`productsCount`,`parentCatID`,`level`,`imageUrl`,`parentSlug`,`description`,`isTag`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        deleteAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Category";
            }
        };
    }

    @Override
    public void clear() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // returns to its holder even if the DELETE throws.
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
    public Long insert(Category category) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The primitive row id is boxed into the Long return, so this method does not return
            // null.
            long _result = insertionAdapter.insertAndReturnId(category);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Category getBySlug(String slug) {
        // When several rows share a slug, LIMIT 1 after ORDER BY name keeps the first by name. For
        // two rows named "Shoes" and "Bags" with the same slug, "Bags" is returned.
        final String _sql = "SELECT * FROM Category WHERE Category.slug = ? ORDER BY Category.name LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null slug binds SQL NULL, and "slug = NULL" is never true, so a null argument yields a
        // null result.
        if (slug == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slug);
        }
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfProductsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "productsCount");
            final int _cursorIndexOfParentCatID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatID");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfParentSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSlug");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIsTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isTag");
            final Category _result;
            // No matching row leaves the cursor empty, and the method returns null.
            if (_cursor.moveToFirst()) {
                final Category _item;
                // Category is built with its no-argument constructor and then filled field by
                // field through setters.
                _item = new Category();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                // Converters.toSubCategories reverses the fromSubCategories used in bind.
                _item.setSubCategories(Converters.toSubCategories(_cursor.getString(_cursorIndexOfSubCategories)));
                final String _tmpSlug;
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                _item.setSlug(_tmpSlug);
                final int _tmpProductsCount;
                _tmpProductsCount = _cursor.getInt(_cursorIndexOfProductsCount);
                _item.setProductsCount(_tmpProductsCount);
                final int _tmpParentCatID;
                _tmpParentCatID = _cursor.getInt(_cursorIndexOfParentCatID);
                _item.setParentCatID(_tmpParentCatID);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImageUrl(_tmpImageUrl);
                final String _tmpParentSlug;
                _tmpParentSlug = _cursor.getString(_cursorIndexOfParentSlug);
                _item.setParentSlug(_tmpParentSlug);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final boolean _tmpIsTag;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsTag);
                // Any nonzero integer reads as true, matching the 1/0 written in bind.
                _tmpIsTag = _tmp != 0;
                _item.setTag(_tmpIsTag);
                _result = _item;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the one-shot query are both released here, whether mapping succeeded
            // or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Category> getByParentSlug(String slug) {
        // Returns every row whose parentSlug equals the argument, sorted by name. A null argument
        // matches nothing, because = NULL is never true.
        final String _sql = "SELECT * FROM Category WHERE Category.parentSlug = ? ORDER BY Category.name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (slug == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slug);
        }
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfProductsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "productsCount");
            final int _cursorIndexOfParentCatID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatID");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfParentSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSlug");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIsTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isTag");
            // Pre-sized to the row count; no matches gives an empty list rather than null.
            final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category _item;
                _item = new Category();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                _item.setSubCategories(Converters.toSubCategories(_cursor.getString(_cursorIndexOfSubCategories)));
                final String _tmpSlug;
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                _item.setSlug(_tmpSlug);
                final int _tmpProductsCount;
                _tmpProductsCount = _cursor.getInt(_cursorIndexOfProductsCount);
                _item.setProductsCount(_tmpProductsCount);
                final int _tmpParentCatID;
                _tmpParentCatID = _cursor.getInt(_cursorIndexOfParentCatID);
                _item.setParentCatID(_tmpParentCatID);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImageUrl(_tmpImageUrl);
                final String _tmpParentSlug;
                _tmpParentSlug = _cursor.getString(_cursorIndexOfParentSlug);
                _item.setParentSlug(_tmpParentSlug);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final boolean _tmpIsTag;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsTag);
                _tmpIsTag = _tmp != 0;
                _item.setTag(_tmpIsTag);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and query are released after every call, since neither is reused.
            _cursor.close();
            _statement.release();
        }
    }
}
