package com.soltezo.app.settings.repositories.datastore.user

import androidx.datastore.preferences.core.MutablePreferences

import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.HasSignedIn
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey.ShowDevMenu

/**
 * Sets the has signed in flag and hides the dev menu, unless the flag is already true.
 */
class MarkSignedInEdit : (MutablePreferences) -> Unit {
    override fun invoke(preferences: MutablePreferences) {
        // Only the first sign-in hides the dev menu; once the flag is true, later calls leave the
        // dev menu setting alone.
        if (preferences[HasSignedIn.key] == false || preferences[HasSignedIn.key] == null) {
            preferences[HasSignedIn.key] = true
            preferences[ShowDevMenu.key] = false
        }
    }
}
