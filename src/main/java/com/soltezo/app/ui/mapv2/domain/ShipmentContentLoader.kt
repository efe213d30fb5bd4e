/*
 * Suspending loader that asks the shipment content use case to build content for the given orders,
 * display flag and camera mode. It always passes along the UI action callback fixed at
 * construction.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import com.soltezo.app.ui.map.domain.mapContent.GetShipmentContentUseCase

class ShipmentContentLoader(
    val useCase: GetShipmentContentUseCase,
    private val onUIActionPerformed: (MapUIAction) -> Unit,
) {
    /**
     * The return type is inferred from createShipmentContent and passed through unchanged.
     */
    suspend operator fun invoke(
        shipmentsToDisplay: List<OrderInfo>,
        showAllShipments: Boolean,
        cameraViewMode: MapboxContent.CameraViewMode,
    ) = useCase.createShipmentContent(
        shipmentsToDisplay,
        showAllShipments,
        cameraViewMode,
        onUIActionPerformed,
    )
}
