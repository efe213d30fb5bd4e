/*
 * Decides whether an order is hidden as inactive. Hiding needs the order grouping experiment flag
 * to be on, plus either an unseen auto-cleanup popup or auto-cleanup turned on. An eligible order
 * is hidden when neither its order date nor any shipment checkpoint is under 7 days old.
 */
package com.soltezo.app.ui.map.domain

import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.extensions.isLessThanXDaysAgo
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import javax.inject.Inject

class ShouldHideInactiveOrderUseCase @Inject constructor(
    private val featureFlagManager: FeatureFlagManager,
    private val settingsRepository: SettingsRepository,
) {

    /**
     * The flag is read once, on first access, so later flag changes do not reach this instance.
     */
    internal val isOrderGrouping
            by lazy {
                !featureFlagManager
                    .get(FeatureFlagType.ExperimentOrderGroupingTracker)
                    .isDisabled
            }

    /**
     * Eligibility is checked first, so the activity check runs only for eligible users.
     */
    suspend operator fun invoke(orderInfo: OrderInfo): Boolean =
        if (checkFeatureEligibility()) !isOrderActiveBaseCheck(orderInfo) else false

    suspend fun checkFeatureEligibility(): Boolean {
        val hasSeenPopup = settingsRepository.userDataStore
            .getValue(UserSettingsKey.AutoCleanupPopupViewed)
        val isAutoCleanupEnabled = settingsRepository.userDataStore
            .getValue(UserSettingsKey.IsAutoCleanupEnabled)
        // For example, a seen popup with auto-cleanup off gives false, and an unseen popup gives
        // true whatever the setting.
        return if (isOrderGrouping) {
            // Once the popup was seen, the user's auto-cleanup choice decides
            !hasSeenPopup || isAutoCleanupEnabled
        } else {
            false
        }
    }

    /**
     * An order counts as active if it was placed or had a shipment checkpoint within the last 7 days.
     */
    fun isOrderActiveBaseCheck(
        orderInfo: OrderInfo,
    ): Boolean {
        val wasOrderedRecently = orderInfo.order.orderDate.isLessThanXDaysAgo(7)
        if (wasOrderedRecently) return true

        // Returns at the first shipment with a recent checkpoint. A missing checkpoint or date
        // never counts as recent.
        orderInfo.shipments.forEach {
            if (it.mostRecentCheckpoint?.date?.isLessThanXDaysAgo(7) == true) return true
        }
        return false
    }
}
