/*
 * Each user setting is declared as a typed DataStore preferences key paired with the value used
 * when nothing is stored for it. Every setting is a singleton subclass of one sealed class, so a
 * caller that takes a UserSettingsKey<T> gets both the Preferences.Key<T> and a default of the
 * same type T. Each default comes in through a Serializable parameter and is cast back to T once,
 * at construction.
 */
package com.soltezo.app.settings.repositories.datastore.user

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

import com.soltezo.app.discover.model.DiscoverOnboardingStatus

import java.io.Serializable

/**
 * The class is sealed, so the full set of settings is the subclasses declared here. Each name
 * string must stay unique and stable, because it is the key saved in the preferences file.
 */
sealed class UserSettingsKey<T>(
    val key: Preferences.Key<T>,
    serializable: Serializable,
) {
    /**
     * The cast is unchecked under erasure, so nothing checks at construction that the default
     * matches T. A mismatched default would fail only where the value is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    val default: T = serializable as T

    object IsFirstLaunch : UserSettingsKey<Boolean>(booleanPreferencesKey("IS_FIRST_LAUNCH"), true)

    object InstallationDate : UserSettingsKey<Long>(longPreferencesKey("INSTALLATION_DATE"), 0L)

    object HasDeniedLocationAccess : UserSettingsKey<Boolean>(booleanPreferencesKey("HAS_DENIED_LOCATION_ACCESS"), false)

    object HasSignedIn : UserSettingsKey<Boolean>(booleanPreferencesKey("HAS_SIGNED_IN"), false)

    object NotificationsPreviouslyEnabled : UserSettingsKey<Boolean>(booleanPreferencesKey("NOTIFICATIONS_PREVIOUSLY_ENABLED"), false)

    object NotificationEverEnabled : UserSettingsKey<Boolean>(booleanPreferencesKey("NOTIFICATION_EVER_ENABLED"), false)

    object ShippingFilters : UserSettingsKey<Int>(intPreferencesKey("SHIPPING_FILTERS"), 0)

    object IsAutoCleanupEnabled : UserSettingsKey<Boolean>(booleanPreferencesKey("IS_AUTO_CLEANUP_ENABLED"), false)

    object IsMapTooltipClicked : UserSettingsKey<Boolean>(booleanPreferencesKey("IS_MAP_TOOLTIP_CLICKED"), false)

    object SwipeEducationPopupViewed : UserSettingsKey<Boolean>(booleanPreferencesKey("SWIPE_EDUCATION_POPUP_VIEWED"), false)

    /**
     * The constructor takes a Serializable, so the empty set is cast to fit it. The default then
     * reads back as an empty Set<String>.
     */
    object DismissedReconnectEmails : UserSettingsKey<Set<String>>(
        key = stringSetPreferencesKey("DISMISSED_RECONNECT_EMAILS"),
        serializable = emptySet<String>() as Serializable,
    )

    object AutoCleanupPopupViewed : UserSettingsKey<Boolean>(booleanPreferencesKey("AUTO_CLEANUP_POPUP_VIEWED"), false)

    object AutoCleanupToastEnabled : UserSettingsKey<Boolean>(booleanPreferencesKey("AUTO_CLEANUP_TOAST_ENABLED"), true)

    object SubscriptionPaintedDoorDeepLinkCounter : UserSettingsKey<Int>(intPreferencesKey("SUBSCRIPTION_PAINTED_DOOR_DEEP_LINK_COUNTER"), 0)

    object SubscriptionPaintedDoorCompleted : UserSettingsKey<Boolean>(booleanPreferencesKey("SUBSCRIPTION_PAINTED_DOOR_COMPLETED"), false)

    object LastSeenSubscriptionPaintedDoorDate : UserSettingsKey<Long>(longPreferencesKey("LAST_SEEN_SUBSCRIPTION_PAINTED_DOOR_DATE"), 0L)

    object NumberSubscriptionPaintedDoorViews : UserSettingsKey<Int>(intPreferencesKey("NUMBER_SUBSCRIPTION_PAINTED_DOOR_VIEWS"), 0)

    object MostRecentShippingUpdateDate : UserSettingsKey<Long>(longPreferencesKey("MOST_RECENT_SHIPPING_UPDATE_DATE"), 0L)

    object ShowDevMenu : UserSettingsKey<Boolean>(booleanPreferencesKey("SHOW_DEV_MENU"), false)

    object HasManuallyUpdatedLocation : UserSettingsKey<Boolean>(booleanPreferencesKey("HAS_MANUALLY_UPDATED_LOCATION"), false)

    /**
     * The status is stored as the enum ordinal, so reordering the DiscoverOnboardingStatus
     * constants changes which status an already saved Int maps to.
     */
    object DiscoverOnboardingStatusSetting : UserSettingsKey<Int>(intPreferencesKey("DISCOVER_ONBOARDING_STATUS"), DiscoverOnboardingStatus.DEFAULT.ordinal)

    object AmazonAuthConnectionTime : UserSettingsKey<Long>(longPreferencesKey("AMAZON_AUTH_CONNECTION_TIME"), 0L)
}
