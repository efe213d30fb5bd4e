/*
 * Declares the Room database holding the single Settings entity at schema version 9, with
 * SettingsDatabaseConverter registered for column conversions. Upgrades from 6 through 9 run as
 * auto migrations, and the 8 to 9 step uses RemoveDevMenuMigration.
 */
package com.soltezo.app.core.repositories.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import com.soltezo.app.core.repositories.db.model.Settings
import com.soltezo.app.core.repositories.db.model.SettingsDatabaseConverter

@Database(
    entities = [Settings::class],
    version = 9,
    autoMigrations = [
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8),
        AutoMigration(from = 8, to = 9, spec = SettingsDatabase.RemoveDevMenuMigration::class),
    ],
)
@TypeConverters(SettingsDatabaseConverter::class)
abstract class SettingsDatabase : RoomDatabase() {
    internal abstract fun settingsDao(): SettingsDao

    /**
     * Tells Room that showDevMenuButton is gone from settings_table in version 9, so the 8 to 9
     * migration rebuilds the table without it.
     */
    @DeleteColumn.Entries(
        DeleteColumn(
            tableName = "settings_table",
            columnName = "showDevMenuButton",
        ),
    )
    class RemoveDevMenuMigration : AutoMigrationSpec
}
