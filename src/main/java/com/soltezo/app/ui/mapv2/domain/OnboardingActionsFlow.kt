/*
 * Combines six upstream flows and, on each combined emission, produces up to two onboarding
 * entries for the map. The first is the highest-priority disconnected card that applies and has
 * not been dismissed, or none. The second is always present: the highest-priority setup card still
 * needed, or a default card when none is. Both are built by the use case's
 * createOnboardingActionContent, and the list keeps the disconnected card first. The block reads
 * its inputs by fixed array position, matching the order set in the use case's invoke.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.R
import com.soltezo.app.database.model.VariableOnboardingCard
import com.soltezo.app.database.model.enums.ActionCardType
import com.soltezo.app.location.repositories.model.UserLocation
import com.soltezo.app.ui.map.mapv2.MapV2ActionCardType
import com.soltezo.app.ui.mapv2.ShouldShowSmartTrackingDisconnected
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Implements Flow directly, so each collect call starts its own combine and subscribes to every
 * upstream flow again.
 */
class OnboardingActionsFlow(
    private val flows: Array<Flow<Any?>>,
    private val useCase: GetOnboardingActionContentUseCase,
    private val onUIActionPerformed: (MapUIAction) -> Unit
) : Flow<List<MapContent.OnboardingAction>> {
    /**
     * combine emits nothing until all six flows have produced a value, then reruns the block with
     * the latest values whenever any one of them emits.
     */
    override suspend fun collect(collector: FlowCollector<List<MapContent.OnboardingAction>>) {
        combine(*flows) {
            // Casts by index; a flow placed at the wrong position fails with a cast error when the
            // flow is collected, not when it is built.
            val voCards = (it[0] as List<*>).map { card -> card as VariableOnboardingCard }
            // Nullable, so a missing location only suppresses location-based cards.
            val location = it[1] as UserLocation?
            val hasEnabledOrderUpdatesBefore = it[2] as Boolean
            // Casts to non-null Boolean, so a null value from one of these settings flows fails
            // the emission.
            val isOrderUpdatesEnabled = it[3] as Boolean
            val hasSignedIntoRouteBefore = it[4] as Boolean
            // The user's image from UserImageFlow, later used as the pin's profile image URL.
            val label = it[5] as String?

            val onboardingActions = getOnboardingActions(
                voCards = voCards,
                location = location,
                hasEnabledOrderUpdatesBefore = hasEnabledOrderUpdatesBefore,
                isOrderUpdatesEnabled = isOrderUpdatesEnabled,
                label = label,
                onUIActionPerformed = onUIActionPerformed
            )

            // Computed independently of the disconnected card, so both entries can be emitted
            // together.
            val fallbackAction = getFallbackAction(
                voCards = voCards,
                location = location,
                hasEnabledOrderUpdatesBefore = hasEnabledOrderUpdatesBefore,
                isOrderUpdatesEnabled = isOrderUpdatesEnabled,
                hasSignedIntoRouteBefore = hasSignedIntoRouteBefore,
                label = label,
                onUIActionPerformed = onUIActionPerformed
            )

            // listOfNotNull drops a null disconnected card, so the list holds one or two entries,
            // never zero.
            listOfNotNull(onboardingActions, fallbackAction)
        }.collect(collector)
    }

    /**
     * Returns the first disconnected VO action that has not been dismissed, or null if there is none.
     */
    @Suppress("NestedBlockDepth")
    private suspend fun getOnboardingActions(
        voCards: List<VariableOnboardingCard>,
        location: UserLocation?,
        hasEnabledOrderUpdatesBefore: Boolean,
        isOrderUpdatesEnabled: Boolean,
        label: String?,
        onUIActionPerformed: (MapUIAction) -> Unit
    ): MapContent.OnboardingAction? {
        // A type with no stored row counts as not dismissed.
        var isAmazonSyncDismissed = false
        var isSmartTrackingDismissed = false
        var isOrderUpdateDismissed = false
        var isMyLocationDismissed = false

        // Only the disconnected types are read here; if several rows share a type, the last one in
        // list order decides its flag.
        for (voCard in voCards) {
            when (voCard.actionCardType) {
                ActionCardType.SMART_TRACKING_DISCONNECTED -> isSmartTrackingDismissed = voCard.dismissed
                ActionCardType.ORDER_UPDATES_DISCONNECTED -> isOrderUpdateDismissed = voCard.dismissed
                ActionCardType.AMAZON_SYNC_DISCONNECTED -> isAmazonSyncDismissed = voCard.dismissed
                ActionCardType.MY_LOCATION_DISCONNECTED -> isMyLocationDismissed = voCard.dismissed
                else -> {
                    /* noop */
                }
            }
        }


        /**
         * The order VO cards are checked is important.
         * Only the first card that matches will be returned.
         */

        val hasValidLocation = location?.hasValidLocation == true
        // A null location gives false for both flags, so the my-location card cannot apply without
        // a location.
        val isLocationPermissionGranted = location?.permissionGranted == true

        // The session manager is taken from the card factory held by the use case.
        val factory = useCase.variableOnboardingV3MapV2CardFactory
        val sessionManager = factory.sessionManager

        // Smart tracking is disconnected when the user has emails that can be reconnected
        val showSmartTrackingDisconnected = sessionManager.currentUser
            ?.disconnectedEmailsThatCanReconnect(ShouldShowSmartTrackingDisconnected(factory))
            ?.any() == true && !isSmartTrackingDismissed
        // Example: notifications enabled at some point, currently off and the card not dismissed
        // gives true.
        val showOrderUpdatesDisconnected =
            !isOrderUpdatesEnabled && !isOrderUpdateDismissed && hasEnabledOrderUpdatesBefore
        // True only when the user is not signed in now but has signed in before and the card is
        // not dismissed; a null current user gives false because the second check fails.
        val showAmazonSyncDisconnected =
            sessionManager.currentUser?.isUserAmazonSignedIn != true &&
                sessionManager.currentUser?.hasSignedIntoAmazonBefore == true &&
                !isAmazonSyncDismissed
        // Applies when there is a valid location but location permission is not granted.
        val showMyLocationDisconnected =
            hasValidLocation && !isLocationPermissionGranted && !isMyLocationDismissed

        // The first true condition wins, in the order smart tracking, order updates, sync, my
        // location; the rest are not shown on this emission.
        val type = when {
            showSmartTrackingDisconnected -> MapV2ActionCardType.SMART_TRACKING_DISCONNECTED
            showOrderUpdatesDisconnected -> MapV2ActionCardType.ORDER_UPDATES_DISCONNECTED
            showAmazonSyncDisconnected -> MapV2ActionCardType.AMAZON_SYNC_DISCONNECTED
            showMyLocationDisconnected -> MapV2ActionCardType.MY_LOCATION_DISCONNECTED
            else -> null
        }
        // A null type yields no disconnected entry; otherwise the card uses secondary text and red
        // link colours and is dismissible.
        return type?.let {
            useCase.createOnboardingActionContent(
                type = it,
                textColor = R.color.text_secondary,
                linkColor = R.color.text_red,
                hasAction = true,
                location = location,
                label = label,
                onUIActionPerformed = onUIActionPerformed
            )
        }
    }

    /**
     * Gets the next non-dismissed VO action content based on dismissal precedence,
     * or a default card when no action applies.
     *
     * Action precedence:
     * - Smart tracking
     * - Order updates
     * - Amazon Sync
     * - My Location
     */
    @Suppress("NestedBlockDepth")
    private suspend fun getFallbackAction(
        voCards: List<VariableOnboardingCard>,
        location: UserLocation?,
        hasEnabledOrderUpdatesBefore: Boolean,
        isOrderUpdatesEnabled: Boolean,
        hasSignedIntoRouteBefore: Boolean,
        label: String?,
        onUIActionPerformed: (MapUIAction) -> Unit
    ): MapContent.OnboardingAction {
        // Tracks dismissal of the setup card types separately from the disconnected ones read in
        // getOnboardingActions.
        var isAmazonSyncDismissed = false
        var isSmartTrackingDismissed = false
        var isOrderUpdateDismissed = false
        var isMyLocationDismissed = false

        for (voCard in voCards) {
            when (voCard.actionCardType) {
                ActionCardType.SMART_TRACKING -> isSmartTrackingDismissed = voCard.dismissed
                ActionCardType.ORDER_UPDATES -> isOrderUpdateDismissed = voCard.dismissed
                ActionCardType.AMAZON_SYNC -> isAmazonSyncDismissed = voCard.dismissed
                ActionCardType.MY_LOCATION -> isMyLocationDismissed = voCard.dismissed
                else -> {
                    /* noop */
                }
            }
        }

        // Uses hasValidLocation, with a null location counting as false so the my-location card
        // can apply.
        val isLocationPermissionEnabled = location?.hasValidLocation ?: false
        val sessionManager = useCase.variableOnboardingV3MapV2CardFactory.sessionManager
        // Each enabled flag means the card is no longer needed; dismissing the card counts as
        // enabled. A null current user gives false for the parser-email check.
        val smartTrackingEnabled =
            sessionManager.currentUser?.hasParserEmails() == true || isSmartTrackingDismissed
        // Having enabled notifications before is enough, so a user who turned them off is handled
        // by the disconnected card instead of this one.
        val orderUpdatesEnabled =
            isOrderUpdatesEnabled || isOrderUpdateDismissed || hasEnabledOrderUpdatesBefore
        // Signed in now, signed in before or dismissed each mean the sync card is not needed.
        val amazonSyncEnabled =
            sessionManager.currentUser?.isUserAmazonSignedIn == true ||
                sessionManager.currentUser?.hasSignedIntoAmazonBefore == true ||
                isAmazonSyncDismissed

        // The first unmet step wins. Example: a user with parser emails whose notifications were
        // never enabled and not dismissed gets ORDER_UPDATES.
        val type = when {
            !smartTrackingEnabled -> MapV2ActionCardType.SMART_TRACKING
            !orderUpdatesEnabled -> MapV2ActionCardType.ORDER_UPDATES
            !amazonSyncEnabled -> MapV2ActionCardType.AMAZON_SYNC
            !isLocationPermissionEnabled && !isMyLocationDismissed -> MapV2ActionCardType.MY_LOCATION
            else -> null
        }

        // With no setup card left, users who never signed in get DEFAULT_EMPTY_MAP and others
        // DEFAULT_DISCOVER; hasAction false makes these default cards non-dismissible.
        return useCase.createOnboardingActionContent(
            type = type ?: if (!hasSignedIntoRouteBefore) MapV2ActionCardType.DEFAULT_EMPTY_MAP
            else MapV2ActionCardType.DEFAULT_DISCOVER,
            textColor = R.color.text_primary,
            linkColor = R.color.link_primary,
            hasAction = type != null,
            location = location,
            label = label,
            onUIActionPerformed = onUIActionPerformed
        )
    }
}
