/*
 * Moves the database from schema 89 to 90 by rebuilding order_table: create the new table, copy
 * the matching columns, drop the old table, then rename the new one into its place, before the
 * callback's post-migration hook runs on the same database.
 */
package com.soltezo.app.database.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AppDatabase_AutoMigration_89_90_Impl : Migration(89, 90) {

	/**
	 * Its hook runs only after the rebuilt table has its final name.
	 */
	val callback: AppDatabase.CleanUpUnusedOrderFieldsAutoMigration = AppDatabase.CleanUpUnusedOrderFieldsAutoMigration()

	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("CREATE TABLE IF NOT EXISTS `_new_order_table` (`id` TEXT NOT NULL, `routeOrderNumber` TEXT, `orderNumber` TEXT, `orderDate` INTEGER NOT NULL, `merchantId` TEXT NOT NULL, `isRouteInsured` INTEGER, `emailAccountId` TEXT, `items` TEXT NOT NULL, `shipping_details` TEXT, `isShared` INTEGER, `sharedBy` TEXT, `permissions` TEXT NOT NULL, `source` TEXT, `status` TEXT, `projectType` TEXT, `show_recommendations` INTEGER, `is_map_order` INTEGER NOT NULL DEFAULT 0, `is_snoozed` INTEGER NOT NULL DEFAULT 0, `is_rated` INTEGER NOT NULL DEFAULT 0, `last_pierced_at` INTEGER NOT NULL DEFAULT 0, `show_on_order_history` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))")
		// Only the listed columns are copied; any other column in the old table is not carried
		// over.
		db.execSQL("INSERT INTO `_new_order_table` (`id`,`routeOrderNumber`,`orderNumber`,`orderDate`,`merchantId`,`isRouteInsured`,`emailAccountId`,`items`,`shipping_details`,`isShared`,`sharedBy`,`permissions`,`source`,`status`,`projectType`,`show_recommendations`,`is_map_order`,`is_snoozed`,`is_rated`,`last_pierced_at`,`show_on_order_history`) SELECT `id`,`routeOrderNumber`,`orderNumber`,`orderDate`,`merchantId`,`isRouteInsured`,`emailAccountId`,`items`,`shipping_details`,`isShared`,`sharedBy`,`permissions`,`source`,`status`,`projectType`,`show_recommendations`,`is_map_order`,`is_snoozed`,`is_rated`,`last_pierced_at`,`show_on_order_history` FROM `order_table`")
		// Dropping the old table first frees its name for the rename below.
		db.execSQL("DROP TABLE `order_table`")
		db.execSQL("ALTER TABLE `_new_order_table` RENAME TO `order_table`")
		
		callback.onPostMigrate(db)
	}
}
