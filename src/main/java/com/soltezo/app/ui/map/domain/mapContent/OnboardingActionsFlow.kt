/*
 * Combines six upstream flows, read by position, and on each emission rebuilds up to two
 * onboarding contents: an optional card for a lost connection and a main card that is always
 * present. The inputs are stored card records, the user location, three flags and the user image.
 * Each choice joins the dismissal flags from the stored records with the session user's state.
 * Within each group the first matching rule, in a fixed priority order, wins. Both contents are
 * built by GetOnboardingActionContentUseCase, and the disconnected card comes first in the emitted
 * list.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.R
import com.soltezo.app.database.model.VariableOnboardingCard
import com.soltezo.app.database.model.enums.ActionCardType
import com.soltezo.app.location.repositories.model.UserLocation
import com.soltezo.app.ui.map.domain.MapActionCardType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class OnboardingActionsFlow(
    private val flows: Array<Flow<Any?>>,
    private val useCase: GetOnboardingActionContentUseCase,
    private val onUIActionPerformed: (MapUIAction) -> Unit
                            ) : Flow<List<MapContent.OnboardingAction>> {
    override suspend fun collect(collector: FlowCollector<List<MapContent.OnboardingAction>>) {
        // combine waits until every flow has emitted once, then emits again whenever any one of
        // them emits. The lambda casts values by index, so the caller's array order must match
        // these casts exactly.
        combine(*flows) {
            val cards = (it[0] as List<*>).map { card -> card as VariableOnboardingCard }
            val userLocation = it[1] as UserLocation?
            val isProUser = it[2] as Boolean
            val hasOrderUpdates = it[3] as Boolean
            val hasShippingNotifications = it[4] as Boolean
            val userImage = it[5] as String?
            val variableOnboardingMapCardFactory =
                useCase.variableOnboardingMapCardFactory as VariableOnboardingMapCardFactoryImpl
            val sessionManager = variableOnboardingMapCardFactory.sessionManager

            // When several records share a type, the last one in list order sets the flag. A type
            // with no record counts as not dismissed.
            var smartTrackingDisconnectedDismissed = false
            var orderUpdatesDisconnectedDismissed = false
            var amazonSyncDisconnectedDismissed = false
            var myLocationDisconnectedDismissed = false
            cards.forEach {
                when (it.actionCardType) {
                    ActionCardType.SMART_TRACKING_DISCONNECTED -> smartTrackingDisconnectedDismissed = it.dismissed
                    ActionCardType.ORDER_UPDATES_DISCONNECTED -> orderUpdatesDisconnectedDismissed = it.dismissed
                    ActionCardType.AMAZON_SYNC_DISCONNECTED -> amazonSyncDisconnectedDismissed = it.dismissed
                    ActionCardType.MY_LOCATION_DISCONNECTED -> myLocationDisconnectedDismissed = it.dismissed
                    else -> Unit
                }
            }
            val hasUserLocation = userLocation?.hasValidLocation ?: false
            val hasLocationPermission = userLocation?.permissionGranted ?: false
            val user = sessionManager.currentUser
            // Shown when the user has at least one disconnected email that the factory's
            // canReconnect accepts. A null user counts as false.
            val shouldShowSmartTrackingLost = (user?.disconnectedEmailsThatCanReconnect(variableOnboardingMapCardFactory::canReconnect)?.any() ?: false) && !smartTrackingDisconnectedDismissed
            val shouldShowOrderUpdatesLost = !hasOrderUpdates && !orderUpdatesDisconnectedDismissed && isProUser
            // Lost means not signed in now but signed in before, and not yet dismissed.
            val shouldShowAmazonSyncLost = (!(sessionManager.currentUser?.isUserAmazonSignedIn ?: false) && (sessionManager.currentUser?.hasSignedIntoAmazonBefore ?: false)) && !amazonSyncDisconnectedDismissed
            val shouldShowMyLocationLost = hasUserLocation && !hasLocationPermission && !myLocationDisconnectedDismissed
            // Priority follows branch order. For example, if both the smart tracking rule and the
            // location rule hold, only SMART_TRACKING_DISCONNECTED is shown.
            val disconnectedCardType = when {
                shouldShowSmartTrackingLost -> MapActionCardType.SMART_TRACKING_DISCONNECTED
                shouldShowOrderUpdatesLost -> MapActionCardType.ORDER_UPDATES_DISCONNECTED
                shouldShowAmazonSyncLost -> MapActionCardType.AMAZON_SYNC_DISCONNECTED
                shouldShowMyLocationLost -> MapActionCardType.MY_LOCATION_DISCONNECTED
                else -> null
            }
            // Disconnected cards are always dismissible and use the secondary text and red accent
            // colors. The value is null when no rule matched.
            val disconnectedCard = disconnectedCardType?.let {
                useCase.createOnboardingActionContent(
                    it,
                    R.color.text_secondary,
                    R.color.text_red,
                    true,
                    userLocation,
                    userImage,
                    onUIActionPerformed
                )
            }
            // A second pass over the same records, this time collecting the flags of the plain
            // card types.
            var smartTrackingDismissed = false
            var orderUpdatesDismissed = false
            var amazonSyncDismissed = false
            var myLocationDismissed = false
            cards.forEach {
                when (it.actionCardType) {
                    ActionCardType.SMART_TRACKING -> smartTrackingDismissed = it.dismissed
                    ActionCardType.ORDER_UPDATES -> orderUpdatesDismissed = it.dismissed
                    ActionCardType.AMAZON_SYNC -> amazonSyncDismissed = it.dismissed
                    ActionCardType.MY_LOCATION -> myLocationDismissed = it.dismissed
                    else -> Unit
                }
            }
            val currentUser = sessionManager.currentUser
            val shouldShowSmartTracking = !(currentUser?.hasParserEmails() ?: false) && !smartTrackingDismissed
            // The pro flag divides the order-updates cards: the disconnected variant is offered
            // only to pro users, and this onboarding variant only to others.
            val shouldShowOrderUpdates = !hasOrderUpdates && !orderUpdatesDismissed && !isProUser
            // Offered only when the user is neither signed in now nor signed in before, which is
            // the opposite of the disconnected check above.
            val shouldShowAmazonSync = !(sessionManager.currentUser?.isUserAmazonSignedIn ?: false) && !(sessionManager.currentUser?.hasSignedIntoAmazonBefore ?: false) && !amazonSyncDismissed
            val shouldShowMyLocation = !hasUserLocation && !myLocationDismissed
            val onboardingCardType = when {
                shouldShowSmartTracking -> MapActionCardType.SMART_TRACKING
                shouldShowOrderUpdates -> MapActionCardType.ORDER_UPDATES
                shouldShowAmazonSync -> MapActionCardType.AMAZON_SYNC
                shouldShowMyLocation -> MapActionCardType.MY_LOCATION
                else -> null
            }
            // When no onboarding rule matches, hasShippingNotifications chooses between the
            // empty-map and discover defaults. Those defaults are not dismissible because
            // dismissible equals onboardingCardType != null.
            val mainCard = useCase.createOnboardingActionContent(
                actionCardType = onboardingCardType
                    ?: if (!hasShippingNotifications) MapActionCardType.DEFAULT_EMPTY_MAP else MapActionCardType.DEFAULT_DISCOVER,
                textColor = R.color.text_primary,
                accentColor = R.color.link_primary,
                dismissible = onboardingCardType != null,
                userLocation = userLocation,
                userImage = userImage,
                onUIActionPerformed,
            )
            // Always holds the main card, preceded by the disconnected card when one exists, so
            // the list has one or two entries.
            arrayOf(disconnectedCard, mainCard).filterNotNull()
        }.collect(collector)
    }
}
