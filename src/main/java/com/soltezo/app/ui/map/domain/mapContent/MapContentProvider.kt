package com.soltezo.app.ui.map.domain.mapContent

import kotlinx.coroutines.flow.Flow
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
)
