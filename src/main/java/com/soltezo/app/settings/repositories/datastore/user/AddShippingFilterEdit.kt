/*
 * Sets one shipping filter's bit in the stored bitmask as a preferences edit.
 */
package com.soltezo.app.settings.repositories.datastore.user

import androidx.datastore.preferences.core.MutablePreferences

import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.ShippingFilters
import com.soltezo.app.tracker.model.enums.ShippingFilter

/**
 * Updates order history filters by adding [filter] to them.
 */
class AddShippingFilterEdit(
    private val filter: ShippingFilter
) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        val existingFilters = preferences[ShippingFilters.key] ?: 0
        // A missing mask counts as 0; OR leaves other bits alone and adding a set bit again
        // changes nothing, e.g. 0b101 or 0b100 stays 0b101.
        preferences[ShippingFilters.key] = existingFilters or filter.bitwise
    }
}
