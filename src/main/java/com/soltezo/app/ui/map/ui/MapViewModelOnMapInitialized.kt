package com.soltezo.app.ui.map.ui

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.DeliveryMethod
import com.soltezo.app.analytics.events.MapCard
import com.soltezo.app.analytics.events.OrderFallbackState
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.canBeShipmentCard
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.ui.map.domain.MapDeeplinkData
import com.soltezo.app.ui.map.domain.mapContent.MapContent
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import com.soltezo.app.util.isCanceledByEmailWarning
import com.soltezo.app.util.isCanceledByMerchantWarning
import com.soltezo.app.util.isDeliveryMethodDigitalOrder
import com.soltezo.app.util.isDeliveryMethodShipToStore
import com.soltezo.app.util.isInvalidTrackingWarning
import com.soltezo.app.util.isTrackingHiddenWarning
import commons.trackEvent
import kotlinx.coroutines.flow.firstOrNull

/**
 * Fetches all required map content during the initial map load and decides
 * what should be shown or tracked.
 *
 * If the data is retrieved successfully, orders that shouldn't appear on the map are filtered out and counted.
 * Remaining orders are tracked in analytics and the map tab view is tracked for the current card.
 * Unless blocked by the deep link data, the subscription upsell may be shown. Without a deep link and outside
 * the first launch, the protect prompt popup may be shown for the first eligible order. Otherwise the love dialog
 * is evaluated. The screen is no longer in a loading state afterwards.
 *
 * If the server call fails, an error message is displayed and the screen is no longer in a loading state.
 *
 * @param data The [MapDeeplinkData] used for the fetching
 */
internal suspend fun MapViewModel.runOnMapInitialized(data: MapDeeplinkData) {
    val items = when (val results = mapContentFetcher.fetchAll(data.orderId, data.shipmentId, data.projectId)) {
        is DataResult.Success -> {
            // Counted inside the filter predicate, which runs once per order, so this ends up
            // equal to the number of orders dropped.
            var hiddenCount = 0
            val visibleOrders = results.value.filter { order ->
                val isHidden = shouldHideInactiveOrder(order)
                if (isHidden) {
                    hiddenCount++
                } else {
                    // Requires monitoring to be a MapMonitoringImpl; any other implementation
                    // makes this cast throw.
                    val mapMonitoring = monitoring as MapMonitoringImpl
                    val needsAmazonPiercing = order.needsAmazonOrderDetailsPiercing
                            || order.needsAmazonTrackingDetailsPiercing
                    // No current user counts as not signed in.
                    val isSignedIn = mapMonitoring.sessionManager.currentUser?.isUserAmazonSignedIn ?: false
                    TrackEvent.OrdersTrackedOnMap(
                        merchant = order.merchant.name,
                        merchantId = order.merchant.id,
                        orderId = order.order.id,
                        hiddenBehindAmazonLoginWall = !isSignedIn && needsAmazonPiercing,
                        numberOfShipments = order.shipments.count(),
                        shipmentIdList = ArrayList(order.shipments.map { it.id }),
                        shipmentStatusList = ArrayList(order.shipments.map { it.calculatedStatus.value }),
                        orderType = when {
                            // Digital is checked first, so an order matching both methods is
                            // reported as DIGITAL.
                            order.isDeliveryMethodDigitalOrder() -> DeliveryMethod.DIGITAL
                            order.isDeliveryMethodShipToStore() -> DeliveryMethod.IN_STORE
                            else -> null
                        },
                        fallbackState = when {
                            // Cancellation warnings take precedence over the hidden-tracking and
                            // invalid-tracking warnings.
                            order.isCanceledByEmailWarning()
                                    || order.isCanceledByMerchantWarning() -> OrderFallbackState.CANCELLED_ORDER

                            order.isTrackingHiddenWarning() -> OrderFallbackState.LOGIN_WALL
                            order.isInvalidTrackingWarning() -> OrderFallbackState.STUCK_GETTING_INFO
                            else -> null
                        },
                    ).also { event ->
                        // Each order is tracked only once
                        if (!mapMonitoring.ordersTrackedOnMapEventsFired.contains(event.orderId)) {
                            mapMonitoring.ordersTrackedOnMapEventsFired.add(event.orderId)
                            mapMonitoring.eventManager.track(
                                event = event
                            )
                        }
                    }
                }
                !isHidden
            }
            // Only updated on success; a failed fetch leaves the previous count in place.
            numHiddenOrders = hiddenCount
            // Falls back to an empty list if the flow completes without emitting, giving zero
            // shipments and an UNKNOWN selected card.
            val contents = mapContent.firstOrNull() ?: emptyList()
            // A null or out-of-range index falls back to the first card, e.g. index 5 with 3
            // contents selects contents[0].
            val cardIndex = currentMapCardIndex ?: 0
            val selectedCard = if (cardIndex >= 0 && cardIndex < contents.size) {
                contents[cardIndex].card
            } else {
                contents.firstOrNull()?.card
            }
            TrackEvent.TrackMapMapTabViewed(
                screenName = ScreenViewed.MAP,
                screenType = ScreenType.SCREEN,
                packagesOnMap = contents.count { it is MapContent.Shipment },
                packagesInDrawer = visibleOrders.flatMap { order ->
                    order.shipments.filter { it.canBeShipmentCard() }
                }.size,
                visibleMapCard = when (selectedCard) {
                    is MapContent.Card.Shipment -> MapCard.SHIPMENT
                    is MapContent.Card.GodView -> MapCard.YOU_HAVE_PACKAGES
                    is MapContent.Card.OnboardingAction -> MapCard.VARIABLE_ONBOARDING
                    is MapContent.Card.CarbonProject -> MapCard.CARBON_OFFSET
                    // Covers the empty content list, where no card can be selected.
                    null -> MapCard.UNKNOWN
                },
            ).let { trackEvent(monitoring as MapMonitoringImpl, it) }
            visibleOrders
        }

        is DataResult.Failure -> {
            // A failed fetch skips the upsell, the protect prompt and the love dialog, but still
            // clears the loading state.
            results.showErrorMessage(showDialog = false)
            loadingIndicator.hide()
            return@runOnMapInitialized
        }
    }
    // The upsell takes priority over the protect prompt and the love dialog. Each early return
    // hides the loader itself because the final hide is not reached.
    if (!data.isSubscriptionUpsellBlocked
        && showPaintedDoorUpsell(deepLink = !data.hasNoDeeplink)
    ) {
        _navigation.value = ActionOnlyNavDirections(R.id.to_subscriptionsNavGraph)
        loadingIndicator.hide()
        return@runOnMapInitialized
    }
    // The protect prompt is only considered without a deep link and after the first launch.
    if (data.hasNoDeeplink) {
        val isFirstLaunch = settingsRepository.userDataStore.getValue(UserSettingsKey.IsFirstLaunch)

        if (!isFirstLaunch) {
            // Only visible orders are checked, so hidden inactive orders never trigger the popup.
            val firstEligibleOrder = postPurchaseProtectEligibilityUseCase.firstEligiblePopupOrderOrNull(items)

            if (firstEligibleOrder != null) {
                _showProtectPromptPopup.value = firstEligibleOrder
                loadingIndicator.hide()
                return@runOnMapInitialized
            }
        }
    }

    // Reached only when neither the upsell nor the protect prompt was shown, so at most one of the
    // three appears per load.
    loveDialogManager.showLoveDialogIfNeeded()
    loadingIndicator.hide()
}
