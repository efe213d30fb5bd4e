/*
 * Declares the typed preference keys for the love dialog, each a singleton that pairs a DataStore
 * key name with the default used by LoveDialogDataStore.updateValue.
 */
package com.soltezo.app.settings.repositories.datastore.loveDialog

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

sealed class LoveDialogKey<T>(val key: Preferences.Key<T>, val default_: T) {
    object HasSeenSystemRatingPrompt: LoveDialogKey<Boolean>(key =  booleanPreferencesKey("HAS_SEEN_SYSTEM_RATING_PROMPT"), default_ = false)
    /**
     * Holds epoch milliseconds as written by trackLoveDialogSeen, with 0 as the default.
     */
    object DateDialogSeen: LoveDialogKey<Long>(key =  longPreferencesKey("DATE_DIALOG_SEEN"), default_ = 0)
    /**
     * Holds the appVersion passed to trackLoveDialogSeen, with 0 as the default.
     */
    object AppVersionDialogSeen: LoveDialogKey<Int>(key =  intPreferencesKey("APP_VERSION_DIALOG_SEEN"), default_ = 0)
    object HasFiredFeatureFlagEnabledEvent: LoveDialogKey<Boolean>(key =  booleanPreferencesKey("HAS_FIRED_FEATURE_FLAG_ENABLED_EVENT"), default_ = false)
}
