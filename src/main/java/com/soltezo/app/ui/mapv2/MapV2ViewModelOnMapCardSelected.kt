package com.soltezo.app.ui.mapv2

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.ui.mapv2.engage.MapEngagePillState
import com.soltezo.app.ui.mapv2.engage.MapEngagePillUIState
import com.soltezo.app.ui.mapv2.engage.MapEngageProductCarouselState
import com.soltezo.app.ui.mapv2.ui.MapContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The card at [index] is selected: the map shows its state, and the engage pill shows the recommendations of a shipment
 * card (hidden for other cards), relaunched only when the index changes.
 */
internal fun MapV2ViewModel.onMapCardSelected(index: Int, card: MapContent.Card) {
    if (currentMapCardIndex != index) {
        engagePillJob?.cancel()
        engagePillJob = viewModelScope.launch(dispatchers.main) {
            val shipment = card as? MapContent.Card.Shipment
            if (shipment != null && shipment.recommendations.isNotEmpty()) updateEngagePill(shipment)
            else _engagePillUiState.value = MapEngagePillUIState()
        }
    }
    _uiState.update { it.copy(selectedCardIndex = index, currentCardId = card.id) }
    card.onCardViewed(index)
}

private suspend fun MapV2ViewModel.updateEngagePill(shipment: MapContent.Card.Shipment) {
    val sp = shipment.shipment
    _engageProductsUiState.value = MapEngageProductCarouselState(
        shipment.recommendations, shipment.merchantName, shipment.merchantSafeLogo, shipment.merchantId, sp.orderId, sp.id,
        sp.calculatedStatus.value, shipment.areRecommendedProductsFromAmazon,
    )
    // The animation is shown once per card, then the recommendations.
    if (!engagePillAnimationViewedIds.contains(shipment.id)) {
        _engagePillUiState.value = MapEngagePillUIState(pillState = MapEngagePillState.ANIMATING)
        delay(1500L)
    }
    _engagePillUiState.value = MapEngagePillUIState(
        MapEngagePillState.DISPLAY_RECOMMENDATIONS, shipment.merchantName, shipment.recommendations, shipment.merchantId, sp.orderId,
    )
    if (engagePillAnimationViewedIds.add(shipment.id)) engageMonitoring.trackEngageCTAViewed(EngageParentView.MAP, shipment.merchantId)
}
