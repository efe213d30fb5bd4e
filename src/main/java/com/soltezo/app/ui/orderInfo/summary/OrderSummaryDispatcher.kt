/*
 * Three function objects each turn one constructor argument into a result when invoked. The
 * dispatcher reads the view model's current merchant, order info and args and reports a product
 * carousel view to engage monitoring. The properties provider turns a followed-merchant event into
 * an analytics property map. The pins provider wraps one map shipment state in a single shipment
 * pin.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.map.domain.mapContent.MapPin
import java.util.LinkedHashMap

internal class OrderSummaryDispatcher(
    private val viewModel: OrderSummaryViewModel
) : () -> Unit {
    override fun invoke() = viewModel.engageMonitoring.trackEngageProductCarouselViewed(
        screenName = EngageParentView.ORDER_SUMMARY,
        merchantId = viewModel.currentMerchant?.id.orEmpty(),
        index = viewModel.orderInfo?.recommendations?.size ?: 0,
        merchantName = viewModel.currentMerchant?.name.orEmpty(),
        orderId = viewModel.args.orderId,
        shipmentIdList = viewModel.orderInfo?.shipments?.map { it.id }.orEmpty(),
        shippingStatusList = viewModel.orderInfo?.shipments?.map { it.calculatedStatus.value }.orEmpty()
    )
}

internal class FollowedMerchantPropertiesProvider(
    private val event: TrackEvent.FollowedMerchant
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        // LinkedHashMap keeps insertion order, so Merchant always comes before MerchantId.
        val properties = LinkedHashMap<String, Any?>()
        properties["Merchant"] = event.merchantName
        properties["MerchantId"] = event.merchantId
        return properties
    }
}

internal class ShipmentMapPinsProvider(
    private val shipment: MapContent.MapboxState.Shipment
) : () -> List<MapPin> {
    /**
     * The list always holds exactly one pin, built positionally from the shipment's fields, with
     * the shipping status reduced to its title.
     */
    override fun invoke(): List<MapPin> = listOf(
        MapPin.Shipment(
            shipment.id,
            shipment.pinPosition,
            shipment.orderId,
            shipment.merchantId,
            shipment.merchantName,
            shipment.merchantLogo,
            shipment.playDeliveredAnimation,
            shipment.shippingStatus.title,
            shipment.onPinClicked
        )
    )
}
