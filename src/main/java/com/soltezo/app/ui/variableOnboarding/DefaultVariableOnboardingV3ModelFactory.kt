/*
 * Builds the state of each onboarding action card from live account, notification and location
 * sources. Each create method maps its source to a status (ON, OFF, or for smart tracking also
 * LOADING or a caller-given status) plus a matching description string. A card is marked expanded
 * only when the caller's type equals that card's own type, so a null type leaves every card
 * collapsed. The methods keep no state of their own and read the injected sources on each call, so
 * results reflect the moment of the call. createMyLocation suspends and must be called from a
 * coroutine.
 */
package com.soltezo.app.ui.variableOnboarding

import androidx.core.app.NotificationManagerCompat
import com.soltezo.app.R
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.database.model.enums.ActionCardType
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.ui.variableOnboarding.model.ComponentStatus
import com.soltezo.app.ui.variableOnboarding.model.VariableOnboardingV3Model
import javax.inject.Inject

class DefaultVariableOnboardingV3ModelFactory @Inject constructor(
    @JvmField val sessionManager: SessionManager,
    @JvmField val locationRepository: LocationRepository,
    @JvmField val notificationManagerCompat: NotificationManagerCompat,
) : VariableOnboardingV3ModelFactory {

    /**
     * Checks run in priority order: parser emails win over a pending link. A user with parser
     * emails and also a pending link gets ON, not LOADING.
     */
    fun createSmartTracking(currentStatus :ComponentStatus, type: ActionCardType?)
            : VariableOnboardingV3Model {
        // A linked email still waiting for its connection is shown as loading
        val isPendingGmailVerification = sessionManager.currentUser?.linkedEmails?.any {
            it.connection_status == EmailConnectionStatus.CONNECTION_PENDING
        } ?: false
        val status: ComponentStatus
        val descriptionResId: Int
        // Comparing with true makes a null user fall through to the other branches rather than
        // count as enabled.
        if (sessionManager.currentUser?.hasParserEmails() == true) {
            status = ComponentStatus.ON
            descriptionResId = R.string.toggle_menu_smart_tracking_enabled_description
        } else if (isPendingGmailVerification) {
            status = ComponentStatus.LOADING
            descriptionResId = R.string.toggle_menu_smart_tracking_connecting_description
        } else {
            status = currentStatus // Use the provided status
            descriptionResId = R.string.toggle_menu_smart_tracking_disabled_description
        }
        return VariableOnboardingV3Model(
            actionCardType = ActionCardType.SMART_TRACKING,
            status = status,
            expanded = type == ActionCardType.SMART_TRACKING,
            description = descriptionResId,
        )
    }

    /**
     * The status follows only whether notifications are enabled for the app, so it can change
     * between calls if the user edits that setting.
     */
    fun createOrderUpdates(type: ActionCardType?): VariableOnboardingV3Model {
        val status: ComponentStatus
        val descriptionResId: Int
        if (notificationManagerCompat.areNotificationsEnabled()) {
            status = ComponentStatus.ON
            descriptionResId = R.string.toggle_menu_order_updates_enabled_description
        } else {
            status = ComponentStatus.OFF
            descriptionResId =
                R.string.toggle_menu_order_updates_disabled_description
        }
        return VariableOnboardingV3Model(
            actionCardType = ActionCardType.ORDER_UPDATES,
            status = status,
            expanded = type == ActionCardType.ORDER_UPDATES,
            description = descriptionResId,
        )
    }

    suspend fun createMyLocation(type: ActionCardType?): VariableOnboardingV3Model {
        // If the lookup returns null, the card shows OFF with the disabled description.
        val currentLocation = locationRepository.getCurrentLocation(false)
        val isLocationAvailable = currentLocation?.hasValidLocation == true
        return VariableOnboardingV3Model(
            actionCardType = ActionCardType.MY_LOCATION,
            status = if (isLocationAvailable) ComponentStatus.ON else ComponentStatus.OFF,
            expanded = type == ActionCardType.MY_LOCATION,
            description = if (isLocationAvailable) {
                R.string.toggle_menu_location_enabled_description
            } else {
                R.string.toggle_menu_location_disabled_description
            }
        )
    }

    fun createAmazonSync(type: ActionCardType?): VariableOnboardingV3Model {
        val status: ComponentStatus
        val descriptionResId: Int
        // A null user, or one not signed in, yields OFF. Unlike smart tracking, there is no
        // loading state.
        if (sessionManager.currentUser?.isUserAmazonSignedIn == true) {
            status = ComponentStatus.ON
            descriptionResId = R.string.toggle_menu_amazon_sync_enabled_description
        } else {
            status = ComponentStatus.OFF
            descriptionResId =
                R.string.toggle_menu_amazon_sync_disabled_description
        }
        return VariableOnboardingV3Model(
            actionCardType = ActionCardType.AMAZON_SYNC,
            status = status,
            expanded = type == ActionCardType.AMAZON_SYNC,
            description = descriptionResId,
        )
    }
}
