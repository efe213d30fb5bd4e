/*
 * Describes everything one map screen state needs, pairing a bottom card with the map drawing data
 * that goes with it. Each MapContent subtype fixes matching Card and MapboxState subtypes, so a
 * shipment card always travels with shipment map data and a god view card with god view map data.
 * Cards carry display values and click or view callbacks. MapboxState subtypes build their pins
 * and camera framing from their constructor values, lazily where delegated, and answer fixed flags
 * for clustering, checkpoints and the view mode button. Empty is a shared singleton that frames
 * the USA with no pins.
 */
package com.soltezo.app.ui.mapv2.ui

import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.Product
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.app.ui.map.mapv2.MapV2ActionCardType
import com.soltezo.app.util.asPoint
import com.soltezo.app.ui.map.domain.mapContent.MapPin

// Model of the content that is shared among the cards and the map pins
sealed class MapContent {
    /**
     * Each subtype narrows this to its own MapboxState subtype.
     */
    abstract val mapboxState: MapboxState
    /**
     * Each subtype narrows this to its own Card subtype.
     */
    abstract val card: Card

    data class Shipment(
        override val card: Card.Shipment,
        override val mapboxState: MapboxState.Shipment
    ) : MapContent()

    data class OnboardingAction(
        override val card: Card.OnboardingAction,
        override val mapboxState: MapboxState.User
    ) : MapContent()

    data class GodView(
        override val card: Card.GodView,
        override val mapboxState: MapboxState.GodView
    ) : MapContent()

    /**
     * projectId is stored on its own here; nothing in this class checks that it matches
     * mapboxState.projectId.
     */
    data class CarbonProject(
        val projectId: String,
        override val card: Card.CarbonProject,
        override val mapboxState: MapboxState.CarbonProject
    ) : MapContent()

    // Model that represents the function card content, including data and behavior
    sealed class Card {
        abstract val id: String
        /**
         * Defaults to a no-op; Shipment and OnboardingAction must pass one in, while GodView and
         * CarbonProject keep the default unless given one.
         */
        open val onCardViewed: (position: Int) -> Unit = {}

        data class Shipment(
            override val id: String,
            val shipment: com.soltezo.app.database.model.Shipment,
            val shipmentIndex: Int,
            val shipmentTotal: Int,
            val arrivalEta: String,
            val destination: LatLngModel?,
            val order: Order,
            val merchantId: String,
            val merchantName: String,
            val originalMerchantLogo: String?,
            val merchantSafeLogo: String,
            val isProtected: Boolean,
            val isGreen: Boolean,
            val isShared: Boolean,
            val recommendations: List<Product>,
            val areRecommendedProductsFromAmazon: Boolean,
            override val onCardViewed: (position: Int) -> Unit,
            val onCardClicked: () -> Unit
        ) : Card() {
            /**
             * Prefers the first order item's image and falls back to originalMerchantLogo only
             * when that URL is null or the order has no items; the result can still be null if
             * both are missing.
             */
            val itemLogo: String? = when (val itemUrl = order.items.firstOrNull()?.imageUrl) {
                null -> originalMerchantLogo
                else -> itemUrl
            }
            /**
             * An order with no sharer yields an empty name rather than null.
             */
            val sharedByName: String = order.sharedBy?.name ?: ""
            private val sharedByProfileImageUrl: String? = order.sharedBy?.profileImageURL

            /**
             * A getter, so the pill list is rebuilt on every read. Trace: protected, not shared,
             * green gives [Protected, Green]; protected, not shared, not green gives [Protected];
             * green, not protected, not shared gives [Green]; any shared order, or one neither
             * protected nor green, gives null.
             */
            val orderType: List<OrderTypeStates>? get() {
                // Shared orders never get a pill because each branch below needs isShared to be
                // false.
                val isPersonalOrRegularOrden = (isProtected && !isShared)
                val isRegularOrder = isPersonalOrRegularOrden && !isGreen
                val isRegularGreenOrder = isPersonalOrRegularOrden && isGreen

                return when {
                    isRegularGreenOrder -> listOf(OrderTypeStates.Protected, OrderTypeStates.Green)
                    isRegularOrder -> listOf(OrderTypeStates.Protected)
                    isGreen && !isProtected && !isShared -> listOf(OrderTypeStates.Green)
                    else -> null
                }
            }
        }

