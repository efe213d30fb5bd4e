/*
 * Builds the UserDataStore for dependency injection from the event and error managers and a
 * preferences DataStore delegate backed by the "settings" file. That delegate carries a
 * UserSettingsMigration, built from the settings database and the app data store, which DataStore
 * runs before the file is first read.
 */
package com.soltezo.app.settings.repositories.inject

import android.content.Context

import androidx.datastore.preferences.preferencesDataStore

import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.repositories.db.SettingsDatabase
import com.soltezo.app.settings.repositories.datastore.app.AppDataStore
import com.soltezo.app.settings.repositories.datastore.user.UserDataStore
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsMigration

public class SettingsDataStoreModule_ProvideUserDataStoreFactory
{
    public companion object {
        @JvmStatic
        public fun provideUserDataStore(
            instance: SettingsDataStoreModule,
            context: Context,
            eventManager: EventManager,
            errorManager: ErrorManager,
            settingsDatabase: SettingsDatabase,
            appDataStore: AppDataStore,
        ): UserDataStore =
            UserDataStore(
                context,
                eventManager,
                errorManager,
                // The user settings live in the "settings" preferences file
                preferencesDataStore(
                    name = "settings",
                    produceMigrations = {
                        listOf(UserSettingsMigration(errorManager, eventManager, settingsDatabase, appDataStore))
                    },
                ),
            )
    }
}
