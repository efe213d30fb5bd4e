/*
 * Reads and writes the app-wide settings named by AppSettingsKey on top of BaseDataStore, which
 * receives the context, the event and error managers and the DataStore delegate. Callers pass a
 * key object, and each method unwraps it into its preferences key and its default.
 */
package com.soltezo.app.settings.repositories.datastore.app

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty

import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.datastore.BaseDataStore

class AppDataStore : BaseDataStore {
    // Not usable without dependencies; always throws.
    constructor() : this(
        throw NullPointerException(),
        throw NullPointerException(),
        throw NullPointerException(),
        throw NullPointerException(),
    )
    constructor(
        context: Context,
        eventManager: EventManager,
        errorManager: ErrorManager,
        delegate: ReadOnlyProperty<Context, DataStore<Preferences>>,
    ) : super(context = context, eventManager = eventManager, errorManager = errorManager, store = delegate)

    /**
     * The call takes two arguments, so it resolves to the inherited valuesFlow and does not
     * recurse; the return type comes from that method.
     */
    fun <T> valuesFlow(key: AppSettingsKey<T>) = valuesFlow(key.key, key.default_)

    /**
     * Suspends, so it must be called from a coroutine, and it returns whatever the inherited
     * setValue returns.
     */
    suspend fun <T> updateValue(key: AppSettingsKey<T>, value: T) = setValue(key.key, value, key.default_)
}