        data class OnboardingAction(
            val cardType: MapV2ActionCardType,
            val titleColor: Int,
            val ctaColor: Int,
            val dismissible: Boolean,
            val onCardClicked: () -> Unit,
            override val onCardViewed: (position: Int) -> Unit,
            val onCloseClicked: () -> Unit
        ) : Card() {
            /**
             * Only two ids exist. The four DISCONNECTED types share one id and every other type
             * shares the other, so two cards from the same group compare equal by id.
             */
            override val id: String
                get() = when (cardType) {
                    MapV2ActionCardType.ORDER_UPDATES_DISCONNECTED,
                    MapV2ActionCardType.MY_LOCATION_DISCONNECTED,
                    MapV2ActionCardType.AMAZON_SYNC_DISCONNECTED,
                    MapV2ActionCardType.SMART_TRACKING_DISCONNECTED ->
                        "Disconnected_Action_Card_ID"
                    else -> "Connect_Action_Card_ID"
                }
        }

        data class GodView(
            override val onCardViewed: (position: Int) -> Unit = {},
        ) : Card() {
            // Fixed id, so every GodView card has the same id whatever callback it holds.
            override val id = "god-view-card"
        }

        /**
         * Every field has a default, so CarbonProject() builds a card whose callbacks do nothing.
         */
        data class CarbonProject(
            override val id: String = "",
            val title: String = "",
            val subtitle: String = "",
            val onCardClicked: () -> Unit = {},
            override val onCardViewed: (position: Int) -> Unit = {},
            val onCloseClicked: () -> Unit = {}
        ) : Card()
    }

    // Model that represents the map content
    // For pins, see `MapPin`
    sealed class MapboxState: MapboxContent() {
        // Physical representations (pins) visible in the map
        abstract override val pins: List<MapPin>

        /**
         * Only GodView returns true; every other state keeps its pins unclustered.
         */
        abstract override val clusterizePins: Boolean

        data class User(
            val pinPosition: LatLngModel,
            val profileImageUrl: String?,
            val onPinClicked: () -> Unit
        ) : MapboxState() {
            /**
             * Computed once per instance on first read; a copy() builds a new instance, which
             * builds its own list.
             */
            override val pins: List<MapPin> by lazy {
                listOf(MapPin.User(position = pinPosition, profileImageUrl = profileImageUrl, onPinClicked = onPinClicked))
            }

            /**
             * Frames only the user's position, with an empty list of extra points to fit.
             */
            override val cameraState: CameraState by lazy {
                CameraState(pinPosition.asPoint(), emptyList())
            }

            override val clusterizePins: Boolean
                get() = false

            override val animatedDestination: AnimatedDestination?
                get() = null

            /**
             * The user state draws no route, so both checkpoint lists are always empty.
             */
            override val checkpoints: List<LatLngModel>
                get() = emptyList()

            override val connectedCheckpoints: List<LatLngModel>
                get() = emptyList()

            override val showViewModeButton: Boolean
                get() = false

            override val showViewModeTooltip: Boolean
                get() = false
        }

        data class Shipment(
            val id: String,
            val orderId: String,
            val merchantId: String,
            val merchantName: String,
            val merchantLogo: String,
            val shippingStatus: ShippingStatus,
            val pinPosition: LatLngModel,
            val playDeliveredAnimation: Boolean,
            val cameraViewMode: CameraViewMode,
            override val checkpoints: List<LatLngModel>,
            override val connectedCheckpoints: List<LatLngModel>,
            override val animatedDestination: AnimatedDestination?,
            override val showViewModeTooltip: Boolean,
            val onPinClicked: () -> Unit
        ) : MapboxState() {
            /**
             * Holds exactly one pin, labelled with the shipping status title and wired to the same
             * onPinClicked the state was built with.
             */
            override val pins: List<MapPin> by lazy {
                listOf(MapPin.Shipment(id, pinPosition, orderId, merchantId, merchantName, merchantLogo, playDeliveredAnimation, shippingStatus.title, onPinClicked))
            }

            // Centered on the pin, framing all checkpoints
            override val cameraState: CameraState by lazy {
                // Checkpoints are turned into points once, on the first read, because the property
                // is lazy.
                CameraState(
                    pinPosition.asPoint(),
                    checkpoints.map { it.asPoint() },
                    viewMode = cameraViewMode
                )
            }

            /**
             * A shipment shows one pin, so clustering is off.
             */
            override val clusterizePins: Boolean
                get() = false

            /**
             * Only Shipment returns true, so it is the one state with a view mode button.
             */
            override val showViewModeButton: Boolean
                get() = true
        }

