/*
 * Exposes user and app settings kept in two datastores as flows and suspend read/write helpers,
 * plus an in-memory notifications state flow. At construction it starts a collector on the
 * application scope that listens to session events. A new session stamps the installation date,
 * and a destroyed session reports how long the Amazon connection lasted before wiping all user
 * settings. Enum settings are stored by ordinal and timestamps as epoch milliseconds, with
 * non-positive values read as "not set".
 */
package com.soltezo.app.settings.repositories

import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.util.DateTimeProviderImpl
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.settings.repositories.datastore.app.AppDataStore
import com.soltezo.app.settings.repositories.datastore.app.AppSettingsKey
import com.soltezo.app.settings.repositories.datastore.user.UserDataStore
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.tracker.model.enums.ShippingFilter

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Interface to user settings and settings datastores
 */
@Singleton
class SettingsRepository @Inject constructor(
    internal val userDataStore: UserDataStore,
    internal val appDataStore: AppDataStore,
    private val sessionManager: SessionManager,
    eventManager: EventManager,
    dispatchers: CoroutineDispatchProvider,
    applicationScope: CoroutineScope
) {

    val dateTimeProvider = DateTimeProviderImpl

    // region user data store

    val showDevSettings: Flow<Boolean> = userDataStore.valuesFlow(UserSettingsKey.ShowDevMenu)
    val shippingFilters =
        userDataStore.shippingFilters

    suspend fun addShippingFilter(filter: ShippingFilter) = userDataStore.addShippingFilter(filter)

    suspend fun removeShippingFilter(filter: ShippingFilter) = userDataStore.removeShippingFilter(filter)

    // endregion

    // region app data store

    val showAnalyticsInspector: Flow<Boolean> =
        appDataStore.valuesFlow(AppSettingsKey.ShowAnalyticsInspector)

    val isSmartLookEnabled: Flow<Boolean> = appDataStore.valuesFlow(AppSettingsKey.SmartLookEnabled)

    // endregion

    // region flows
    val isAutoCleanupEnabled: Flow<Boolean> =
        userDataStore.valuesFlow(UserSettingsKey.IsAutoCleanupEnabled)

    val hasAutomaticCleanupPopupBeenViewed: Flow<Boolean> =
        userDataStore.valuesFlow(UserSettingsKey.AutoCleanupPopupViewed)

    /**
     * Held only in memory, not in either datastore, so it starts at false on each process start
     * and is not touched by the session-destroy clear; the public read-only view is below.
     */
    internal val _areNotificationsEnabledFlow = MutableStateFlow(false)
    val areNotificationsEnabledFlow: StateFlow<Boolean> = _areNotificationsEnabledFlow.asStateFlow()

    val notificationsEverEnabled: Flow<Boolean> =
        userDataStore.valuesFlow(UserSettingsKey.NotificationEverEnabled)

    val hasDeniedLocationAccess: Flow<Boolean> =
        userDataStore.valuesFlow(UserSettingsKey.HasDeniedLocationAccess)

    val isMapTooltipClicked: Flow<Boolean> =
        userDataStore.valuesFlow(UserSettingsKey.IsMapTooltipClicked)

    // endregion

    init {
        // Collects for as long as applicationScope lives, on the io dispatcher, so the datastore
        // writes below run off the calling thread.
        applicationScope.launch(dispatchers.io) {
            sessionManager.events.collect { event ->
                when (event) {
                    SessionManager.Event.NEW_SESSION -> {
                        // Overwrites the installation date on every new-session event with the
                        // current system time in milliseconds.
                        userDataStore.edit { preferences ->
                            preferences[UserSettingsKey.InstallationDate.key] = DateTimeProviderImpl.getSystemTime()
                        }
                    }
                    SessionManager.Event.DESTROY_SESSION -> {
                        // Must run before the clear below, because clearing removes the stored
                        // connection time; the sign-out event is tracked only when a positive
                        // connection time was stored.
                        getMinutesSinceConnectedOrNull()?.let {
                            eventManager.track(
                                TrackEvent.AmazonAuthState(
                                    isConnected = false,
                                    operation = null,
                                    source = ArmorPiercerOperationSource.USER_SIGN_OUT,
                                    reason = null,
                                    details = null,
                                    minutesConnected = it
                                )
                            )
                        }
                        // Removes every user setting, including the dev-menu flag and onboarding
                        // status, so their flows fall back to whatever the datastore yields for
                        // missing keys.
                        userDataStore.edit { it.clear() }
                    }
                    else -> Unit
                }
            }
        }
    }

    suspend fun getDiscoverOnBoardingStatus(): DiscoverOnboardingStatus {
        return userDataStore.getValue(UserSettingsKey.DiscoverOnboardingStatusSetting)
            .let { typeValue ->
                val intValue = typeValue.toInt()
                // Maps the stored number back by ordinal; a number with no matching entry, such as
                // -1 or one past the last entry, falls back to DEFAULT. Reordering the enum
                // changes which status existing saved values mean.
                DiscoverOnboardingStatus.entries.firstOrNull { it.ordinal == intValue }
            } ?: DiscoverOnboardingStatus.DEFAULT
    }

    suspend fun updateDiscoverOnboardingStatus(status: DiscoverOnboardingStatus) {
        userDataStore.edit { prefs ->
            prefs[UserSettingsKey.DiscoverOnboardingStatusSetting.key] = status.ordinal
        }
    }

    suspend fun enableDevSettings() = userDataStore.updateValue(UserSettingsKey.ShowDevMenu, true)

    suspend fun getDismissedEmails(): List<String> {
        return userDataStore.getValue(UserSettingsKey.DismissedReconnectEmails).toList()
    }

    suspend fun getMinutesSinceConnectedOrNull(): Int? {
        val connectionTimestamp =
            userDataStore.getValue(UserSettingsKey.AmazonAuthConnectionTime)
        // A stored value of zero or less means no connection was recorded, so null is returned and
        // the destroy-session handler tracks nothing.
        return if (connectionTimestamp > 0) {
            val timeDiffMillis = dateTimeProvider.getSystemTime() - connectionTimestamp
            // toMinutes truncates: connected at 1,000,000 ms and now at 1,179,999 ms gives 179,999
            // ms, which is 2 minutes, not 3.
            return TimeUnit.MILLISECONDS.toMinutes(timeDiffMillis).toInt()
        } else null
    }

    suspend fun getMostRecentShippingUpdateDate(): Date {
        val supportDateLong =
            userDataStore.getValue(UserSettingsKey.MostRecentShippingUpdateDate)
        // With no stored date this returns the current time, so callers cannot tell "never
        // updated" from "updated now".
        return if (supportDateLong > 0) Date(supportDateLong) else Date()
    }

    // region subscription

    suspend fun getLastSeenSubscriptionPaintedDoorDate(): Date? {
        val longValue =
            userDataStore.getValue(UserSettingsKey.LastSeenSubscriptionPaintedDoorDate)
        // Unlike the shipping date above, a missing value yields null here rather than the current
        // time.
        return if (longValue > 0) {
            Date(longValue)
        } else {
            null
        }
    }

    suspend fun setNumberSubscriptionPaintedDoorViews(integer: Int?) {
        // Null resets the counter to zero; otherwise the argument is added to the stored count,
        // e.g. stored 2 and argument 1 saves 3.
        val value =
            if (integer == null) 0
            else userDataStore.getValue(UserSettingsKey.NumberSubscriptionPaintedDoorViews) + integer
        userDataStore.updateValue(UserSettingsKey.NumberSubscriptionPaintedDoorViews, value)
    }

    // endregion
}
