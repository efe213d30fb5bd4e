/*
 * Room entity for settings_table, with one row per id. The defaultValue strings become column
 * defaults used when SQL or a migration adds a row without those columns. They must match
 * createAllTables and onValidateSchema in SettingsDatabase_Impl, or the database will not open.
 * The enum set, enum and list are stored as TEXT, and the Date and booleans as INTEGER. Nullable
 * fields are the only columns without NOT NULL.
 */
package com.soltezo.app.core.repositories.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.tracker.model.enums.ShippingFilter
import java.util.Date
import java.util.EnumSet

@Entity(tableName = "settings_table")
data class Settings(
    @PrimaryKey val id: String,
    @ColumnInfo(defaultValue = "[]") val orderHistoryFilter: EnumSet<ShippingFilter>,
    @ColumnInfo(defaultValue = "default") val discoverOnboardingStatus: DiscoverOnboardingStatus,
    @ColumnInfo(defaultValue = "0") val notificationsPreviouslyEnabled: Boolean,
    @ColumnInfo(defaultValue = "0") val notificationEverEnabled: Boolean,
    @ColumnInfo(defaultValue = "0") val hasManuallyUpdatedLocation: Boolean,
    val mostRecentShippingUpdateDate: Date?,
    @ColumnInfo(defaultValue = "1") val showAutoImportEmailsTooltip: Boolean,
    @ColumnInfo(defaultValue = "1") val isFirstLaunch: Boolean,
    @ColumnInfo(defaultValue = "0") val showAnalyticsInspector: Boolean,
    @ColumnInfo(defaultValue = "0") val hasDeniedLocationAccess: Boolean,
    @ColumnInfo(defaultValue = "[]") val dismissedReconnectEmails: List<String>,
    val amazonAuthConnectionTime: Long?,
)
