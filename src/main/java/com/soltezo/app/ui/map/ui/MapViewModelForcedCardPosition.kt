/*
 * Acts on a pending deeplink by scrolling to a matching project or shipment card, or else by
 * emitting a tracker drawer state, and then clears the deeplink flow. Only when there is no
 * deeplink does it return the index of the card with the given id.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.domain.MapDeeplinkData
import com.soltezo.app.ui.map.domain.mapContent.MapContent
import com.soltezo.app.ui.map.domain.mapContent.MapUIAction
import kotlinx.coroutines.flow.update

private fun MapViewModel.forcedCardPosition(
    nonDomainIdPrefixedId: String,
    deeplinkData: MapDeeplinkData?,
    cards: List<MapContent>
): Int? {
    // Deeplink fields are checked in order: a project id wins over order or shipment ids, and
    // those win over the open-drawer flag.
    if (deeplinkData != null) {
        logger.info("Processing deeplink navigation $deeplinkData. Content size: ${cards.size}")

        // 1. Carbon Project Logic
        if (deeplinkData.projectId.isNotEmpty()) {
            val targetCard = cards.find {
                it is MapContent.CarbonProject && it.card.id == deeplinkData.projectId
            }
            val cardId = targetCard?.card?.id
            if (cardId != null) {
                forceScrollToCardId(cardId)
                // Project details open only when the project card was found, so an unknown project
                // id neither scrolls nor opens details.
                if (deeplinkData.shouldOpenProjectDetails) {
                    onUIActionPerformed(MapUIAction.CarbonProjectClicked(deeplinkData.projectId))
                }
            }
        }
        // 2. Shipment Logic
        else if (deeplinkData.orderId.isNotEmpty() || deeplinkData.shipmentId.isNotEmpty()) {
            val targetCard = cards.find {
                if (it is MapContent.Shipment) {
                    val card = it.card
                    val shipment = card.shipment
                    val order = card.order
                    // With an order id, the order id must match, and the shipment id too when given;
                    // otherwise only the shipment id.
                    if (deeplinkData.orderId.isNotEmpty()) {
                        order.id == deeplinkData.orderId &&
                            (deeplinkData.shipmentId.isEmpty() || shipment.id == deeplinkData.shipmentId)
                    } else {
                        shipment.id == deeplinkData.shipmentId
                    }
                } else {
                    false
                }
            }
            val cardId = targetCard?.card?.id
            if (cardId != null) {
                forceScrollToCardId(cardId)
            } else {
                logger.info("Shipment/Order not found. Expanding pizza tracker")
                _setTrackerDrawerState.tryEmit(3 to deeplinkData)
            }
        } else if (deeplinkData.shouldOpenDrawer) {
            _setTrackerDrawerState.tryEmit(3 to deeplinkData)
        }
        // This runs whenever deeplink data was given, even if no card matched or no branch
        // applied.
        deeplinkDataFlow.update { null }
    }

    val index = cards.indexOfFirst { it.card.id == nonDomainIdPrefixedId }
    // Any deeplink makes the result null. For example, a match at index 2 returns 2 only when
    // deeplinkData is null, and a missing id gives -1 and so also null.
    return index.takeIf { it >= 0 && deeplinkData == null }
}
