/*
 * Loads map data for the deeplink's order, shipment and project, and hides the loading indicator
 * whether the load succeeds or fails. On success, per-order tracking events are deduplicated
 * through an order-id set kept on the monitoring instance, so repeated initializations do not
 * refire them. A screen-view event then reports the card at the remembered position, read from the
 * view model's current map content. Finally, either the protect prompt is published for the first
 * eligible order, or the love dialog manager is asked to show its dialog.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.analytics.events.DeliveryMethod
import com.soltezo.app.analytics.events.MapCard
import com.soltezo.app.analytics.events.OrderFallbackState
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.canBeShipmentCard
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.ui.mapv2.events.MapV2MonitoringImpl
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.util.isCanceledByEmailWarning
import com.soltezo.app.util.isCanceledByMerchantWarning
import com.soltezo.app.util.isDeliveryMethodDigitalOrder
import com.soltezo.app.util.isDeliveryMethodShipToStore
import com.soltezo.app.util.isInvalidTrackingWarning
import com.soltezo.app.util.isTrackingHiddenWarning

import commons.trackEvent

import kotlinx.coroutines.flow.firstOrNull

internal suspend fun MapV2ViewModel.onMapInitialized(deeplinkData: MapDeeplinkData) {
  // Publishes the deeplink first, so observers of deeplinkDataFlow see it even when the fetch
  // below fails.
  deeplinkDataFlow.value = deeplinkData
  when (val dataResult = mapContentFetcher.fetchAll(deeplinkData.orderId, deeplinkData.shipmentId, deeplinkData.projectId)) {
    is DataResult.Success -> {
      dataResult.value.forEach { orderInfo ->
        // Track each order shown on the map only once.
        val monitoringImpl = monitoring as MapV2MonitoringImpl
        val merchant = orderInfo.merchant
        // Digital checks win over ship-to-store, and orders matching neither report no delivery
        // method.
        val deliveryMethod = when {
          orderInfo.isDeliveryMethodDigitalOrder() -> DeliveryMethod.DIGITAL
          orderInfo.isDeliveryMethodShipToStore() -> DeliveryMethod.IN_STORE
          else -> null
        }
        // Cancellation outranks the hidden-tracking and invalid-tracking warnings, so an order
        // with both a cancellation and a login-wall warning reports CANCELLED_ORDER.
        val fallbackState = when {
          orderInfo.isCanceledByEmailWarning() || orderInfo.isCanceledByMerchantWarning() ->
            OrderFallbackState.CANCELLED_ORDER
          orderInfo.isTrackingHiddenWarning() -> OrderFallbackState.LOGIN_WALL
          orderInfo.isInvalidTrackingWarning() -> OrderFallbackState.STUCK_GETTING_INFO
          else -> null
        }
        // The boolean argument is true only when LOGIN_WALL was chosen above, so a cancelled order
        // with hidden tracking sends false.
        val event = TrackEvent.OrdersTrackedOnMap(
          merchant.name,
          merchant.id,
          orderInfo.order.id,
          fallbackState == OrderFallbackState.LOGIN_WALL,
          orderInfo.shipments.size,
          ArrayList(orderInfo.shipments.map { it.id }),
          ArrayList(orderInfo.shipments.map { it.status.name }),
          deliveryMethod,
          fallbackState,
        )
        // Duplicates are detected by order id, so each order fires once per monitoring instance.
        if (!monitoringImpl.ordersTrackedOnMapEventsFired.contains(orderInfo.order.id)) {
          monitoringImpl.ordersTrackedOnMapEventsFired.add(orderInfo.order.id)
          monitoringImpl.eventManager.track(event)
        }
      }

      // Resolve the card at the restored position directly from loaded data.
      val content = mapContent.firstOrNull() ?: emptyList()
      val resolvedIndex = currentMapCardIndex ?: 0
      // Counts only shipments that can become cards, across every loaded order.
      val totalShipmentCards = dataResult.value.flatMap { orderInfo ->
        orderInfo.shipments.filter { it.canBeShipmentCard() }
      }.size
      // Counts the MapContent.Shipment entries in the current content; it is not derived from
      // resolvedIndex.
      val activeCardIndex = content.count { it is MapContent.Shipment }
      // With no remembered index the first card is used; for example, index 5 with three content
      // entries falls back to the first card, and empty content yields UNKNOWN.
      val currentCard: MapContent.Card? = when {
        resolvedIndex in content.indices -> content[resolvedIndex].card
        else -> content.firstOrNull()?.card
      }
      val mapCard = when (currentCard) {
        is MapContent.Card.Shipment -> MapCard.SHIPMENT
        is MapContent.Card.GodView -> MapCard.YOU_HAVE_PACKAGES
        is MapContent.Card.OnboardingAction -> MapCard.VARIABLE_ONBOARDING
        is MapContent.Card.CarbonProject -> MapCard.CARBON_OFFSET
        null -> MapCard.UNKNOWN
      }
      (monitoring as MapV2MonitoringImpl).trackEvent(
        TrackEvent.TrackMapMapTabViewed(
          ScreenViewed.MAP,
          ScreenType.SCREEN,
          activeCardIndex,
          totalShipmentCards,
          mapCard,
        ),
      )

      // The protect prompt is skipped when the map is opened from a deeplink
      // or on first launch; the love dialog is offered instead.
      val shouldShowLoveDialogInstead =
        deeplinkData.shouldOpenDrawer
        || deeplinkData.orderId.isNotEmpty()
        || deeplinkData.shipmentId.isNotEmpty()
        || deeplinkData.projectId.isNotEmpty()
        || deeplinkData.shouldOpenProjectDetails
        || deeplinkData.shouldShowRYiREndedDialog
        || deeplinkData.postPurchaseProtectOrderId.isNotEmpty()

      // If any deeplink field is set, or the first-launch flag is true, the protect prompt check
      // is skipped.
      if (!shouldShowLoveDialogInstead &&
          !settingsRepository.userDataStore.getValue(UserSettingsKey.IsFirstLaunch)
      ) {
        val eligibleOrder =
            postPurchaseProtectEligibilityUseCase.firstEligiblePopupOrderOrNull(dataResult.value)
        if (eligibleOrder != null) {
          // Returning here skips the love dialog, so at most one of the two is shown per
          // initialization.
          _showProtectPromptPopup.value = eligibleOrder
          loadingIndicator.hide()
          return
        }
      }

      loveDialogManager.showLoveDialogIfNeeded()
      loadingIndicator.hide()
    }
    is DataResult.Failure -> {
      // On failure no analytics fire and neither popup is considered; only the error message and
      // the loader hide happen.
      dataResult.showErrorMessage(false)
      loadingIndicator.hide()
    }
  }
}
