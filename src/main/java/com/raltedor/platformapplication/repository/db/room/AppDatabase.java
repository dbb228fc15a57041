/*
 * Room database for the app, stored in the file "platform" and exposing one DAO per table group.
 * getAppDatabase lazily builds a single shared instance and registers migrations that move the
 * schema one version at a time from 1 to 11. If Room finds no migration path, it drops and
 * recreates the tables.
 */
package com.raltedor.platformapplication.repository.db.room;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raltedor.platformapplication.repository.db.room.dao.CacheDao;
import com.raltedor.platformapplication.repository.db.room.dao.CartDao;
import com.raltedor.platformapplication.repository.db.room.dao.CategoryDao;
import com.raltedor.platformapplication.repository.db.room.dao.FooterLinkDao;
import com.raltedor.platformapplication.repository.db.room.dao.NotificationDao;
import com.raltedor.platformapplication.repository.db.room.dao.PickupLocationDao;
import com.raltedor.platformapplication.repository.db.room.dao.StoreAddressDao;
import com.raltedor.platformapplication.repository.db.room.dao.UserDao;
import com.raltedor.platformapplication.repository.db.room.dao.WishListItemDao;

@Keep
public abstract class AppDatabase extends RoomDatabase {

	/**
	 * The shared instance. destroyAppDatabase only drops this reference, so the next
	 * getAppDatabase call builds a new instance.
	 */
	private static AppDatabase appDatabase;

	public static void destroyAppDatabase() {
		appDatabase = null;
	}

