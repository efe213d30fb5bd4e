/*
 * Upgrades the settings table from schema 8 to 9 by rebuilding it. Every kept column is copied
 * into a fresh table, the old table is dropped and the new one is renamed into its place, and then
 * callback, the RemoveDevMenuMigration spec, gets onPostMigrate. The four statements only work in
 * this order: the copy needs both tables, and the rename needs the old name free.
 */
package com.soltezo.app.core.repositories.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:argument-list-wrapping")
class SettingsDatabase_AutoMigration_8_9_Impl : Migration(8, 9) {
    @JvmField
    val callback: SettingsDatabase.RemoveDevMenuMigration =
        SettingsDatabase.RemoveDevMenuMigration()

    override fun migrate(db: SupportSQLiteDatabase) {
        // These defaults apply only to rows inserted without a value; copied rows keep their old
        // values. Only mostRecentShippingUpdateDate and amazonAuthConnectionTime may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_settings_table` (`id` TEXT NOT NULL, `orderHistoryFilter` TEXT NOT NULL DEFAULT '[]', `discoverOnboardingStatus` TEXT NOT NULL DEFAULT 'default', `notificationsPreviouslyEnabled` INTEGER NOT NULL DEFAULT 0, `notificationEverEnabled` INTEGER NOT NULL DEFAULT 0, `hasManuallyUpdatedLocation` INTEGER NOT NULL DEFAULT 0, `mostRecentShippingUpdateDate` INTEGER, `showAutoImportEmailsTooltip` INTEGER NOT NULL DEFAULT 1, `isFirstLaunch` INTEGER NOT NULL DEFAULT 1, `showAnalyticsInspector` INTEGER NOT NULL DEFAULT 0, `hasDeniedLocationAccess` INTEGER NOT NULL DEFAULT 0, `dismissedReconnectEmails` TEXT NOT NULL DEFAULT '[]', `amazonAuthConnectionTime` INTEGER, PRIMARY KEY(`id`))")
        // The column list leaves out showDevMenuButton, which is how that column is dropped. Every
        // column named here must exist in the version 8 table, or the SELECT fails.
        db.execSQL("INSERT INTO `_new_settings_table` (`id`,`orderHistoryFilter`,`discoverOnboardingStatus`,`notificationsPreviouslyEnabled`,`notificationEverEnabled`,`hasManuallyUpdatedLocation`,`mostRecentShippingUpdateDate`,`showAutoImportEmailsTooltip`,`isFirstLaunch`,`showAnalyticsInspector`,`hasDeniedLocationAccess`,`dismissedReconnectEmails`,`amazonAuthConnectionTime`) SELECT `id`,`orderHistoryFilter`,`discoverOnboardingStatus`,`notificationsPreviouslyEnabled`,`notificationEverEnabled`,`hasManuallyUpdatedLocation`,`mostRecentShippingUpdateDate`,`showAutoImportEmailsTooltip`,`isFirstLaunch`,`showAnalyticsInspector`,`hasDeniedLocationAccess`,`dismissedReconnectEmails`,`amazonAuthConnectionTime` FROM `settings_table`")
        db.execSQL("DROP TABLE `settings_table`")
        db.execSQL("ALTER TABLE `_new_settings_table` RENAME TO `settings_table`")
        // Called after the rename, so the spec's hook sees settings_table in its version 9 shape.
        callback.onPostMigrate(db)
    }
}
