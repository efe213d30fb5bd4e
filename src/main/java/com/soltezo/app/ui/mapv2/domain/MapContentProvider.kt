/*
 * Merges several map content flows into one ordered card list, gated by the fetcher's state. Any
 * source emission rebuilds the list: god view cards first, then shipments with carbon content
 * placed after the first green order's shipments, then onboarding actions. observe returns this
 * list with empty lists dropped, paired with a flow that says whether it has content.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.ui.mapv2.domain.MapContentFetcher.State
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import com.soltezo.app.ui.map.domain.mapContent.GetShipmentContentUseCase

class MapContentProvider(
    val cameraViewMode: Flow<MapboxContent.CameraViewMode>,
    val contentFetcher: MapContentFetcher,
    val onUIActionPerformed: (MapUIAction) -> Unit,
    val getShipmentContent: GetShipmentContentUseCase,
    val getCarbonProjectContent: GetCarbonProjectContentUseCase,
    val getOnboardingActionContent: GetOnboardingActionContentUseCase,
    val getGodViewContent: GetGodViewContentUseCase,
    val sortMapContent: SortMapContentUseCase
) {

    /**
     * Both flows in the pair come from the same cold combine, so each collector subscribes to
     * every source separately.
     */
    fun observe(): Pair<Flow<List<MapContent>>, Flow<Boolean>> {
        val content: Flow<List<MapContent>> = combine(
            contentFetcher.state,
            getShipmentContent(cameraViewMode, onUIActionPerformed),
            CarbonProjectsFlow(getCarbonProjectContent.projectRepository.observeProjects(), getCarbonProjectContent, onUIActionPerformed),
            getOnboardingActionContent(onUIActionPerformed),
            getGodViewContent(onUIActionPerformed)
        ) { state, shipmentContent, carbonContent, onboardingActionContent, godViewContent ->
            when (state) {
                // An empty list here is dropped by the first returned flow and reported as false
                // by the second.
                State.NOT_AVAILABLE -> emptyList<MapContent>()
                State.CACHE_AVAILABLE,
                State.AVAILABLE -> {
                    val sorted = ArrayList<MapContent>()
                    sorted.addAll(godViewContent)
                    sorted.addAll(shipmentContent)
                    // Carbon content follows the shipments of the first green order,
                    // or goes to the end when there is no green order
                    var greenOrderId: String? = null
                    var carbonAdded = false
                    shipmentContent.forEachIndexed { index, shipment ->
                        val card = shipment.card
                        val order = card.order
                        if (card.isGreen && greenOrderId == null) {
                            greenOrderId = order.id
                        } else if (!carbonAdded && greenOrderId != null && order.id != greenOrderId) {
                            // Carbon content goes just before the first shipment of a different
                            // order, offset by the god view count; nothing was inserted before
                            // this point, so the offset still matches. Example: one god view card
                            // and shipments A (green, order 1), B (order 1), C (order 2) put
                            // carbon at index 3, before C.
                            sorted.addAll(godViewContent.size + index, carbonContent)
                            carbonAdded = true
                        }
                    }
                    // The green order's shipments ran to the end of the list, so carbon follows
                    // them, still ahead of the onboarding actions.
                    if (greenOrderId != null && !carbonAdded) {
                        sorted.addAll(carbonContent)
                        carbonAdded = true
                    }
                    sorted.addAll(onboardingActionContent)
                    if (!carbonAdded) {
                        sorted.addAll(carbonContent)
                    }
                    sorted
                }
            }
        }

        return content.filter { list -> list.isNotEmpty() } to content.map { list -> list.isNotEmpty() }
    }
}