	public static AppDatabase getAppDatabase(Context context) {
		if (appDatabase == null) {
			// The application context keeps the singleton from holding on to an Activity.
			// allowMainThreadQueries stops Room from throwing on main-thread queries.
			// fallbackToDestructiveMigration wipes the data whenever a needed migration step is
			// missing.
			appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "platform")
				.allowMainThreadQueries()
				.fallbackToDestructiveMigration()
				.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
					MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11
				)
				.build();
		}

		return appDatabase;
	}

	/**
	 * These static fields are set when the class loads, so they are ready before any outside call
	 * to getAppDatabase can use them.
	 */
	private static androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			// Cache rows are keyed by url, so each url holds a single cached response.
			database.execSQL("CREATE TABLE `Cache` (`url` TEXT NOT NULL, " +
				"`response` TEXT," +
				"`buildVersionCode` INTEGER," +
				"`timestamp` INTEGER," +
				"PRIMARY KEY(`url`))");
		}
	};


	private static androidx.room.migration.Migration MIGRATION_2_3 = new androidx.room.migration.Migration(2, 3) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			// The default '' gives existing cart rows an empty brand instead of null.
			database.execSQL("ALTER TABLE `CartItem`  ADD COLUMN `brand` TEXT DEFAULT '' ");
		}
	};

	private static androidx.room.migration.Migration MIGRATION_3_4 = new androidx.room.migration.Migration(3, 4) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE `Customer`  ADD COLUMN `customerString` TEXT DEFAULT '' ");
		}
	};

	private static androidx.room.migration.Migration MIGRATION_4_5 = new androidx.room.migration.Migration(4, 5) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE `CartItem`  ADD COLUMN `comment` TEXT DEFAULT '' ");
		}
	};

	private static androidx.room.migration.Migration MIGRATION_5_6 = new androidx.room.migration.Migration(5, 6) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE `StoreAddress`  ADD COLUMN `deliveryAddress` TEXT DEFAULT '' ");
		}
	};

	private static androidx.room.migration.Migration MIGRATION_6_7 = new androidx.room.migration.Migration(6, 7) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			// Existing address rows get -1 as their customerAddressId.
			database.execSQL("ALTER TABLE `StoreAddress`  ADD COLUMN `customerAddressId` INT DEFAULT -1 ");
		}
	};

	private static androidx.room.migration.Migration MIGRATION_7_8 = new androidx.room.migration.Migration(7, 8) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			// Rebuilds StoreAddress keeping only id and deliveryType. Every other column,
			// including deliveryAddress and customerAddressId, is dropped, and three new text
			// columns start as null.
			database.execSQL("CREATE TABLE `StoreAddressBackUp` AS SELECT `id`, `deliveryType` FROM `StoreAddress`");
			database.execSQL("DROP TABLE `StoreAddress`");
			database.execSQL("ALTER TABLE `StoreAddressBackUp` RENAME TO `StoreAddress`");
			database.execSQL("ALTER TABLE `StoreAddress` ADD COLUMN `pickupLocation` TEXT ");
			database.execSQL("ALTER TABLE `StoreAddress` ADD COLUMN `customerDeliveryAddress` TEXT");
			database.execSQL("ALTER TABLE `StoreAddress` ADD COLUMN `serviceableStore` TEXT");
			// CREATE TABLE ... AS SELECT keeps no primary key, so the rows move once more into the
			// table Room expects.
			database.execSQL("CREATE TABLE `StoreAddressKeyed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pickupLocation` TEXT, `customerDeliveryAddress` TEXT, `serviceableStore` TEXT, `deliveryType` TEXT)");
			// Only id and deliveryType are copied over, so the ids are preserved and the three new
			// columns stay null for existing rows.
			database.execSQL("INSERT INTO `StoreAddressKeyed` (`id`, `deliveryType`) SELECT `id`, `deliveryType` FROM `StoreAddress`");
			database.execSQL("DROP TABLE `StoreAddress`");
			database.execSQL("ALTER TABLE `StoreAddressKeyed` RENAME TO `StoreAddress`");


		}
	};

	private static androidx.room.migration.Migration MIGRATION_8_9 = new androidx.room.migration.Migration(8, 9) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {

			// The column names, types and NOT NULL flags must match the WishListItem entity,
			// because Room checks the schema after migrating. IF NOT EXISTS keeps this step from
			// failing if the table is already there.
			database.execSQL("CREATE TABLE IF NOT EXISTS `WishListItem` (`image` TEXT," +
				"`images` TEXT," +
				"`mrp` REAL NOT NULL," +
				"`discount` REAL NOT NULL," +
				"`sellingPrice` REAL NOT NULL," +
				"`itemId` INTEGER NOT NULL," +
				"`quantity` INTEGER NOT NULL," +
				"`fullName` TEXT," +
				"`name` TEXT," +
				"`brand` TEXT," +
				"`isWishlisted` INTEGER NOT NULL," +
				"`id` INTEGER NOT NULL, " +
				"PRIMARY KEY(`id`))");
			// SQLite requires a non-null default when adding a NOT NULL column, so existing cart
			// rows get 0.
			database.execSQL("ALTER TABLE `CartItem`  ADD COLUMN `isWishlisted` INTEGER NOT NULL DEFAULT 0 ");

		}
	};

	private static androidx.room.migration.Migration MIGRATION_9_10 = new androidx.room.migration.Migration(9, 10) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			// Creates both the Category and FooterLink tables in this one step. Existing Category
			// rows would get isTag 0.
			database.execSQL("CREATE TABLE IF NOT EXISTS `Category` (" +
				"`id` INTEGER NOT NULL, " +
				"`name` TEXT, " +
				"`subCategories` TEXT, " +
				"`slug` TEXT, " +
				"`productsCount` INTEGER NOT NULL, " +
				"`parentCatID` INTEGER NOT NULL, " +
				"`level` INTEGER NOT NULL, " +
				"`imageUrl` TEXT, " +
				"`parentSlug` TEXT, " +
				"`description` TEXT, " +
				"`isTag` INTEGER NOT NULL DEFAULT 0, " +
				"PRIMARY KEY(`id`))");
			database.execSQL("CREATE TABLE IF NOT EXISTS `FooterLink` (" +
				"`id` INTEGER NOT NULL, " +
				"`name` TEXT, " +
				"`image` TEXT, " +
				"`url` TEXT, " +
				"PRIMARY KEY(`id`))");

		}
	};

	private static androidx.room.migration.Migration MIGRATION_10_11 = new androidx.room.migration.Migration(10, 11) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			// timestamp and isSeen default to 0, so a notification inserted without them counts as
			// unseen.
			database.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`title` TEXT," +
				"`description` TEXT NOT NULL," +
				"`imageUrl` TEXT," +
				"`timestamp` INTEGER NOT NULL DEFAULT 0," +
				"`isSeen` INTEGER NOT NULL DEFAULT 0," +
				"`deepLink` TEXT," +
				"`notificationType` TEXT," +
				"`id` INTEGER NOT NULL, " +
				"PRIMARY KEY(`id`))");
		}
	};

	/**
	 * Room generates the implementations of these abstract getters.
	 */
	public abstract UserDao getUserDao();

	public abstract StoreAddressDao getStoreAddressDao();

	public abstract CartDao getCartItemDao();

	public abstract PickupLocationDao getPickupLocationDao();

	public abstract CacheDao getCacheDao();

	public abstract WishListItemDao getWishListItemDao();

	public abstract CategoryDao getCategoryDao();

	public abstract FooterLinkDao getFooterLinkDao();

	public abstract NotificationDao getNotificationDao();
}
