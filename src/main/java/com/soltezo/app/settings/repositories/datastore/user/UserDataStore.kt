package com.soltezo.app.settings.repositories.datastore.user

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty

import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.datastore.BaseDataStore
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.ShippingFilters
import com.soltezo.app.tracker.model.enums.ShippingFilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Settings data store for user specific settings.
 */
class UserDataStore(
    context: Context,
    eventManager: EventManager,
    errorManager: ErrorManager,
    store: ReadOnlyProperty<Context, DataStore<Preferences>>
) : BaseDataStore(context, eventManager, errorManager, store) {

    /**
     * A [Flow] that emits the list of enabled shipping filters whenever the settings change
     */
    val shippingFilters: Flow<List<ShippingFilter>> = context.dataStore.data.map {
        val allFilters = it[ShippingFilters.key]

        // No stored mask means no filter is enabled; a stored 0 also ends up as an empty list.
        if (allFilters == null) {
            emptyList()
        } else {
            buildList {
                // The list follows enum declaration order, not the order the filters were added; a
                // filter counts as enabled if any of its bits is set.
                ShippingFilter.values().forEach { singleFilter ->
                    val filterIsEnabled = allFilters and singleFilter.bitwise != 0
                    if (filterIsEnabled) add(singleFilter)
                }
            }
        }
    }

    /**
     * Returns a flow of values with the given [settingsKey]
     */
    fun <T> valuesFlow(settingsKey: UserSettingsKey<T>): Flow<T> {
        // A missing key falls back to the key's default, so collectors never see a missing value
        // as null.
        return context.dataStore.data.map { it[settingsKey.key] ?: settingsKey.default }
    }

    /**
     * Returns the value for [key] or the key's default if null.
     */
    suspend fun <T> getValue(key: UserSettingsKey<T>) = getValue(key.key, key.default)

    /**
     * Updates the value for the given [key] and sets it to [value].
     */
    suspend fun <T> updateValue(
        key: UserSettingsKey<T>,
        value: T
    ) {
        // A null value writes the key's default rather than removing the entry.
        edit { it[key.key] = value ?: key.default }
    }

    suspend fun addShippingFilter(filter: ShippingFilter) = edit(AddShippingFilterEdit(filter))

    suspend fun removeShippingFilter(filter: ShippingFilter) = edit(RemoveShippingFilterEdit(filter))
}
