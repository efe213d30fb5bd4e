/*
 * Lists the Boolean app settings as singleton keys, each pairing a named preferences key with a
 * default of false.
 */
package com.soltezo.app.settings.repositories.datastore.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

sealed class AppSettingsKey<T>(val key: Preferences.Key<T>) {
    /**
     * The unchecked cast of false to T holds only because all three keys are Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    val default_: T = false as T

    object HasMigratedFromRoom: AppSettingsKey<Boolean>(key =  booleanPreferencesKey("HAS_MIGRATED_FROM_ROOM"))
    object ShowAnalyticsInspector: AppSettingsKey<Boolean>(key =  booleanPreferencesKey("SHOW_ANALYTICS_INSPECTOR"))
    object SmartLookEnabled: AppSettingsKey<Boolean>(key =  booleanPreferencesKey("SMART_LOOK_ENABLED"))
}
