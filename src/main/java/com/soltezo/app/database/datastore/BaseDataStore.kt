/*
 * Wraps a Preferences DataStore, obtained through the delegate passed in, with typed reads, a
 * change flow, writes and clearing. getValue and edit catch IOException and report it as a tracked
 * error event instead of throwing, and getValue then returns the default. setValue and clear both
 * go through edit, so they share its error reporting.
 */
package com.soltezo.app.database.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import kotlin.properties.ReadOnlyProperty
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.IOException

open class BaseDataStore(
        val context: Context,
        val eventManager: EventManager,
        val errorManager: ErrorManager,
        store: ReadOnlyProperty<Context, DataStore<Preferences>>
) {
  /**
   * Delegating to the supplied property lets each subclass pick its own DataStore while this class
   * reads it through context.
   */
  val Context.dataStore: DataStore<Preferences> by store

  suspend fun <T> getValue(key: Preferences.Key<T>, defaultValue: T): T {
    try {
      // first() takes one snapshot of the current preferences and then stops collecting.
      val prefs = context.dataStore.data.first()

      // A key that was never set yields the default, e.g. an unset Int key with default 0 returns
      // 0.
      return prefs[key] ?: defaultValue
    } catch (ex: IOException) {
      // Read failures are reported and the default value is returned
      eventManager.track(
              errorManager
                      .makeAppError(
                              RouteAppError.SETTINGS_DATASTORE_ERROR, exception = ex
                      )
                      .toErrorEvent()
      )
    }
    return defaultValue
  }

  fun <T> valuesFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
          context.dataStore.data.map { it[key] ?: defaultValue }

  suspend fun <T> setValue(key: Preferences.Key<T>, value: T?, defaultValue: T) {
    // A null value stores the default rather than removing the key.
    edit { it[key] = value ?: defaultValue }
  }

  suspend fun clear() {
    edit { it.clear() }
  }

  /**
   * The operation runs inside DataStore's edit, so all its changes are committed together.
   */
  suspend fun edit(operation: (MutablePreferences) -> Unit) {
    try {
      context.dataStore.edit { operation(it) }
    } catch (ex: IOException) {
      // Write failures are reported instead of being rethrown
      eventManager.track(
              errorManager
                      .makeAppError(
                              RouteAppError.SETTINGS_DATASTORE_ERROR, exception = ex
                      )
                      .toErrorEvent()
      )
    }
  }
}
