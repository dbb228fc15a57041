/*
 * Builds the SQLite open helper behind AppDatabase and hands out its DAOs. The open helper's
 * delegate creates the nine tables at version 11, drops them, and on open checks each table
 * against an expected TableInfo built by the table() helper, failing with the first table that
 * differs. The TABLES list ties together dropping, clearing and the invalidation tracker, so all
 * three act on the same set of tables. Each DAO is built lazily, at most once per database
 * instance, with double-checked locking on a volatile field. clearAllTables empties every table in
 * one transaction, then checkpoints the write-ahead log and compacts the file.
 */
package com.raltedor.platformapplication.repository.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.raltedor.platformapplication.repository.db.room.dao.CacheDao;
import com.raltedor.platformapplication.repository.db.room.dao.CacheDaoImpl;
import com.raltedor.platformapplication.repository.db.room.dao.CartDao;
import com.raltedor.platformapplication.repository.db.room.dao.CartDaoImpl;
import com.raltedor.platformapplication.repository.db.room.dao.CategoryDao;
import com.raltedor.platformapplication.repository.db.room.dao.CategoryDaoImpl;
import com.raltedor.platformapplication.repository.db.room.dao.FooterLinkDao;
import com.raltedor.platformapplication.repository.db.room.dao.FooterLinkDaoImpl;
import com.raltedor.platformapplication.repository.db.room.dao.NotificationDao;
import com.raltedor.platformapplication.repository.db.room.dao.NotificationDaoImpl;
import com.raltedor.platformapplication.repository.db.room.dao.PickupLocationDao;
import com.raltedor.platformapplication.repository.db.room.dao.PickupLocationDaoImpl;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressDaoImpl;
import com.raltedor.platformapplication.repository.db.room.dao.UserDao;
import com.raltedor.platformapplication.repository.db.room.dao.UserDaoImpl;
import com.raltedor.platformapplication.repository.db.room.dao.WishListItemDao;
import com.raltedor.platformapplication.repository.db.room.dao.WishListItemDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The database Room loads by name for AppDatabase, written in the shape Room generates: the
 * version-11 schema that the migrations lead to, its validation, and the DAO implementations.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Drives dropAllTables, clearAllTables and the invalidation tracker, so a table added to
   * createAllTables must also be listed here or it will not be dropped, emptied or observed for
   * changes.
   */
  private static final String[] TABLES = {"CartItem", "Customer", "StoreAddress", "PickupLocation", "Cache",
      "WishListItem", "Category", "FooterLink", "Notification"};

  /**
   * Volatile so that a DAO assigned inside the synchronized block is seen by threads that read the
   * field without taking the lock.
   */
  private volatile UserDao _userDao;

  private volatile StoreAddressDao _storeAddressDao;

  private volatile CartDao _cartDao;

  private volatile PickupLocationDao _pickupLocationDao;

  private volatile CacheDao _cacheDao;

  private volatile WishListItemDao _wishListItemDao;

  private volatile CategoryDao _categoryDao;

  private volatile FooterLinkDao _footerLinkDao;

  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 11 is the schema version Room compares with the one stored in the
    // database file to decide between creating, migrating or just opening it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column's type, NOT NULL and DEFAULT here must agree with its table() entry in
        // onValidateSchema, since opening an existing database compares the two column by column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CartItem` (`image` TEXT, `images` TEXT, `url` TEXT, `mrp` REAL, `discount` REAL, `sellingPrice` REAL, `id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `comment` TEXT DEFAULT '', `stock` INTEGER, `name` TEXT, `fullName` TEXT, `brand` TEXT DEFAULT '', `isWishlisted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `phone` TEXT, `imageUrl` TEXT, `customerString` TEXT DEFAULT '', `addresses` TEXT, `defaultAddress` TEXT, PRIMARY KEY(`id`))");
        // The only key declared AUTOINCREMENT without NOT NULL, so an insert with no id gets the
        // next row id; its validation entry uses key code 2 for this nullable primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoreAddress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pickupLocation` TEXT, `customerDeliveryAddress` TEXT, `serviceableStore` TEXT, `deliveryType` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PickupLocation` (`id` INTEGER NOT NULL, `name` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the url text rather than a number, so one row is kept per url.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cache` (`url` TEXT NOT NULL, `response` TEXT, `buildVersionCode` INTEGER, `timestamp` INTEGER, PRIMARY KEY(`url`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WishListItem` (`image` TEXT, `images` TEXT, `mrp` REAL NOT NULL, `discount` REAL NOT NULL, `sellingPrice` REAL NOT NULL, `itemId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `fullName` TEXT, `name` TEXT, `brand` TEXT, `isWishlisted` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT, `subCategories` TEXT, `slug` TEXT, `productsCount` INTEGER NOT NULL, `parentCatID` INTEGER NOT NULL, `level` INTEGER NOT NULL, `imageUrl` TEXT, `parentSlug` TEXT, `description` TEXT, `isTag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FooterLink` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        // timestamp and isSeen default to 0, which the validation entries repeat as the string
        // "0".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`title` TEXT, `description` TEXT NOT NULL, `imageUrl` TEXT, `timestamp` INTEGER NOT NULL DEFAULT 0, `isSeen` INTEGER NOT NULL DEFAULT 0, `deepLink` TEXT, `notificationType` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Backticks quote each name; the names come only from the fixed TABLES array.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      // Left empty: nothing needs to run after the tables are first created.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection and sets up the invalidation tracker on it; observers of
        // these tables rely on the tracker to be told of changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The shape each table must have, in the four-values-per-column form that table() reads;
        // the order of columns inside a group does not matter because they go into a map by name.
        final TableInfo[] _expected = {
            table("CartItem", "image", "TEXT", 0, null, "images", "TEXT", 0, null, "url", "TEXT", 0, null,
                "mrp", "REAL", 0, null, "discount", "REAL", 0, null, "sellingPrice", "REAL", 0, null,
                "id", "INTEGER", 1, null, "itemId", "INTEGER", -1, null, "quantity", "INTEGER", -1, null,
                "comment", "TEXT", 0, "''", "stock", "INTEGER", 0, null, "name", "TEXT", 0, null,
                "fullName", "TEXT", 0, null, "brand", "TEXT", 0, "''", "isWishlisted", "INTEGER", -1, "0"),
            table("Customer", "id", "INTEGER", 1, null, "name", "TEXT", 0, null, "email", "TEXT", 0, null,
                "phone", "TEXT", 0, null, "imageUrl", "TEXT", 0, null, "customerString", "TEXT", 0, "''",
                "addresses", "TEXT", 0, null, "defaultAddress", "TEXT", 0, null),
            table("StoreAddress", "id", "INTEGER", 2, null, "pickupLocation", "TEXT", 0, null,
                "customerDeliveryAddress", "TEXT", 0, null, "serviceableStore", "TEXT", 0, null,
                "deliveryType", "TEXT", 0, null),
            table("PickupLocation", "id", "INTEGER", 1, null, "name", "TEXT", 0, null, "address", "TEXT", 0, null),
            table("Cache", "url", "TEXT", 1, null, "response", "TEXT", 0, null, "buildVersionCode", "INTEGER", 0, null,
                "timestamp", "INTEGER", 0, null),
            table("WishListItem", "image", "TEXT", 0, null, "images", "TEXT", 0, null, "mrp", "REAL", -1, null,
                "discount", "REAL", -1, null, "sellingPrice", "REAL", -1, null, "itemId", "INTEGER", -1, null,
                "quantity", "INTEGER", -1, null, "fullName", "TEXT", 0, null, "name", "TEXT", 0, null,
                "brand", "TEXT", 0, null, "isWishlisted", "INTEGER", -1, null, "id", "INTEGER", 1, null),
            table("Category", "id", "INTEGER", 1, null, "name", "TEXT", 0, null, "subCategories", "TEXT", 0, null,
                "slug", "TEXT", 0, null, "productsCount", "INTEGER", -1, null, "parentCatID", "INTEGER", -1, null,
                "level", "INTEGER", -1, null, "imageUrl", "TEXT", 0, null, "parentSlug", "TEXT", 0, null,
                "description", "TEXT", 0, null, "isTag", "INTEGER", -1, "0"),
            table("FooterLink", "id", "INTEGER", 1, null, "name", "TEXT", 0, null, "image", "TEXT", 0, null,
                "url", "TEXT", 0, null),
            table("Notification", "title", "TEXT", 0, null, "description", "TEXT", -1, null, "imageUrl", "TEXT", 0, null,
                "timestamp", "INTEGER", -1, "0", "isSeen", "INTEGER", -1, "0", "deepLink", "TEXT", 0, null,
                "notificationType", "TEXT", 0, null, "id", "INTEGER", 1, null)
        };
        // Reads each table's real shape from the database and stops at the first mismatch, so a
        // message names only one table even when several differ.
        for (TableInfo _info : _expected) {
          final TableInfo _existing = TableInfo.read(_db, _info.name);
          if (!_info.equals(_existing)) {
            // The message holds the table name, the database class, and both the expected and the
            // found shape, so the failing column can be found by comparing the two.
            return new RoomOpenHelper.ValidationResult(false, _info.name + "(" + AppDatabase.class.getName() + ").\n"
                + " Expected:\n" + _info + "\n"
                + " Found:\n" + _existing);
          }
        }
        // Every table matched, so Room opens the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "75d4487febd0ed888a8bb76e1efab62f", "75d4487febd0ed888a8bb76e1efab62f");
    // configuration.name is the database name given to Room's builder; the callback above receives
    // the create, open and validate events for that database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from Room's configuration makes the helper; the database itself is opened later,
    // on first use.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * The expected shape of a table from groups of four: name, type, key (1 = primary key,
   * 2 = nullable primary key, -1 = NOT NULL, 0 = nullable) and default value.
   */
  private static TableInfo table(String name, Object... columns) {
    // Sized to the column count: each column takes four array slots, so 20 values make 5 columns.
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length / 4);
    // Steps four slots at a time, so the argument count must be a multiple of four or the last
    // group's reads run past the array and throw.
    for (int i = 0; i < columns.length; i += 4) {
      final String _name = (String) columns[i];
      // The key codes arrive autoboxed, so they are unboxed here as Integer.
      final int _key = (Integer) columns[i + 2];
      // NOT NULL for codes 1 and -1, primary-key position 1 for codes 1 and 2; for example ("id",
      // "INTEGER", 2, null) gives a nullable column at key position 1, and ("name", "TEXT", 0,
      // null) a nullable non-key column.
      _columns.put(_name, new TableInfo.Column(_name, (String) columns[i + 1], _key == 1 || _key == -1,
          _key > 0 ? 1 : 0, (String) columns[i + 3], TableInfo.CREATED_FROM_ENTITY));
    }
    // No foreign keys or indices are expected for any table.
    return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or view-to-table mappings, so the tracker watches exactly the tables in
    // TABLES.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this runs on the main thread, unless main-thread queries were allowed
    // when the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletions share one transaction, so a failure part way leaves every table as it was.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended, so the cleared pages are written from the log into
      // the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    // Fast path without the lock once the DAO exists; the second null check inside the lock keeps
    // two threads from each building one.
    if (_userDao != null) {
      return _userDao;
    }
    synchronized(this) {
      if (_userDao == null) {
        _userDao = new UserDaoImpl(this);
      }
      return _userDao;
    }
  }

  @Override
  public StoreAddressDao getStoreAddressDao() {
    if (_storeAddressDao != null) {
      return _storeAddressDao;
    }
    synchronized(this) {
      if (_storeAddressDao == null) {
        _storeAddressDao = new StoreAddressDaoImpl(this);
      }
      return _storeAddressDao;
    }
  }

  /**
   * Overrides AppDatabase's getCartItemDao, with the same lazy single-instance pattern as
   * getUserDao, keeping the DAO in _cartDao.
   */
  @Override
  public CartDao getCartItemDao() {
    if (_cartDao != null) {
      return _cartDao;
    }
    synchronized(this) {
      if (_cartDao == null) {
        _cartDao = new CartDaoImpl(this);
      }
      return _cartDao;
    }
  }

  @Override
  public PickupLocationDao getPickupLocationDao() {
    if (_pickupLocationDao != null) {
      return _pickupLocationDao;
    }
    synchronized(this) {
      if (_pickupLocationDao == null) {
        _pickupLocationDao = new PickupLocationDaoImpl(this);
      }
      return _pickupLocationDao;
    }
  }

  @Override
  public CacheDao getCacheDao() {
    if (_cacheDao != null) {
      return _cacheDao;
    }
    synchronized(this) {
      if (_cacheDao == null) {
        _cacheDao = new CacheDaoImpl(this);
      }
      return _cacheDao;
    }
  }

  @Override
  public WishListItemDao getWishListItemDao() {
    if (_wishListItemDao != null) {
      return _wishListItemDao;
    }
    synchronized(this) {
      if (_wishListItemDao == null) {
        _wishListItemDao = new WishListItemDaoImpl(this);
      }
      return _wishListItemDao;
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    }
    synchronized(this) {
      if (_categoryDao == null) {
        _categoryDao = new CategoryDaoImpl(this);
      }
      return _categoryDao;
    }
  }

  @Override
  public FooterLinkDao getFooterLinkDao() {
    if (_footerLinkDao != null) {
      return _footerLinkDao;
    }
    synchronized(this) {
      if (_footerLinkDao == null) {
        _footerLinkDao = new FooterLinkDaoImpl(this);
      }
      return _footerLinkDao;
    }
  }

  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    }
    synchronized(this) {
      if (_notificationDao == null) {
        // Each DAO is built with this database instance; adding a DAO needs its own volatile field
        // and a getter in this pattern, and its table in TABLES.
        _notificationDao = new NotificationDaoImpl(this);
      }
      return _notificationDao;
    }
  }
}
