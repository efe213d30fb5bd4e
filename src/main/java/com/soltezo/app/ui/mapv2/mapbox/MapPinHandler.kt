/*
 * Places map pins on a Mapbox map as view annotations, reusing one view per pin id. show walks the
 * list in order and hands each pin type to one of four lazily created handlers, all built from the
 * same ViewAnnotationManager. Each private show method looks up or creates a binding in that
 * handler's pins map by pin id. It then resets visibility, click action and content, and finally
 * moves the annotation to the pin's position. The four flags record which handlers have been
 * created.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewCarbonOffsetMapPinBinding
import com.soltezo.app.databinding.ViewProfileMapPinBinding
import com.soltezo.app.databinding.ViewShipmentMapPinBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.mapv2.domain.GetClusteredPinsUseCase
import com.soltezo.app.ui.mapv2.mapbox.pinhandlers.CarbonProjectPinHandler
import com.soltezo.app.ui.mapv2.mapbox.pinhandlers.CarbonProjectPinHandlerFactory
import com.soltezo.app.ui.mapv2.mapbox.pinhandlers.ShipmentClusterPinHandler
import com.soltezo.app.ui.mapv2.mapbox.pinhandlers.ShipmentClusterPinHandlerFactory
import com.soltezo.app.ui.mapv2.mapbox.pinhandlers.ShipmentImageLoaded
import com.soltezo.app.ui.mapv2.mapbox.pinhandlers.ShipmentPinHandler
import com.soltezo.app.ui.mapv2.mapbox.pinhandlers.ShipmentPinHandlerFactory
import com.soltezo.app.ui.mapv2.mapbox.pinhandlers.UserPinHandler
import com.soltezo.app.ui.mapv2.mapbox.pinhandlers.UserPinHandlerFactory
import com.soltezo.app.ui.map.domain.mapContent.MapPin
import com.soltezo.app.util.asPoint
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

/**
 * Built through MapPinHandlerFactory, which passes in the view annotation manager at runtime; the
 * factories and use case come from injection.
 */
