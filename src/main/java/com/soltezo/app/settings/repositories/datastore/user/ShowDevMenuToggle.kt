/*
 * Flips the stored show-dev-menu flag each time the edit runs.
 */
package com.soltezo.app.settings.repositories.datastore.user

import androidx.datastore.preferences.core.MutablePreferences

import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.ShowDevMenu

/**
 * Toggles the value for show dev menu
 */
class ShowDevMenuToggle: (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        val existingValue = preferences[ShowDevMenu.key]
        // An unset flag is treated as false, so the first toggle stores true.
        val showDevMenu = !(existingValue ?: false)
        preferences[ShowDevMenu.key] = showDevMenu
    }
}
