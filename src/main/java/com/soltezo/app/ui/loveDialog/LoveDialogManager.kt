package com.soltezo.app.ui.loveDialog

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.extensions.getOptionalString
import com.soltezo.app.extensions.isDaysAgo
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.loveDialog.LoveDialogDataStore
import com.soltezo.app.settings.repositories.datastore.loveDialog.LoveDialogKey
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.tracker.repositories.OrderRepository
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Date
import javax.inject.Inject

/**
 * Responsible for managing showing the "love dialog"
 */
class LoveDialogManager @Inject constructor(
    private val featureFlagManager: FeatureFlagManager,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
    val loveDialogDataStore: LoveDialogDataStore,
    private val dispatchers: CoroutineDispatchers,
    val eventManager: EventManager,
) {
    private val _showLoveDialog = MutableSharedFlow<LoveDialogData>()
    val showLoveDialog: SharedFlow<LoveDialogData> = _showLoveDialog.asSharedFlow()

    /**
     * Determines whether we need to display the love dialog or not
     *
     * The following conditions must be met for us to show the dialog:
     * - The love dialog feature flag must be on
     * - The user must not have seen the system rating prompt yet
     * - This must not be the first launch of the app
     * - The user must have multiple orders
     * - The user account must have been created at least 3 days ago
     * - The dialog must not have been seen for the current app version, and the last time it was seen must be at least 25 days ago
     */
    suspend fun showLoveDialogIfNeeded(): Boolean {
        // We do a lot of datastore related stuff here, so it should be done off the main thread
        val shouldShow = withContext(dispatchers.io) {
            // 1. Is the feature flag enabled? This means we enabled the feature so that we can show the dialog
            val loveDialogFeatureEnabled = featureFlagManager.get(FeatureFlagType.FeatureLoveDialog).isEnabled
            if (!loveDialogFeatureEnabled) return@withContext false

            // 2. Has the user already seen the system rating prompt?
            val ratingPromptKey = LoveDialogKey.HasSeenSystemRatingPrompt
            val seenSystemRatingPrompt = loveDialogDataStore.getValue(ratingPromptKey.key, ratingPromptKey.default_)
            if (seenSystemRatingPrompt) return@withContext false

            // 3. Are we post first launch?
            val isFirstLaunch = settingsRepository.userDataStore.getValue(UserSettingsKey.IsFirstLaunch)
            if (isFirstLaunch != false) return@withContext false

            // 4. User has multiple orders
            val hasTrackedMultipleOrders = orderRepository.hasMultipleOrders()
            if (hasTrackedMultipleOrders != true) return@withContext false

            // 5. The user account must be at least 3 days old. This prevents immediately showing the dialog to new users
            val user = userRepository.sessionManager.currentUser
            val createdOn = user?.createdOn
            // A missing user or creation date falls back to now, so that account is treated as
            // created just now.
            val hasUsedAppForThreeDays = (createdOn ?: Date()).isDaysAgo(3)
            if (!hasUsedAppForThreeDays) return@withContext false

            val versionKey = LoveDialogKey.AppVersionDialogSeen
            val versionDialogLastSeenOn = loveDialogDataStore.getValue(versionKey.key, versionKey.default_)
            // Version code of the current app build
            val currentVersion = 211348
            // Must equal the version passed to trackLoveDialogSeen below, or this check never
            // matches and the dialog shows again every 25 days regardless of version.
            val userLastSawCurrentVersion = versionDialogLastSeenOn == currentVersion
            // If we have already shown the dialog for this version, return false
            if (!userLastSawCurrentVersion) {
                // 6. The dialog was last seen at least 25 days ago
                val dateKey = LoveDialogKey.DateDialogSeen
                // The stored value is an epoch-millisecond timestamp written by
                // trackLoveDialogSeen.
                val dateSeenDialog = Date(loveDialogDataStore.getValue(dateKey.key, dateKey.default_))
                val lastTimeDialogCameUp25DaysAgo = dateSeenDialog.isDaysAgo(25)
                if (!lastTimeDialogCameUp25DaysAgo) return@withContext false

                // We are now in a position to show them the dialog
                return@withContext true
            }

            // Reached only when the stored version equals the current one, so the date check is
            // skipped.
            false
        }

        // Record that the feature flag is enabled, regardless of whether the dialog is shown
        val loveDialogFeatureEnabled = featureFlagManager.get(FeatureFlagType.FeatureLoveDialog).isEnabled
        // Read again outside the IO block so the enabled event fires even when an earlier
        // condition blocked the dialog.
        if (loveDialogFeatureEnabled) {
            fireFeatureFlagEnabledEventIfNotFired()
        }
        if (shouldShow.not()) return shouldShow

        eventManager.track(TrackEvent.CoreLoveDialogLoveDialogDialogViewed)
        // Recorded before emitting, so a cancelled or dropped emission still counts as a view and
        // starts the 25-day wait.
        loveDialogDataStore.trackLoveDialogSeen(211348)


        // Let's display the love dialog.
        // Let's get the feature flag properties so I can display the content
        val title = featureFlagManager.get(FeatureFlagType.FeatureLoveDialog).properties?.getOptionalString("title")
        // Each text is null when the flag has no properties or lacks that key.
        val positiveButton = featureFlagManager.get(FeatureFlagType.FeatureLoveDialog).properties?.getOptionalString("positive_button")
        val negativeButton = featureFlagManager.get(FeatureFlagType.FeatureLoveDialog).properties?.getOptionalString("negative_button")
        val data = LoveDialogData(
            title,
            positiveButton,
            negativeButton
        )
        // The flow has no replay or buffer, so emit suspends until every current collector takes
        // the value. With no collector, the data is dropped even though it was already recorded as
        // seen.
        _showLoveDialog.emit(data)

        return shouldShow
    }

    /**
     * Fires the feature flag enabled event once, if it has not been fired before
     */
    suspend fun fireFeatureFlagEnabledEventIfNotFired() {
        // 1. Check if the event has been fired
        val key = LoveDialogKey.HasFiredFeatureFlagEnabledEvent
        val event = loveDialogDataStore.getValue(key.key, key.default_)
        // The flag is set only after track returns, so a failure in track leaves it unset and the
        // event is tried again on a later call.
        if (event) return
        // 2. Fire Event
        eventManager.track(TrackEvent.CoreLoveDialogLoveDialogFeatureFlagEnabled)
        // 3. Update that the event has been fired
        loveDialogDataStore.updateValue(LoveDialogKey.HasFiredFeatureFlagEnabledEvent, true)
    }
}
