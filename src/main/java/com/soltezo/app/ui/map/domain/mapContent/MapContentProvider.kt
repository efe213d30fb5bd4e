package com.soltezo.app.ui.map.domain.mapContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import com.soltezo.app.ui.mapv2.domain.MapContentFetcher
import com.soltezo.app.ui.mapv2.ui.MapboxContent

/**
 * Holds the camera mode, fetcher, action callback and use cases that build the map content list.
 */
class MapContentProvider(
    val cameraViewMode: Flow<MapboxContent.CameraViewMode>,
    val contentFetcher: MapContentFetcher,
    val onUIActionPerformed: (MapUIAction) -> Unit,
    val getShipmentContent: GetShipmentContentUseCase,
    val getCarbonProjectContent: GetCarbonProjectContentUseCase,
    val getOnboardingActionContent: GetOnboardingActionContentUseCase,
    val getGodViewContent: GetGodViewContentUseCase,
    val sortMapContent: SortMapContentUseCase,
) {
    // Shipment and god view content are built in the mapv2 types now, so this v1 list holds the carbon projects.
    fun observe(): Flow<List<MapContent>> = MapContentProviderFilter(
        combine(contentFetcher.state, getCarbonProjectContent(onUIActionPerformed)) { state, carbon ->
            MapContentCombiner(this)(state, emptyList(), carbon, emptyList(), emptyList())
        },
    )
}
