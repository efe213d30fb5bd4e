/*
 * Describes what the map screen shows as a pairing of a bottom card with a map state, one pairing
 * per content kind: shipment, onboarding action, god view and carbon project. Each MapboxState
 * variant fills the MapboxContent contract with pins, route checkpoints, view-mode flags and a
 * camera state. Most variants build their pins and camera state lazily from constructor values,
 * and the camera reads the pins it was given. The top-level MapContent subclasses fix at compile
 * time which card type goes with which map state. Callbacks are stored as lambda fields, so
 * equality of these data classes also depends on those lambdas' own equality.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.Product
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.app.ui.map.domain.MapActionCardType
import com.soltezo.app.util.asPoint
import com.soltezo.app.ui.mapv2.ui.MapboxContent

sealed class MapContent {
    sealed class Card {
        abstract val id: String
        /**
         * Defaults to a no-op, so cards that don't report views need not supply one; the meaning
         * of the Int argument is left to the caller.
         */
        open val onCardViewed: (Int) -> Unit = {}

        data class GodView(
            override val onCardViewed: (Int) -> Unit = {},
        ) : Card() {
            // A constant, so every GodView card has the same id whatever callback it carries.
            override val id: String
                get() = "god-view-card"
        }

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
            override val onCardViewed: (Int) -> Unit,
            val onCardClicked: () -> Unit,
        ) : Card() {
            /**
             * Uses the first item's image and falls back to the merchant's original logo when the
             * order has no items or that image URL is null; it is null only if both are missing.
             */
            val itemLogo: String? = order.items.firstOrNull()?.imageUrl ?: originalMerchantLogo
            /**
             * Empty when the order was not shared, so the UI can show it without a null check.
             */
            val sharedByName: String = order.sharedBy?.name ?: ""

            // Protected applies only to non-shared protected orders; green alone only when neither protected nor shared
            val orderType: List<OrderTypeStates>?
                get() {
                    // Shared orders are treated as normal even when protected, so sharing
                    // suppresses both pills: protected, green and shared gives isNormal true and
                    // isGreenOnly false, so the result is null.
                    val isNormal = isShared || !isProtected
                    val isProtectedAndNotGreen = !isNormal && !isGreen
                    val isProtectedAndGreen = !isNormal && isGreen
                    val isGreenOnly = isGreen && !isProtected && !isShared
                    // The three cases are mutually exclusive, because the first two need
                    // isProtected and the last needs it false. Example: protected, not green, not
                    // shared gives [Protected], and unprotected, green, not shared gives [Green].
                    // Without a pill the result is null rather than an empty list.
                    return when {
                        isProtectedAndGreen -> listOf(OrderTypeStates.Protected, OrderTypeStates.Green)
                        isProtectedAndNotGreen -> listOf(OrderTypeStates.Protected)
                        isGreenOnly -> listOf(OrderTypeStates.Green)
                        else -> null
                    }
                }
        }

        data class OnboardingAction(
            val cardType: MapActionCardType,
            val titleColor: Int,
            val ctaColor: Int,
            val dismissible: Boolean,
            val onCardClicked: () -> Unit,
            override val onCardViewed: (Int) -> Unit,
            val onCloseClicked: () -> Unit,
        ) : Card() {
            override val id: String
                get() = when (cardType) {
                    // The four *_DISCONNECTED types share one id and every other type shares the
                    // other, so two different action cards in the same group have equal ids.
                    MapActionCardType.SMART_TRACKING_DISCONNECTED, MapActionCardType.ORDER_UPDATES_DISCONNECTED, MapActionCardType.AMAZON_SYNC_DISCONNECTED, MapActionCardType.MY_LOCATION_DISCONNECTED -> "Disconnected_Action_Card_ID"
                    else -> "Connect_Action_Card_ID"
                }
        }

        data class CarbonProject(
            override val id: String = "",
            val title: String = "",
            val subtitle: String = "",
            val onCardClicked: () -> Unit = {},
            override val onCardViewed: (Int) -> Unit = {},
            val onCloseClicked: () -> Unit = {},
        ) : Card()
    }

    sealed class MapboxState : MapboxContent() {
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
            override val animatedDestination: MapboxContent.AnimatedDestination?,
            override val showViewModeTooltip: Boolean,
            val onPinClicked: () -> Unit,
        ) : MapboxState() {
            /**
             * Among the states shown here, only the shipment state shows the view-mode button; its
             * tooltip flag comes from the constructor.
             */
            override val showViewModeButton = true
            override val clusterizePins = false
            /**
             * Built once on first read and then reused by cameraState. It always holds exactly one
             * pin, with no animation pill text.
             */
            override val pins: List<MapPin> by lazy {
                listOf(
                    MapPin.Shipment(
                        id = id,
                        orderId = orderId,
                        merchantId = merchantId,
                        merchantLogo = merchantLogo,
                        merchantName = merchantName,
                        animationPillText = null,
                        position = pinPosition,
                        playDeliveredAnimation = playDeliveredAnimation,
                        onPinClicked = onPinClicked,
                    )
                )
            }
            /**
             * pins.first() cannot throw here, since pins always holds one element. Zoom gestures
             * are disabled, and the view mode is whatever the caller passed.
             */
            override val cameraState: CameraState by lazy {
                CameraState(
                    mainPoint = pins.first().position.asPoint(),
                    pointsOfInterest = pins.map { it.position.asPoint() },
                    zoom = CameraZoom.DEFAULT,
                    allowZoomGesture = false,
                    viewMode = cameraViewMode,
                )
            }
        }

        data class User(
            val pinPosition: LatLngModel,
            val profileImageUrl: String?,
            val onPinClicked: () -> Unit,
        ) : MapboxState() {
            /**
             * The user state has no route and no view-mode controls, only the single user pin.
             */
            override val animatedDestination: MapboxContent.AnimatedDestination? = null
            override val showViewModeButton = false
            override val showViewModeTooltip = false
            override val checkpoints: List<LatLngModel> = emptyList()
            override val connectedCheckpoints: List<LatLngModel> = emptyList()
            override val clusterizePins = false
            override val pins: List<MapPin> by lazy {
                listOf(
                    MapPin.User(
                        position = pinPosition,
                        profileImageUrl = profileImageUrl,
                        onPinClicked = onPinClicked,
                    )
                )
            }
            /**
             * Centres on the user's position with no points of interest; zoom, gesture and view
             * mode keep CameraState's defaults.
             */
            override val cameraState: CameraState by lazy {
                CameraState(mainPoint = pinPosition.asPoint(), pointsOfInterest = emptyList())
            }
        }

        /**
         * A singleton, so its values are plain fields rather than lazy ones.
         */
        object Empty : MapboxState() {
            override val showViewModeButton = false
            override val showViewModeTooltip = false
            override val clusterizePins = false
            override val checkpoints: List<LatLngModel> = emptyList()
            override val connectedCheckpoints: List<LatLngModel> = emptyList()
            override val pins: List<MapPin> = emptyList()
            override val animatedDestination: MapboxContent.AnimatedDestination? = null
            /**
             * A getter rather than a stored value, so each read creates a new CameraState centred
             * on USA_POINT at CameraZoom.USA.
             */
            override val cameraState: CameraState
                get() = CameraState(
                    mainPoint = USA_POINT,
                    zoom = CameraZoom.USA,
                )
        }

        data class GodView(
            override val pins: List<MapPin>,
            val cameraZoom: CameraZoom,
            override val onClusterClicked: (List<MapPin>) -> Unit,
        ) : MapboxState() {
            override val showViewModeButton = false
            override val showViewModeTooltip = false
            /**
             * Among the states shown here, only this one asks for pin clustering, since it is the
             * only one that takes an arbitrary list of pins.
             */
            override val clusterizePins = true
            override val checkpoints: List<LatLngModel> = emptyList()
            override val connectedCheckpoints: List<LatLngModel> = emptyList()
            override val animatedDestination: MapboxContent.AnimatedDestination? = null
            /**
             * Requires at least one pin: an empty list makes first() throw when cameraState is
             * first read, not when the object is built. The view mode is fixed to
             * POINTS_OF_INTEREST so the camera frames every pin.
             */
            override val cameraState: CameraState by lazy {
                CameraState(
                    mainPoint = pins.first().position.asPoint(),
                    pointsOfInterest = pins.map { it.position.asPoint() },
                    zoom = cameraZoom,
                    allowZoomGesture = false,
                    viewMode = CameraViewMode.POINTS_OF_INTEREST,
                )
            }
        }

        data class CarbonProject(
            val projectId: String,
            val iconUrl: String,
            val iconTitle: String,
            val iconSubtitle: String,
            val location: LatLngModel,
            val onPinClicked: () -> Unit,
        ) : MapboxState() {
            override val showViewModeButton = false
            override val showViewModeTooltip = false
            override val clusterizePins = false
            override val checkpoints: List<LatLngModel> = emptyList()
            override val connectedCheckpoints: List<LatLngModel> = emptyList()
            override val pins: List<MapPin> by lazy {
                listOf(
                    MapPin.CarbonProject(
                        id = projectId,
                        iconUrl = iconUrl,
                        iconTitle = iconTitle,
                        iconSubtitle = iconSubtitle,
                        position = location,
                        onPinClicked = onPinClicked,
                    )
                )
            }
            override val animatedDestination: MapboxContent.AnimatedDestination? = null
            /**
             * The main point and the single pin both come from location, so the points of interest
             * repeat the main point. Gestures and view mode keep their defaults.
             */
            override val cameraState: CameraState by lazy {
                CameraState(
                    mainPoint = location.asPoint(),
                    pointsOfInterest = pins.map { it.position.asPoint() },
                    zoom = CameraZoom.DEFAULT,
                )
            }
        }
    }

    /**
     * Every MapContent pairs one card with one map state, and the subclasses narrow both types.
     */
    abstract val card: Card
    abstract val mapboxState: MapboxState

    data class Shipment(
        override val card: Card.Shipment,
        override val mapboxState: MapboxState.Shipment,
    ) : MapContent()

    /**
     * An onboarding action is always shown over the user's own pin.
     */
    data class OnboardingAction(
        override val card: Card.OnboardingAction,
        override val mapboxState: MapboxState.User,
    ) : MapContent()

    data class GodView(
        override val card: Card.GodView,
        override val mapboxState: MapboxState.GodView,
    ) : MapContent()

    /**
     * Carries projectId besides the card and the map state, which hold their own ids; nothing here
     * checks that the three agree.
     */
    data class CarbonProject(
        val projectId: String,
        override val card: Card.CarbonProject,
        override val mapboxState: MapboxState.CarbonProject,
    ) : MapContent()
}
