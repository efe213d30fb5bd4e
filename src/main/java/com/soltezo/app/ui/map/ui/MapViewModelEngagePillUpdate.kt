/*
 * Drives the engage pill for a shipment card. It first publishes the product carousel data, then,
 * for a card not seen before, shows an animating pill for 1.5 seconds before switching to the
 * recommendations display. Card ids recorded in engagePillAnimationViewedIds make the animation
 * and the CTA-viewed tracking happen only once per card.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.ui.map.domain.mapContent.MapContent
import com.soltezo.app.ui.mapv2.engage.MapEngagePillState
import com.soltezo.app.ui.map.engage.MapEngagePillUIState
import com.soltezo.app.ui.map.engage.MapEngageProductCarouselState

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

internal suspend fun MapViewModel.updateEngagePill(shipment: MapContent.Card.Shipment) {
    val engageRecommendations = shipment.recommendations
    val sp = shipment.shipment
    _engageProductsUiState.value = MapEngageProductCarouselState(
        products = engageRecommendations,
        merchantName = shipment.merchantName,
        merchantLogo = shipment.merchantSafeLogo,
        merchantId = shipment.merchantId,
        orderId = sp.orderId,
        shipmentId = sp.id,
        shipmentStatusValue = sp.calculatedStatus.value,
        areRecommendedProductsFromAmazon = shipment.areRecommendedProductsFromAmazon,
    )

    // the animation is only shown once per card
    if (!engagePillAnimationViewedIds.contains(shipment.id)) {
        _engagePillUiState.value =
            MapEngagePillUIState(
                pillState = MapEngagePillState.ANIMATING,
            )
        // Lets other coroutines run so the ANIMATING state can be collected before the wait
        // begins.
        yield()

        // let the animation run before showing the recommendations
        withContext(dispatchers.io) {
            delay(1500L)
        }
    }
    // inform the UI layer that the animation part is completed
    yield()
    // Reached on every call, so a card already seen goes straight to DISPLAY_RECOMMENDATIONS.
    _engagePillUiState.value = MapEngagePillUIState(
        pillState = MapEngagePillState.DISPLAY_RECOMMENDATIONS,
        merchantName = shipment.merchantName,
        products = engageRecommendations,
        merchantId = shipment.merchantId,
        orderId = shipment.shipment.orderId,
    )
    // Checked before the id is added below, so tracking fires only on the first display of this
    // card.
    if (!engagePillAnimationViewedIds.contains(shipment.id)) {
        engageMonitoring.trackEngageCTAViewed(EngageParentView.MAP, shipment.merchantId)
    }
    engagePillAnimationViewedIds.add(shipment.id)
}