class MapPinHandler @AssistedInject constructor(
    @Assisted val viewAnnotationManager: ViewAnnotationManager,
    val carbonProjectPinHandlerFactory: CarbonProjectPinHandlerFactory,
    val shipmentPinHandlerFactory: ShipmentPinHandlerFactory,
    val userPinHandlerFactory: UserPinHandlerFactory,
    val shipmentClusterPinHandlerFactory: ShipmentClusterPinHandlerFactory,
    val getClusteredPinsUseCase: GetClusteredPinsUseCase,
) {

    internal val carbonProjectPinHandler: CarbonProjectPinHandler by lazy {
        isCarbonPinHandlerInitialized = true
        carbonProjectPinHandlerFactory.create(viewAnnotationManager)
    }

    internal val shipmentPinHandler: ShipmentPinHandler by lazy {
        isShipmentPinHandlerInitialized = true
        shipmentPinHandlerFactory.create(viewAnnotationManager)
    }

    internal val userPinHandler: UserPinHandler by lazy {
        isUserPinHandlerInitialized = true
        userPinHandlerFactory.create(viewAnnotationManager)
    }

    internal val shipmentClusterPinHandler: ShipmentClusterPinHandler by lazy {
        isShipmentClusterPinHandlerInitialized = true
        shipmentClusterPinHandlerFactory.create(viewAnnotationManager)
    }

    /**
     * Each flag turns true inside its matching lazy initializer, so reading a flag never creates a
     * handler.
     */
    internal var isCarbonPinHandlerInitialized = false
    internal var isShipmentPinHandlerInitialized = false
    internal var isShipmentClusterPinHandlerInitialized = false
    internal var isUserPinHandlerInitialized = false

    fun show(pins: List<MapPin>) {
        // Pins are handled in list order; if an id repeats, the same view is reused and the later
        // entry's content wins.
        pins.forEach { mapPin ->
            when (mapPin) {
                is MapPin.CarbonProject -> showCarbonProject(mapPin)
                is MapPin.Shipment -> {
                    // With more than one pin on the map, each shipment is drawn as a cluster pin
                    if (pins.size > 1) {
                        // pins.size counts every pin type, so one shipment plus one user pin
                        // already takes this cluster path.
                        val clusterHandler = shipmentClusterPinHandler
                        // Each shipment is wrapped alone in its own cluster pin: three shipments
                        // in a list of four pins give three separate cluster pins, not one grouped
                        // pin.
                        val pin = getClusteredPinsUseCase.createShipmentClusterPin(
                            pins = listOf(mapPin),
                            position = mapPin.position,
                            onPinClicked = mapPin.onPinClicked
                        )
                        clusterHandler.show(pin)
                    } else {
                        showShipment(mapPin)
                    }
                }
                is MapPin.User -> showUser(mapPin)
                is MapPin.ShipmentCluster -> shipmentClusterPinHandler.show(mapPin)
            }
        }
    }

    private fun showCarbonProject(pin: MapPin.CarbonProject) {
        val handler = carbonProjectPinHandler
        val annotationManager = handler.viewAnnotationManager
        val position = pin.position
        // Pin views are created once per id and reused afterwards
        val binding = handler.pins.getOrPut(pin.id) {
            // getPinView runs only for an id not yet in the map, so a new annotation view is
            // created once per id.
            ViewCarbonOffsetMapPinBinding.bind(handler.getPinView(annotationManager, position))
        }
        val root = binding.root
        // Visibility and click listener are set on every call because a reused view may still
        // carry state from an earlier call.
        root.visible(true)
        root.setOnClickListener { pin.onPinClicked() }
        binding.titleTv.setText(pin.iconTitle)
        binding.subtitleTv.setText(pin.iconSubtitle)
        val options = viewAnnotationOptions {
            geometry(position.asPoint())
            selected(true)
        }
        // Passing the current geometry to an existing annotation moves it if the pin's position
        // has changed since the view was created.
        annotationManager.updateViewAnnotation(root, options)
    }

    private fun showShipment(pin: MapPin.Shipment) {
        val handler = shipmentPinHandler
        val annotationManager = handler.viewAnnotationManager
        val position = pin.position
        val binding = handler.pins.getOrPut(pin.id) {
            ViewShipmentMapPinBinding.bind(handler.getPinView(annotationManager, position, true))
        }
        val root = binding.root
        root.visible(true)
        root.setOnClickListener { pin.onPinClicked() }
        // Placeholder and image are reset before each load, so a reused view that failed earlier
        // tries the logo again.
        binding.shipmentImagePlaceholder.gone(true)
        binding.shipmentImage.visible(true)
        binding.shipmentImage.glide(pin.merchantLogo, onFailure = {
            binding.shipmentImagePlaceholder.visible(true)
            binding.shipmentImage.gone(true)
        }, onSuccess = ShipmentImageLoaded(binding))
        val animationPillTv = binding.animationPillTv
        val animation = binding.animation
        if (pin.playDeliveredAnimation) {
            // A null pill text leaves whatever text the reused view already had.
            pin.animationPillText?.let { animationPillTv.text = root.context.getString(it) }
            animationPillTv.visible(true)
            animation.visible(true)
            // A repeat count of zero plays the animation once.
            animation.repeatCount = 0
            animation.playAnimation()
        } else {
            animationPillTv.gone(true)
            // Pausing stops an animation still running on a reused view before it is hidden.
            animation.pauseAnimation()
            animation.gone(true)
        }
        val options = viewAnnotationOptions {
            geometry(position.asPoint())
            selected(true)
        }
        annotationManager.updateViewAnnotation(root, options)
    }

    private fun showUser(pin: MapPin.User) {
        val handler = userPinHandler
        val annotationManager = handler.viewAnnotationManager
        val position = pin.position
        val binding = handler.pins.getOrPut(pin.id) {
            ViewProfileMapPinBinding.bind(handler.getPinView(annotationManager, position)).apply {
                // The label is set only when the binding is first created, since later calls skip
                // this block.
                titleTv.text = root.resources.getString(R.string.label_me)
            }
        }
        val root = binding.root
        root.visible(true)
        root.setOnClickListener { pin.onPinClicked() }
        val profileImageUrl = pin.profileImageUrl
        val profileImage = binding.profileImage
        // A null or empty URL shows the placeholder without starting a load.
        if (!profileImageUrl.isNullOrEmpty()) {
            // The first lambda swaps the placeholder for the image, and the second restores the
            // placeholder.
            profileImage.glide(
                profileImageUrl,
                {
                    binding.profileImagePlaceholder.gone(true)
                    binding.profileImage.visible(true)
                },
                {
                    binding.profileImagePlaceholder.visible(true)
                    binding.profileImage.gone(true)
                }
            )
        } else {
            binding.profileImagePlaceholder.visible(true)
            profileImage.gone(true)
        }
        val options = viewAnnotationOptions {
            geometry(position.asPoint())
            selected(true)
        }
        annotationManager.updateViewAnnotation(root, options)
    }

}