        /**
         * Unlike the other states it takes its pins ready made and overrides onClusterClicked,
         * which receives the pins inside a tapped cluster.
         */
        data class GodView(
            override val pins: List<MapPin>,
            val cameraZoom: CameraZoom,
            override val onClusterClicked: (List<MapPin>) -> Unit
        ) : MapboxState() {
            // Centered on the first pin, framing all pins
            override val cameraState: CameraState by lazy {
                // pins must not be empty when this is first read, because first() throws on an
                // empty list. The centre is the first pin and the zoom comes from cameraZoom, with
                // POINTS_OF_INTEREST as the view mode.
                CameraState(
                    pins.first().position.asPoint(),
                    pins.map { it.position.asPoint() },
                    cameraZoom,
                    false,
                    CameraViewMode.POINTS_OF_INTEREST
                )
            }

            override val clusterizePins: Boolean
                get() = true

            override val animatedDestination: AnimatedDestination?
                get() = null

            override val checkpoints: List<LatLngModel>
                get() = emptyList()

            override val connectedCheckpoints: List<LatLngModel>
                get() = emptyList()

            override val showViewModeButton: Boolean
                get() = false

            override val showViewModeTooltip: Boolean
                get() = false
        }

        data class CarbonProject(
            val projectId: String,
            val iconUrl: String,
            val iconTitle: String,
            val iconSubtitle: String,
            val location: LatLngModel,
            val onPinClicked: () -> Unit,
        ) : MapboxState() {
            /**
             * One pin built from the project's icon, texts, location and click callback.
             */
            override val pins: List<MapPin> by lazy {
                listOf(
                    MapPin.CarbonProject(projectId, iconUrl, iconTitle, iconSubtitle, location, onPinClicked)
                )
            }

            /**
             * Centres on location and fits the positions of the single pin in pins, using the
             * DEFAULT zoom.
             */
            override val cameraState: CameraState by lazy {
                CameraState(
                    location.asPoint(),
                    pins.map { it.position.asPoint() },
                    CameraZoom.DEFAULT
                )
            }

            override val clusterizePins: Boolean
                get() = false

            override val animatedDestination: AnimatedDestination?
                get() = null

            override val checkpoints: List<LatLngModel>
                get() = emptyList()

            override val connectedCheckpoints: List<LatLngModel>
                get() = emptyList()

            override val showViewModeButton: Boolean
                get() = false

            override val showViewModeTooltip: Boolean
                get() = false
        }

        /**
         * A singleton, so every use of Empty shares one instance and its fixed flags.
         */
        object Empty : MapboxState() {
            /**
             * No pins at all, so nothing is drawn or clustered.
             */
            override val pins: List<MapPin> = listOf()

            /**
             * A getter rather than lazy, so each read builds a new CameraState centred on
             * USA_POINT at USA zoom.
             */
            override val cameraState: CameraState
                get() = CameraState(MapboxContent.USA_POINT, zoom = CameraZoom.USA)

            override val clusterizePins: Boolean
                get() = false

            override val animatedDestination: AnimatedDestination?
                get() = null

            override val checkpoints: List<LatLngModel>
                get() = emptyList()

            override val connectedCheckpoints: List<LatLngModel>
                get() = emptyList()

            override val showViewModeButton: Boolean
                get() = false

            override val showViewModeTooltip: Boolean
                get() = false
        }
    }
}
