/*
 * Builds the list of cards shown on the map from one MapApiData snapshot. It adds a god-view card
 * when shipments from all orders together give more than one card-eligible shipment, then one
 * shipment card per eligible shipment, an optional disconnected action card, one connect, empty or
 * discover card, and an optional project card, and finally sorts the list by priority.
 * createShipmentCards passes a running protectedOrderId into createMapCard, so the type of each
 * shipment card depends on the cards built before it. The project card type is chosen by scanning
 * shipment cards already in the list, so shipment cards must be added before it.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.core.GetStringEstimatedDeliveryDateUseCase
import com.soltezo.app.database.model.CarbonOffsetProject
import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.database.model.enums.ActionCardType
import com.soltezo.app.location.repositories.extensions.getTitleWithStateAbbreviation
import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.ui.map.mapv2.MapV2GodViewCard
import com.soltezo.app.ui.map.mapv2.MapV2ProjectCard
import com.soltezo.app.ui.map.mapv2.MapV2ShipmentCard
import com.soltezo.app.ui.map.mapv2.canBeShipmentCard
import com.soltezo.app.ui.map.mapv2.getShipmentPinLocationPair
import com.soltezo.mapcard.model.MapCardModel
import com.soltezo.mapcard.model.MapCardTypes

class MapCardItemDefaultFactory(
    private val getStringEstimatedDeliveryDateUseCase: GetStringEstimatedDeliveryDateUseCase,
    private val getDeliveryPlace: GetDeliveryPlaceUseCase,
    private val routeGeocoder: RouteGeocoder,
    variableOnboardingV3MapV2CardFactory: VariableOnboardingV3MapV2CardFactoryImpl,
) : MapCardItemFactory {

    /**
     * Held as the VariableOnboardingV3MapV2CardFactory type, so every card-creation call below
     * goes through that type rather than the concrete class passed in.
     */
    private val variableOnboardingV3MapV2CardFactory: VariableOnboardingV3MapV2CardFactory =
        variableOnboardingV3MapV2CardFactory

    override suspend fun createListOfMapCards(
        data: MapApiData,
        isOffline: Boolean,
        onShipmentCardClicked: (OrderInfo, Shipment) -> Unit,
        actionCardListener: MapCardItemFactory.MapV2ActionCardListener,
        projectCardClickListener: (CarbonOffsetProject) -> Unit,
        closeCardClickListener: (CarbonOffsetProject) -> Unit,
    ): MutableList<MapCardModel> {
        // A new list for each call; cards are appended in a fixed order and reordered only by the
        // final sort.
        val mapCards = mutableListOf<MapCardModel>()

        val orders = data.orders
        val userLocation = data.userLocation
        val notificationEverEnabled = data.notificationEverEnabled

        // Gathers eligible shipments across every order; a null orders list leaves it empty, and
        // its size alone decides whether a god-view card exists.
        val shipmentsWithValidLocation: ArrayList<Shipment> = arrayListOf()
        orders?.forEach { orderInfo ->
            shipmentsWithValidLocation.addAll(
                orderInfo.shipments.filter {
                    it.canBeShipmentCard()
                },
            )
        }
        // create a single Shipment Card to present multiple shipments across orders on GodView
        val godViewCard =
            if (shipmentsWithValidLocation.size > 1) {
                // The card id is the string form of the id list, for example "[s1, s2]". Pins are
                // keyed by shipment id, so a repeated id keeps only its last pin. Two eligible
                // shipments, in one order or split across orders, give one god-view card with two
                // pins; a single shipment gives none.
                MapV2GodViewCard(
                    shipmentsWithValidLocation.map { it.id }.toString(),
                    shipmentsWithValidLocation.associate { shipment ->
                        shipment.id to shipment.mapMostRecentCheckpoint.getShipmentPinLocationPair()
                    },
                )
            } else {
                null
            }
        godViewCard?.let {
            mapCards.add(it)
        }

        // create Shipment Cards
        mapCards.addAll(
            createShipmentCards(
                data.orders,
                onShipmentCardClicked = onShipmentCardClicked,
            ),
        )

        // read the dismissed state of the disconnected action cards
        var isSmartTrackingDisconnectedDismissed = false
        var isOrderUpdatesDisconnectedDismissed = false
        var isAmazonSyncDisconnectedDismissed = false
        var isMyLocationDisconnectedDismissed = false
        // Each flag stays false when cardsV3 is null or has no entry of that type; if a type
        // appears more than once, the last entry's dismissed value wins.
        data.cardsV3?.forEach {
            when (it.actionCardType) {
                ActionCardType.SMART_TRACKING_DISCONNECTED -> {
                    isSmartTrackingDisconnectedDismissed = it.dismissed
                }
                ActionCardType.ORDER_UPDATES_DISCONNECTED -> {
                    isOrderUpdatesDisconnectedDismissed = it.dismissed
                }
                ActionCardType.AMAZON_SYNC_DISCONNECTED -> {
                    isAmazonSyncDisconnectedDismissed = it.dismissed
                }
                ActionCardType.MY_LOCATION_DISCONNECTED -> {
                    isMyLocationDisconnectedDismissed = it.dismissed
                }
                else -> {}
            }
        }

        // check for disconnect actions
        val actionCard =
            variableOnboardingV3MapV2CardFactory.createDisconnectedActionCard(
                isSmartTrackingDisconnectedDismissed,
                isMyLocationDisconnectedDismissed,
                isOrderUpdatesDisconnectedDismissed,
                isAmazonSyncDisconnectedDismissed,
                userLocation?.hasValidLocation == true,
                isOffline,
                notificationEverEnabled == true,
                actionCardListener::onActionCardClicked,
                actionCardListener::onActionCardDismissClicked,
            )
        // The disconnected card factory may return null, in which case nothing is added here.
        actionCard?.let {
            mapCards.add(it)
        }
        // Checked after shipment cards are added; it decides below whether the empty card or the
        // discover card is the fallback.
        val hasMapV2ShipmentCards =
            mapCards.filterIsInstance<MapV2ShipmentCard>().isNotEmpty()

        var isSmartTrackingDismissed = false
        var isOrderUpdatesDismissed = false
        var isAmazonSyncDismissed = false
        var isMyLocationDismissed = false
        // A second pass over the same list reads the connect card types, with the same false
        // default and last-entry-wins rule as the disconnected pass.
        data.cardsV3?.forEach {
            when (it.actionCardType) {
                ActionCardType.SMART_TRACKING -> {
                    isSmartTrackingDismissed = it.dismissed
                }
                ActionCardType.ORDER_UPDATES -> {
                    isOrderUpdatesDismissed = it.dismissed
                }
                ActionCardType.AMAZON_SYNC -> {
                    isAmazonSyncDismissed = it.dismissed
                }
                ActionCardType.MY_LOCATION -> {
                    isMyLocationDismissed = it.dismissed
                }
                else -> {}
            }
        }

        // add main Action Card
        val addActionCard =
            variableOnboardingV3MapV2CardFactory.createConnectActionCard(
                isSmartTrackingDismissed,
                isMyLocationDismissed,
                isOrderUpdatesDismissed,
                isAmazonSyncDismissed,
                data.userLocation?.hasValidLocation == true,
                data.notificationEverEnabled == true,
                actionCardListener::onActionCardClicked,
                actionCardListener::onActionCardDismissClicked,
            )
                ?: if (!hasMapV2ShipmentCards) {
                    // Reached only when no connect card is produced and the list holds no shipment
                    // card, so exactly one of connect, empty or discover is always added.
                    variableOnboardingV3MapV2CardFactory.createMapEmptyCard(
                        actionCardListener::onActionCardClicked,
                    )
                } else {
                    // With no user location, the title falls back to an empty string instead of
                    // null.
                    variableOnboardingV3MapV2CardFactory.createDiscoverCard(
                        data.userLocation?.getTitleWithStateAbbreviation()
                            .orEmpty(),
                        actionCardListener::onActionCardClicked,
                    )
                }
        // Added unconditionally, unlike the other cards, because the fallback chain always yields
        // a card.
        mapCards.add(addActionCard)

        val projects = data.projects

        // Only the first project is considered; if it is dismissed, no project card is shown even
        // when later projects are not.
        val projectCard =
            projects?.firstOrNull()?.takeIf {
                // If the first project is dismissed don't show a card
                !it.cardDismissed
            }?.let { project ->
                MapV2ProjectCard(
                    project.id,
                    project.cardTitle,
                    project.cardSubtitle,
                    { projectCardClickListener(project) },
                    { closeCardClickListener(project) },
                    if (mapCards.any {
                            // Same green, protected and not-shared test that createShipmentCards
                            // uses to pick the protected order, so the carbon offset type appears
                            // exactly when such a shipment card exists.
                            it is MapV2ShipmentCard &&
                                it.isGreen &&
                                it.isOrderProtected &&
                                !it.isSharedOrder
                        }
                    ) {
                        MapCardTypes.CarbonOffsetCard
                    } else {
                        MapCardTypes.ProjectCard
                    },
                )
            }
        projectCard?.let {
            mapCards.add(it)
        }

        // sort priority only if more than 1
        if (mapCards.size > 1) {
            // sortBy is stable, so cards with equal priority keep their insertion order: god view,
            // shipments, disconnected, connect/fallback, project.
            mapCards.sortBy { mapCardData ->
                mapCardData.priorityOrderVisibility.priority
            }
        }

        return mapCards
    }

    /**
     * Toggles post-carbon offset for cards following
     * the first green card to appear in the list
     */
    suspend fun createShipmentCards(
        orderInfos: List<OrderInfo>?,
        onShipmentCardClicked: (OrderInfo, Shipment) -> Unit,
    ): List<MapV2ShipmentCard> {
        // Null and empty input both return a fresh empty list.
        if (orderInfos.isNullOrEmpty()) return arrayListOf()
        // Captured and updated by the lambdas below; map runs eagerly and in list order, so cards
        // see the value left by earlier orders, and once set it never changes.
        var protectedOrderId: String? = null
        return orderInfos
            .map { orderInfo ->
                orderInfo.shipments
                    .filter {
                        // Numbering counts only eligible shipments, while the card's total is the
                        // order's full shipment count; an order with three shipments, two of them
                        // eligible, yields cards numbered 1 and 2 with a total of 3.
                        it.canBeShipmentCard()
                    }.mapIndexed { index, shipment ->
                        createMapCard(
                            orderInfo = orderInfo,
                            shipment = shipment,
                            shipmentNumber = index + 1,
                            protectedOrderId = protectedOrderId,
                            onShipmentCardClicked = onShipmentCardClicked,
                        ).also { mapCard ->
                            if (mapCard.isGreen &&
                                mapCard.isOrderProtected &&
                                !mapCard.isSharedOrder &&
                                protectedOrderId == null
                            ) {
                                // For orders A then B where A's first card is green, protected and
                                // not shared, protectedOrderId becomes A, so every card of B gets
                                // the post-carbon-offset type. A's own later cards do not, because
                                // their order id matches.
                                protectedOrderId = mapCard.orderId
                            }
                        }
                    }
            }.flatten()
    }

    /**
     * Each call makes three suspending calls one after another (delivery date, geocoding, delivery
     * place), so building cards costs that much per eligible shipment.
     */
    private suspend fun MapCardItemDefaultFactory.createMapCard(
        orderInfo: OrderInfo,
        shipment: Shipment,
        shipmentNumber: Int,
        protectedOrderId: String?,
        onShipmentCardClicked: (OrderInfo, Shipment) -> Unit,
    ): MapV2ShipmentCard {
        // Post-carbon-offset type only when a protected order was already found and this card
        // belongs to a different order; before that point every card is a plain shipment card.
        val mapCardType =
            if (protectedOrderId != null &&
                orderInfo.order.id != protectedOrderId
            ) {
                MapCardTypes.ShipmentPostCarbonOffsetCard
            } else {
                MapCardTypes.ShipmentCard
            }
        val estimatedDeliveryDate = getStringEstimatedDeliveryDateUseCase(shipment, false)
        // Geocodes the string form of the shipping details; the destination is null when the
        // geocoder finds no coordinates.
        val shippingDetails = getLatLngDestination(orderInfo.order.shippingDetails.toString())
        val deliveryPlace = getDeliveryPlace(shipment.shipmentFeed)
        // Arguments are positional, so their order must match the MapV2ShipmentCard constructor.
        // Nullable flags count as false unless exactly true, a non-null projectType sets its flag,
        // and the click lambda binds this card's order to whichever shipment it is invoked with.
        return MapV2ShipmentCard(
            orderInfo.order.id,
            shipment.id,
            estimatedDeliveryDate,
            orderInfo.merchant.id,
            orderInfo.merchant.name,
            orderInfo.merchant.logoUrl,
            orderInfo.merchant.safeLogoUrl,
            shipmentNumber,
            orderInfo.shipments.size,
            orderInfo.order.items,
            orderInfo.order.sharedBy?.name.orEmpty(),
            orderInfo.order.sharedBy?.profileImageURL.orEmpty(),
            orderInfo.order.isShared == true,
            orderInfo.order.isRouteInsured == true,
            orderInfo.order.projectType != null,
            shipment,
            shippingDetails,
            { clickedShipment -> onShipmentCardClicked(orderInfo, clickedShipment) },
            mapCardType,
            orderInfo.recommendations,
            orderInfo.areRecommendedProductsFromAmazon,
            deliveryPlace,
        )
    }

    /**
     * Copies the geocoder pair's first and second values into LatLngModel in that order, and
     * returns null when the geocoder yields no pair.
     */
    suspend fun getLatLngDestination(shippingDetails: String): LatLngModel? {
        val latLong = routeGeocoder.getLatLon(shippingDetails)
        return latLong?.let {
            LatLngModel(
                latLong.first,
                latLong.second,
            )
        }
    }
}
