/*
 * Chooses the card the map should open on. Pending deeplink data wins: it scrolls to a matching
 * carbon-project or shipment card, or sets the tracker drawer state, and is then cleared from
 * deeplinkDataFlow so it runs once. Without deeplink data, the card matching initialPosition gives
 * the index.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import kotlinx.coroutines.flow.update

internal typealias ForcedCardPosition = suspend MapV2ViewModel.(
    initialPosition: String,
    deeplinkData: MapDeeplinkData?,
    contents: List<MapContent>
) -> Int?

// Handles pending deeplink navigation, then returns the index of the card with the given id
// when no deeplink was pending.
internal val forcedCardPosition: ForcedCardPosition = { initialPosition, deeplinkData, contents ->
    if (deeplinkData != null) {
        logger.info("Processing deeplink navigation $deeplinkData. Content size: ${contents.size}")
        val projectId = deeplinkData.projectId
        if (projectId.isNotEmpty()) {
            // Only CarbonProject contents are searched, and a project id takes precedence over any
            // order or shipment id. With no match, nothing is scrolled or opened, but the deeplink
            // is still cleared.
            val card = contents.firstOrNull { (it as? MapContent.CarbonProject)?.card?.id == projectId }?.card
            if (card != null) {
                forceScrollToCardId(card.id)
                if (deeplinkData.shouldOpenProjectDetails) {
                    onUIActionPerformed(MapUIAction.CarbonProjectClicked(projectId))
                }
            }
        } else {
            val orderId = deeplinkData.orderId
            val shipmentId = deeplinkData.shipmentId
            // Example: order A with an empty shipment id matches the first shipment card of order
            // A; when both ids are given, both must match.
            if (orderId.isNotEmpty() || shipmentId.isNotEmpty()) {
                val card = contents.firstOrNull { content ->
                    (content as? MapContent.Shipment)?.card?.let {
                        // With an order id the order id must match, and the shipment id too when
                        // given; otherwise only the shipment id is compared.
                        if (orderId.isNotEmpty()) {
                            it.order.id == orderId &&
                                (shipmentId.isEmpty() || it.shipment.id == shipmentId)
                        } else {
                            it.shipment.id == shipmentId
                        }
                    } ?: false
                }?.card
                if (card != null) {
                    forceScrollToCardId(card.id)
                } else {
                    // With no matching card, the drawer state is posted together with the deeplink
                    // data instead of a scroll.
                    logger.info("Shipment/Order not found. Expanding pizza tracker")
                    _setTrackerDrawerState.postValue(Event(3 to deeplinkData))
                }
            } else if (deeplinkData.shouldOpenDrawer) {
                // With no project, order or shipment id, the drawer is set only when the deeplink
                // asks for it; otherwise the deeplink is just consumed.
                _setTrackerDrawerState.postValue(Event(3 to deeplinkData))
            }
        }
        // This call still returns null, because deeplinkData was captured before clearing, so any
        // scroll comes from forceScrollToCardId. Without deeplink data, an absent id gives -1,
        // which takeIf turns into null.
        deeplinkDataFlow.update { null }
    }
    val index = contents.indexOfFirst { it.card.id == initialPosition }
    index.takeIf { it >= 0 && deeplinkData == null }
}
