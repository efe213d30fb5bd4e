package com.soltezo.app.settings.repositories.inject

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.repositories.db.SettingsDatabase
import com.soltezo.app.settings.repositories.datastore.app.AppDataStore
import com.soltezo.app.settings.repositories.datastore.loveDialog.LoveDialogDataStore
import com.soltezo.app.settings.repositories.datastore.user.UserDataStore
import com.soltezo.app.settings.repositories.datastore.user.UserDataStoreMigration
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SettingsDataStoreModule {

    @Provides
    @Singleton
    fun provideAppDataStore(context: Context, eventManager: EventManager, errorManager: ErrorManager): AppDataStore =
        AppDataStore(context, eventManager, errorManager, preferencesDataStore("app_settings"))

    @Provides
    @Singleton
    fun provideUserDataStore(context: Context, eventManager: EventManager, errorManager: ErrorManager, settingsDatabase: SettingsDatabase, appDataStore: AppDataStore): UserDataStore =
        UserDataStore(
            context,
            eventManager,
            errorManager,
            // The user settings live in the "settings" preferences file
            preferencesDataStore(
                name = "settings",
                produceMigrations = {
                    listOf(UserDataStoreMigration(errorManager, eventManager, settingsDatabase, appDataStore))
                },
            ),
        )

    @Provides
    @Singleton
    fun provideLoveDialogDataStore(context: Context, eventManager: EventManager, errorManager: ErrorManager): LoveDialogDataStore =
        LoveDialogDataStore(context, eventManager, errorManager, preferencesDataStore("love_dialog"))
}
