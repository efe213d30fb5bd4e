/*
 * Merges the map's content lists into one display order when content is available: god view items,
 * then shipments, with carbon projects placed by the first green order, then onboarding actions.
 * Any other fetch state gives an empty list.
 */
package com.soltezo.app.ui.map.domain.mapContent
import com.soltezo.app.ui.mapv2.domain.MapContentFetcher


internal class MapContentCombiner(
    private val provider: MapContentProvider,
) {

    operator fun invoke(
        state: MapContentFetcher.State,
        shipmentContent: List<MapContent>,
        carbonContent: List<MapContent>,
        onboardingActionContent: List<MapContent>,
        godViewContent: List<MapContent>,
    ): List<MapContent> = when (state) {
        MapContentFetcher.State.AVAILABLE, MapContentFetcher.State.CACHE_AVAILABLE -> {
            with(provider.sortMapContent) {
                // Carbon projects follow the shipments of the first green order;
                // without a green order they go after the onboarding actions.
                mutableListOf<MapContent>().apply {
                    addAll(elements = godViewContent)
                    addAll(elements = shipmentContent)

                    // Carbon content is added at most once, and this flag keeps later shipments
                    // and both fallbacks below from adding it again.
                    var isCarbonProjectIncluded = false
                    // Holds the order id of the first green shipment, and stays null when no
                    // shipment is green.
                    var previousOrderSequenceNumber: String? = null

                    // Every element must be a MapContent.Shipment, or the cast below throws.
                    shipmentContent.forEachIndexed { index, content ->
                        content as MapContent.Shipment
                        val isPackageGreen = content.card.isGreen

                        if (isPackageGreen && previousOrderSequenceNumber == null) previousOrderSequenceNumber = content.card.order.id
                        else if (isCarbonProjectIncluded.not() && previousOrderSequenceNumber != null) {

                            if (content.card.order.id != previousOrderSequenceNumber) {
                                // No items have been inserted yet, so shipment indexes still line
                                // up. With two god view items and shipments A and B of the green
                                // order, then C of another order, carbon is inserted at 2 + 2 = 4,
                                // just before C.
                                val carbonProjectsToInsertAt = godViewContent.size + index
                                addAll(index = carbonProjectsToInsertAt, elements = carbonContent)
                                isCarbonProjectIncluded = true
                            }

                        }
                    }

                    // The green order's shipments ran to the end of the list, so carbon follows
                    // them, ahead of onboarding.
                    if (isCarbonProjectIncluded.not()) {
                        if (previousOrderSequenceNumber != null) {
                            addAll(elements = carbonContent)
                            isCarbonProjectIncluded = true
                        }
                    }

                    addAll(elements = onboardingActionContent)

                    if (isCarbonProjectIncluded.not()) {
                        addAll(elements = carbonContent)
                    }
                }
            }
        }

        // MapContentProviderFilter drops this empty list, so collectors receive nothing new.
        MapContentFetcher.State.NOT_AVAILABLE -> emptyList()
    }

}
