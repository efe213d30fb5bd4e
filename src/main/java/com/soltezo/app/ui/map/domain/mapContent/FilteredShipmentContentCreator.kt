/*
 * Filters a list of orders and turns the rest into map shipment entries through
 * GetShipmentContentUseCase.createShipmentContent. The use case's hide-inactive helper supplies
 * both the grouping flag and the per-order activity check.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.mapv2.ui.MapboxContent

internal class FilteredShipmentContentCreator(
    private val useCase: GetShipmentContentUseCase,
    private val onUIActionPerformed: (com.soltezo.app.ui.mapv2.ui.MapUIAction) -> Unit,
) {

    suspend operator fun invoke(
        activeOrders: List<OrderInfo>,
        shouldEnableTapShipmentPin: Boolean,
        enableShouldHideInactiveOrder: Boolean,
        enableHideNonActiveOrderInOrderTab: Boolean,
        defaultCameraViewMode: MapboxContent.CameraViewMode,
    ): List<com.soltezo.app.ui.mapv2.ui.MapContent.Shipment> {
        // An order is dropped only when isOrderGrouping is true, the two flags are not
        // (enableShouldHideInactiveOrder true with enableHideNonActiveOrderInOrderTab false), and
        // the base check calls the order inactive. For example, with flags true/false every order
        // is kept.
        val orders = activeOrders.filterNot {
            with(useCase.shouldHideInactiveOrder) {
                isOrderGrouping &&
                    !(enableShouldHideInactiveOrder && enableHideNonActiveOrderInOrderTab.not()) &&
                    isOrderActiveBaseCheck(it).not()
            }
        }
        return useCase.createShipmentContent(
            orders = orders,
            shouldEnableTapShipmentPin = shouldEnableTapShipmentPin,
            defaultCameraMode = defaultCameraViewMode,
            onUIActionPerformed = onUIActionPerformed,
        )
    }
}
