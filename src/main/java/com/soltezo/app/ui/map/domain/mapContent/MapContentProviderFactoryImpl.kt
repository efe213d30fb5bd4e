package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.ui.mapv2.domain.MapContentFetcher
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class MapContentProviderFactoryImpl @Inject constructor(
    private val getShipmentContent: GetShipmentContentUseCase,
    private val getCarbonProjectContent: GetCarbonProjectContentUseCase,
    private val getOnboardingActionContent: GetOnboardingActionContentUseCase,
    private val getGodViewContent: GetGodViewContentUseCase,
    private val sortMapContent: SortMapContentUseCase,
) : MapContentProviderFactory {
    override fun create(
        cameraViewMode: StateFlow<MapboxContent.CameraViewMode>,
        contentFetcher: MapContentFetcher,
        onUIActionPerformed: (MapUIAction) -> Unit
    ) = MapContentProvider(
        cameraViewMode, contentFetcher, onUIActionPerformed, getShipmentContent,
        getCarbonProjectContent, getOnboardingActionContent, getGodViewContent, sortMapContent
    )
}
