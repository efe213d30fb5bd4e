/*
 * Stores feature flag overrides and a sort choice in a Preferences DataStore that a property
 * delegate supplies for the given context. Both flows read the same preferences: sortOption turns
 * a stored ordinal back into a SortOption, and overrides keeps the entries whose key name matches
 * a FeatureFlagType name. Every write goes through edit, which drops IOException, and getKey
 * reuses one string-set key per flag type.
 */
package com.soltezo.app.api.featureFlag

import android.content.Context
import androidx.datastore.core.DataStore
import kotlin.properties.ReadOnlyProperty
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FeatureFlagOverrideDataStore(
    private val context: Context,
    private val store: ReadOnlyProperty<Context, DataStore<Preferences>>
) : FeatureFlagOverrideProvider {
    private val keys = mutableListOf<Preferences.Key<Set<String>>>()

    /**
     * The delegate is resolved on every access, with this property passed as the KProperty.
     */
    private val dataStore: DataStore<Preferences>
        get() = store.getValue(context, ::dataStore)

    /**
     * A missing or unmatched ordinal, such as a stored 99, falls back to NAME.
     */
    override val sortOption = dataStore.data.map { prefs ->
        SortOption.entries.firstOrNull { it.ordinal == prefs[SORT_KEY] } ?: SortOption.NAME
    }

    /**
     * returns a flow of maps of overrides.
     * Keys of the map represent the feature flags that have overrides.
     * Values of the map are the saved override values.
     */
    override val overrides = dataStore.data.map { prefs ->
        val map = mutableMapOf<FeatureFlagType, Any>()

        // Entries whose key name matches no flag type are dropped.
        prefs.asMap().forEach { key, value ->
            FeatureFlagType.entries.firstOrNull { it.name == key.name }?.let {
                map.put(it, value)
            }
        }

        // The cast is unchecked and relies on values having been written as string sets by
        // saveOverride.
        @Suppress("UNCHECKED_CAST")
        map as Map<FeatureFlagType, Set<String>>
    }

    override suspend fun setSort(option: SortOption) {
        edit {
            it[SORT_KEY] = option.ordinal
        }
    }

    override suspend fun clear() {
        edit {
            // The sort ordinal is read before clearing so the chosen sort survives, and NAME is
            // written when none was stored.
            val sortKey = it[SORT_KEY]
            it.clear()
            it[SORT_KEY] = sortKey ?: SortOption.NAME.ordinal
        }
    }

    /**
     * Callers see no error when the write fails.
     */
    private suspend fun edit(block: (MutablePreferences) -> Unit) {
        try {
            dataStore.edit {
                block(it)
            }
        } catch (e: IOException) {
            // write failures are ignored
        }
    }

    /**
     * A key with the same name is reused, otherwise a new one is created and cached in keys.
     */
    fun getKey(type: FeatureFlagType): Preferences.Key<Set<String>> {
        val name = type.name
        return keys.firstOrNull { it.name == name }
            ?: stringSetPreferencesKey(name).also { keys.add(it) }
    }

    override suspend fun removeOverride(type: FeatureFlagType) {
        edit {
            val key = getKey(type)
            it.remove(key)
        }
    }

    override suspend fun saveOverride(type: FeatureFlagType, values: Set<String>) {
        edit {
            val key = getKey(type)
            it[key] = values
        }
    }

    companion object {
        /**
         * The sort is stored as an ordinal, so reordering SortOption changes what stored values
         * mean.
         */
        val SORT_KEY = intPreferencesKey("SORT_KEY")
    }
}
