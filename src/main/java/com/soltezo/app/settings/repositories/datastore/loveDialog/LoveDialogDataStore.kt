/*
 * Records when the rating dialog was last shown and for which app version, storing LoveDialogKey
 * values through BaseDataStore's edit. trackLoveDialogSeen is the entry point and writes its two
 * values through updateValue.
 */
package com.soltezo.app.settings.repositories.datastore.loveDialog

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty

import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.datastore.BaseDataStore

import java.util.Date

class LoveDialogDataStore(
    context: Context,
    eventManager: EventManager,
    errorManager: ErrorManager,
    delegate: ReadOnlyProperty<Context, DataStore<Preferences>>
) : BaseDataStore(
    context = context,
    eventManager = eventManager,
    errorManager = errorManager,
    store = delegate
) {

    /**
     * Stores the current time in epoch milliseconds, then the given version, as two separate edit
     * calls made one after the other rather than a single edit.
     */
    suspend fun trackLoveDialogSeen(appVersion: Int) {
        updateValue(LoveDialogKey.DateDialogSeen, Date().time)
        updateValue(LoveDialogKey.AppVersionDialogSeen, appVersion)
    }

    // Writes the value for the key, falling back to the key's default.
    suspend fun <T> updateValue(key: LoveDialogKey<T>, value: T) {
        // edit is inherited from BaseDataStore, and the lambda sets the entry in the mutable
        // preferences it receives.
        edit { preferences ->
            preferences[key.key] = value ?: key.default_
        }
    }
}
