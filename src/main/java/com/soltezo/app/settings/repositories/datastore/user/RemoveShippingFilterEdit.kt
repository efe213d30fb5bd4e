/*
 * Clears one shipping filter's bit in the stored bitmask as a preferences edit.
 */
package com.soltezo.app.settings.repositories.datastore.user

import androidx.datastore.preferences.core.MutablePreferences

import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.ShippingFilters
import com.soltezo.app.tracker.model.enums.ShippingFilter

/**
 * Updates order history filters by removing [filter] from them.
 */
class RemoveShippingFilterEdit(
    private val filter: ShippingFilter
) : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        val existingFilters = preferences[ShippingFilters.key] ?: 0
        // AND with the inverted bit clears only that bit, e.g. 0b111 becomes 0b101 for bit 0b010;
        // removing an unset bit changes nothing.
        preferences[ShippingFilters.key] = existingFilters and filter.bitwise.inv()
    }
}
