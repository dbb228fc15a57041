/*
 * Builds Room statement objects for the Cache table from the supplied database. It has an
 * insert-or-replace of url, response, buildVersionCode and timestamp, a delete keyed on url, and
 * three shared statements: delete rows below a given buildVersionCode, delete every row, and
 * delete by url. The class declares no methods of its own, so nothing here runs those statements.
 */
package com.raltedor.platformapplication.repository.db.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltedor.platformapplication.repository.db.room.entity.Cache;

/**
 * Declared final and implementing CacheDao, but with no fields.
 */
public final class CacheDaoImpl implements CacheDao {


    public CacheDaoImpl(RoomDatabase __db) {
        // The adapters and statements below are created but not kept.
        new EntityInsertionAdapter<Cache>(__db) {
            // Fills placeholders 1 to 4 in the column order of the INSERT below. Each value is
            // checked for null first: bindLong takes a primitive, so unboxing a null number would
            // throw, and bindNull stores SQL NULL instead.
            @Override
            public void bind(SupportSQLiteStatement stmt, Cache value) {
                if (value.getUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUrl());
                }
                if (value.getResponse() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getResponse());
                }
                if (value.getBuildVersionCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getBuildVersionCode());
                }
                if (value.getTimestamp() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getTimestamp());
                }
            }


            @Override
            public String createQuery() {
                // If the new row clashes with an existing row on a unique key, SQLite deletes the
                // old row and inserts this one rather than failing.
                return "INSERT OR REPLACE INTO `Cache` (`url`,`response`,`buildVersionCode`,`timestamp`) VALUES (?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<Cache>(__db) {
            // Binds only url, the single placeholder of the DELETE, so no other field of the
            // passed entity affects which row is removed.
            @Override
            public void bind(SupportSQLiteStatement stmt, Cache value) {
                if (value.getUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUrl());
                }
            }


            @Override
            public String createQuery() {
                return "DELETE FROM `Cache` WHERE `url` = ?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With 5 bound, rows with buildVersionCode 3 or 4 are deleted and 5 or higher
                // stay; rows whose buildVersionCode is NULL also stay, because NULL < 5 is not
                // true in SQL.
                return "DELETE FROM Cache where buildVersionCode < ?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Cache";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The url placeholder is compared with =, so a bound NULL would match no row.
                return "DELETE FROM Cache where url = ? ";
            }
        };
    }

}
