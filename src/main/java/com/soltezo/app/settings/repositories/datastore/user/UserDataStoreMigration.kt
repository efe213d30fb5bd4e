/*
 * Copies user settings once from the Room settings database into this preferences store, using a
 * migrated flag held in the separate app data store. DataStore first asks shouldMigrate, which
 * reads that flag. If it is false, migrate overlays database values on the current preferences and
 * then sets the flag. cleanUp has no work to do.
 */
package com.soltezo.app.settings.repositories.datastore.user

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.repositories.db.SettingsDatabase
import com.soltezo.app.settings.repositories.datastore.app.AppDataStore
import com.soltezo.app.settings.repositories.datastore.app.AppSettingsKey
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.AmazonAuthConnectionTime
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.DiscoverOnboardingStatusSetting
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.DismissedReconnectEmails
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.HasDeniedLocationAccess
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.HasManuallyUpdatedLocation
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.IsFirstLaunch
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.MostRecentShippingUpdateDate
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.NotificationEverEnabled
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.NotificationsPreviouslyEnabled
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.ShippingFilters

import java.io.IOException

/**
 * Data migration that copies the user settings from the Room settings database into the data store
 */
class UserDataStoreMigration(
    private val errorManager: ErrorManager,
    private val eventManager: EventManager,
    private val settingsDatabase: SettingsDatabase,
    private val appDataStore: AppDataStore
): DataMigration<Preferences> {
    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        // Migration runs only while the app store's migrated-from-Room flag is false; the key's
        // default applies when the flag was never written.
        return !appDataStore.getValue(AppSettingsKey.HasMigratedFromRoom.key, AppSettingsKey.HasMigratedFromRoom.default_)
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        // Works on a mutable copy of the current data, so keys not written below keep their
        // values.
        val preferences = currentData.toMutablePreferences()
        // A null result means no stored settings row, so nothing is copied but the migrated flag
        // is still set.
        val dbSettings = settingsDatabase.settingsDao().getSettings()
        if (dbSettings != null) {
            try {
                preferences[DismissedReconnectEmails.key] = dbSettings.dismissedReconnectEmails.toSet()
                // Folds the filter list into one bitmask by OR-ing each filter's bit onto a start
                // of 0, e.g. bits 1 and 4 give 5; an empty list stores 0.
                val combinedShippingFilters = dbSettings.orderHistoryFilter.fold(initial = 0) { acc, settingFilter ->
                    acc.or(settingFilter.bitwise)
                }
                preferences[ShippingFilters.key] = combinedShippingFilters
                // The onboarding status is stored as its enum ordinal, so reordering that enum
                // changes how saved values read back.
                preferences[DiscoverOnboardingStatusSetting.key] = dbSettings.discoverOnboardingStatus.ordinal
                // The date is kept as epoch milliseconds, and a null date is written as 0L.
                preferences[MostRecentShippingUpdateDate.key] = dbSettings.mostRecentShippingUpdateDate?.time ?: 0L
                preferences[AmazonAuthConnectionTime.key] = dbSettings.amazonAuthConnectionTime ?: 0L
                preferences[IsFirstLaunch.key] = dbSettings.isFirstLaunch
                preferences[HasManuallyUpdatedLocation.key] = dbSettings.hasManuallyUpdatedLocation
                preferences[NotificationEverEnabled.key] = dbSettings.notificationEverEnabled
                preferences[NotificationsPreviouslyEnabled.key] = dbSettings.notificationsPreviouslyEnabled
                preferences[HasDeniedLocationAccess.key] = dbSettings.hasDeniedLocationAccess
            } catch (ex: IOException) {
                // On an IOException the error is tracked, and the partly filled preferences are
                // returned without setting the flag, so shouldMigrate returns true again next
                // time.
                val error = errorManager.makeAppError(RouteAppError.SETTINGS_DATASTORE_ERROR, exception = ex).toErrorEvent()
                eventManager.track(error)
                return preferences
            }
        }
        appDataStore.edit { it[AppSettingsKey.HasMigratedFromRoom.key] = true }
        return preferences
    }

    override suspend fun cleanUp() { }

}
