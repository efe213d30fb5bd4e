/*
 * Builds the map's shipment content: for each card-eligible shipment, one card plus one map-pin
 * state. invoke combines the repository's map orders, the tooltip-clicked setting and the camera
 * mode, and hands each combination to a new ShipmentContentLoader that receives this use case.
 * createShipmentContent, which FilteredShipmentContentCreator calls, expands each order into
 * entries through convertToMapShipmentContent. That method geocodes the order's shipping details
 * through getLatLngDestination. The card callbacks send analytics and, for finished shipments,
 * write a seen record to the repository on applicationScope.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.analytics.events.CardType
import com.soltezo.app.analytics.events.EDDScreen
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.ShipmentPopupOpeningMethod
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.ViewMethod
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.util.DateTimeProviderImpl
import com.soltezo.app.core.EDDMonitoring
import com.soltezo.app.core.GetStringEstimatedDeliveryDateUseCase
import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.database.model.ShipmentSeen
import com.soltezo.app.database.model.canBeShipmentCard
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.ui.map.domain.ShouldHideInactiveOrderUseCase
import com.soltezo.app.ui.map.events.MapMonitoring
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import com.soltezo.app.util.getStatusForTrackingEvent

import commons.trackEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import com.soltezo.app.ui.mapv2.domain.ShipmentContentLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetShipmentContentUseCase @Inject constructor(
    monitoring: MapMonitoringImpl,
    private val eddMonitoring: EDDMonitoring,
    internal val orderRepository: OrderRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val getEstimatedDeliveryDate: GetStringEstimatedDeliveryDateUseCase,
    private val getMapShipmentPinPosition: GetMapShipmentPinPositionUseCase,
    private val routeGeocoder: RouteGeocoder,
    private val applicationScope: CoroutineScope,
    private val settingsRepository: SettingsRepository,
    val shouldHideInactiveOrder: ShouldHideInactiveOrderUseCase,
) {

    /**
     * Stored with the interface type, but the callbacks cast it back to MapMonitoringImpl; the
     * cast holds because the constructor only accepts that type.
     */
    private val monitoring: MapMonitoring = monitoring

    /**
     * Supplies the date stamped on ShipmentSeen records when a finished shipment's card is viewed.
     */
    internal val dateTimeProvider: DateTimeProviderImpl = DateTimeProviderImpl

    /**
     * combine emits only after all three flows have emitted once, and then again on every emission
     * of any of them. Each time it builds a fresh loader with the latest orders, tooltip flag and
     * camera mode.
     */
    operator fun invoke(
        cameraViewMode: Flow<MapboxContent.CameraViewMode>,
        onUIActionPerformed: (MapUIAction) -> Unit,
    ): Flow<List<MapContent.Shipment>> = combine(
        orderRepository.observeMapOrders(),
        settingsRepository.isMapTooltipClicked,
        cameraViewMode,
    ) { orders, isTooltipClicked, mode ->
        ShipmentContentLoader(this, onUIActionPerformed)(orders, isTooltipClicked, mode)
    }

    /**
     * Shipments that fail canBeShipmentCard produce no entry, so an order with none contributes
     * nothing and an empty order list yields an empty result.
     */
    internal suspend fun createShipmentContent(
        orders: List<OrderInfo>,
        shouldEnableTapShipmentPin: Boolean,
        defaultCameraMode: MapboxContent.CameraViewMode,
        onUIActionPerformed: (MapUIAction) -> Unit,
    ): List<MapContent.Shipment> = orders.flatMap { order ->
        val shipmentForTheCarousel = order.shipments.filter { it.canBeShipmentCard() }
        // The index is 1-based among the eligible shipments only. shipmentTotal counts all of the
        // order's shipments, so 2 eligible of 3 give indices 1 and 2 with total 3. The suspend
        // calls run one after another, in order.
        shipmentForTheCarousel.mapIndexed { index, shipment ->
            convertToMapShipmentContent(
                shipmentIndex = index + 1,
                shipment = shipment,
                orderInfo = order,
                shouldEnableTapShipmentPin = shouldEnableTapShipmentPin,
                defaultCameraMode = defaultCameraMode,
                onUIActionPerformed = onUIActionPerformed,
            )
        }
    }

    suspend fun convertToMapShipmentContent(
        shipmentIndex: Int,
        shipment: Shipment,
        orderInfo: OrderInfo,
        shouldEnableTapShipmentPin: Boolean,
        defaultCameraMode: MapboxContent.CameraViewMode,
        onUIActionPerformed: (MapUIAction) -> Unit,
    ): MapContent.Shipment {

        // The resulting string is captured by both card callbacks, which report whether it is
        // non-empty.
        val estimatedDeliveryDate = getEstimatedDeliveryDate(shipment, false)
        // The card id is the order id and shipment id joined with no separator, e.g. order "12"
        // and shipment "3" give "123".
        val shipmentId = "${orderInfo.order.id}${shipment.id}"
        // The shipping details' toString output is geocoded as an address; with no details, or no
        // geocoder result, the destination is null.
        val latLngDestination: LatLngModel? =
            orderInfo.order.calculatedShippingDetails?.let { getLatLngDestination(it.toString()) }

        // The destination becomes a pin only for a DELIVERED shipment with a geocoded destination.
        val destinationPins = if (latLngDestination != null && shipment.calculatedStatus == ShippingStatus.DELIVERED) {
            listOf(latLngDestination)
        } else {
            emptyList()
        }
        // When that pin exists, DELIVERED feed entries are dropped so the destination replaces
        // them. Checkpoints lacking either coordinate are skipped.
        val checkpoints = shipment.checkpointsWithCoordinates
            .filterNot { destinationPins.isNotEmpty() && it.type == ShipmentFeedEntryType.DELIVERED }
            .mapNotNull {
                val lat = it.lat
                val lon = it.lon
                if (lat != null && lon != null) LatLngModel(lat, lon) else null
            }

        // Connected path: checkpoints, then the destination only when delivered.
        val locations = checkpoints + destinationPins

        // Fallback pin position when none can be derived from the shipment
        val shipmentPinPosition = GetMapShipmentPinPositionUseCase(shipment, latLngDestination)
            ?: LatLngModel(40.43081, -111.874459)

        // The same action object serves both card taps and pin taps.
        val shipmentClicked = MapUIAction.ShipmentClicked(
            orderId = shipment.orderId,
            merchantId = orderInfo.merchant.id,
        )

        val cardContent = MapContent.Card.Shipment(
            id = shipmentId,
            shipment = shipment,
            shipmentIndex = shipmentIndex,
            shipmentTotal = orderInfo.shipments.size,
            arrivalEta = estimatedDeliveryDate,
            destination = latLngDestination,
            order = orderInfo.order,
            merchantId = orderInfo.merchant.id,
            merchantName = orderInfo.merchant.name,
            originalMerchantLogo = orderInfo.merchant.nonOptimizedLogoUrl?.addUrlOptimizationTags(null),
            merchantSafeLogo = orderInfo.merchant.safeLogoUrl.orEmpty(),
            isProtected = orderInfo.isProtected(),
            isGreen = orderInfo.order.projectType != null,
            isShared = orderInfo.isShared(),
            recommendations = orderInfo.recommendations,
            areRecommendedProductsFromAmazon = orderInfo.areRecommendedProductsFromAmazon,
            onCardViewed = { position ->
                val status = shipment.calculatedStatus
                (monitoring as MapMonitoringImpl).trackEvent(
                    TrackEvent.TrackMapMapCardCardViewed(
                        ScreenViewed.MAP,
                        ScreenType.SCREEN,
                        CardType.SHIPMENT,
                        orderInfo.merchant.name,
                        orderInfo.merchant.id,
                        orderInfo.order.id,
                        orderInfo.isProtected(),
                        orderInfo.postPurchaseProtectChannel,
                        orderInfo.order.projectType != null,
                        orderInfo.isShared(),
                        position,
                        orderInfo.order.calculatedShippingDetails != null,
                        shipment.hasCheckpoint,
                        estimatedDeliveryDate.isNotEmpty(),
                        status.getStatusForTrackingEvent(),
                        ViewMethod.SWIPE,
                        null,
                    )
                )

                eddMonitoring.trackEDDViewedEventIfNeeded(
                    shipment = shipment,
                    screen = EDDScreen.MAP_CARD,
                )

                when (shipment.calculatedStatus) {
                    // Only these three statuses record the shipment as seen. The write is launched
                    // on applicationScope with the io dispatcher, so the view callback returns
                    // without waiting, and each view of such a card launches another write.
                    ShippingStatus.DELIVERED,
                    ShippingStatus.CANCELLED,
                    ShippingStatus.AVAILABLE_FOR_PICKUP,
                        -> applicationScope.launch(dispatchers.io) {
                        val shipmentSeen = ShipmentSeen(
                            id = shipment.id,
                            orderId = shipment.orderId,
                            deliveryDate = shipment.correctedEstimatedDeliveryDate,
                            dateSeenInMap = dateTimeProvider.getDate(),
                        )
                        orderRepository.setShipmentSeen(shipmentSeen)
                    }

                    else -> Unit
                }
            },
            onCardClicked = {
                val status = shipment.calculatedStatus
                (monitoring as MapMonitoringImpl).trackEvent(
                    TrackEvent.TrackMapShipmentPopupViewed(
                        ScreenViewed.MAP,
                        ScreenType.SCREEN,
                        ShipmentPopupOpeningMethod.MAP_CARD_TAP,
                        orderInfo.merchant.name,
                        orderInfo.merchant.id,
                        orderInfo.order.id,
                        orderInfo.isProtected(),
                        orderInfo.order.projectType != null,
                        orderInfo.isShared(),
                        estimatedDeliveryDate.isNotEmpty(),
                        status.getStatusForTrackingEvent(),
                    )
                )
                onUIActionPerformed(shipmentClicked)
            },
        )

        // The state id is built from shipment.orderId rather than orderInfo.order.id.
        val state = MapContent.MapboxState.Shipment(
            id = "${shipment.orderId}${shipment.id}",
            orderId = shipment.orderId,
            merchantId = orderInfo.merchant.id,
            merchantName = orderInfo.merchant.name,
            merchantLogo = orderInfo.merchant.safeLogoUrl.orEmpty(),
            shippingStatus = shipment.calculatedStatus,
            pinPosition = shipmentPinPosition,
            playDeliveredAnimation = shipment.calculatedStatus == ShippingStatus.DELIVERED || shipment.calculatedStatus == ShippingStatus.AVAILABLE_FOR_PICKUP,
            cameraViewMode = when (defaultCameraMode) {
                // FOCUS is kept as is.
                MapboxContent.CameraViewMode.FOCUS -> defaultCameraMode
                // Points-of-interest mode needs more than one connected location. For example, one
                // checkpoint and no delivered destination gives size 1, so the mode falls back to
                // FOCUS.
                MapboxContent.CameraViewMode.POINTS_OF_INTEREST ->
                    if (locations.size > 1) defaultCameraMode else MapboxContent.CameraViewMode.FOCUS
            },
            checkpoints = checkpoints + listOfNotNull(latLngDestination),
            connectedCheckpoints = locations,
            animatedDestination = if (shipment.calculatedStatus != ShippingStatus.DELIVERED && latLngDestination != null) {
                // Not delivered but geocoded, so the state carries a move from the pin position to
                // the destination. An AVAILABLE_FOR_PICKUP shipment gets this as well as the
                // delivered animation.
                MapboxContent.AnimatedDestination(
                    source = shipmentPinPosition,
                    destination = latLngDestination,
                )
            } else {
                null
            },
            showViewModeTooltip = !shouldEnableTapShipmentPin,
            onPinClicked = {
                onUIActionPerformed(shipmentClicked)
            }
        )

        // Card and pin state come from the same shipment and share the click action, so both open
        // the same shipment.
        return MapContent.Shipment(
            card = cardContent,
            mapboxState = state,
        )
    }

    /**
     * Returns null when the geocoder finds nothing. Otherwise the pair's first value is the
     * latitude and the second the longitude.
     */
    suspend fun getLatLngDestination(address: String): LatLngModel? {
        val latLon = routeGeocoder.getLatLon(address) ?: return null
        return LatLngModel(latLon.first, latLon.second)
    }
}
