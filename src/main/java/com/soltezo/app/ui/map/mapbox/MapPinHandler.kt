/*
 * Renders a list of domain map pins as Mapbox view annotations by sending each pin, according to
 * its subtype, to a per-type pin handler built from an injected factory with the assisted
 * ViewAnnotationManager. Shipment, carbon project and user pins reuse a view binding cached under
 * the pin id in their handler's pins map, refresh its content and click listener, and then move
 * the annotation through updatePinView. Shipment cluster pins are passed whole to the cluster
 * handler's own show. Each handler is created lazily on first use, and a matching flag records
 * that creation.
 */
package com.soltezo.app.ui.map.mapbox

import android.view.View
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.R
import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.databinding.ViewCarbonOffsetMapPinBinding
import com.soltezo.app.databinding.ViewProfileMapPinBinding
import com.soltezo.app.databinding.ViewShipmentMapPinBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.map.domain.mapContent.MapPin
import com.soltezo.app.ui.map.mapbox.pinhandlers.CarbonProjectPinHandlerFactory
import com.soltezo.app.ui.map.mapbox.pinhandlers.ShipmentClusterPinHandlerFactory
import com.soltezo.app.ui.map.mapbox.pinhandlers.ShipmentPinHandlerFactory
import com.soltezo.app.ui.map.mapbox.pinhandlers.UserPinHandlerFactory
import com.soltezo.app.util.asPoint
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class MapPinHandler @AssistedInject constructor(
    @Assisted internal val viewAnnotationManager: ViewAnnotationManager,
    private val carbonProjectPinHandlerFactory: CarbonProjectPinHandlerFactory,
    private val shipmentPinHandlerFactory: ShipmentPinHandlerFactory,
    private val userPinHandlerFactory: UserPinHandlerFactory,
    private val shipmentClusterPinHandlerFactory: ShipmentClusterPinHandlerFactory,
    private val getClusteredPinsUseCase: GetClusteredPinsUseCase
) {
    /**
     * Set to true inside the lazy initializer, so reading it reports whether the carbon handler
     * exists without creating it; the three flags below follow the same rule.
     */
    internal var isCarbonPinHandlerInitialized = false
    internal val carbonProjectPinHandler by lazy {
        isCarbonPinHandlerInitialized = true
        carbonProjectPinHandlerFactory.create(viewAnnotationManager)
    }

    internal var isShipmentPinHandlerInitialized = false
    internal val shipmentPinHandler by lazy {
        isShipmentPinHandlerInitialized = true
        shipmentPinHandlerFactory.create(viewAnnotationManager)
    }

    internal var isUserPinHandlerInitialized = false
    internal val userPinHandler by lazy {
        isUserPinHandlerInitialized = true
        userPinHandlerFactory.create(viewAnnotationManager)
    }

    internal var isShipmentClusterPinHandlerInitialized = false
    internal val shipmentClusterPinHandler by lazy {
        isShipmentClusterPinHandlerInitialized = true
        shipmentClusterPinHandlerFactory.create(viewAnnotationManager)
    }

    fun show(pins: List<MapPin>) {
        pins.forEach { mapPin ->
            when (mapPin) {
                is MapPin.Shipment -> {
                    // The size checked is that of the whole list, whatever the pin types. A
                    // shipment sent together with any other pin (for example one shipment and one
                    // user pin, size 2) is wrapped alone as a one-pin cluster and shown by the
                    // cluster handler, not as a single shipment pin.
                    if (pins.size > 1) {
                        shipmentClusterPinHandler.show(
                            getClusteredPinsUseCase.createShipmentClusterPin(
                                pins = listOf(mapPin),
                                position = mapPin.position,
                                onPinClicked = mapPin.onPinClicked
                            )
                        )
                    } else {
                        val handler = shipmentPinHandler
                        // Pin views are created once per id and reused afterwards
                        val binding = handler.pins.getOrPut(mapPin.id) {
                            ViewShipmentMapPinBinding.bind(
                                handler.getPinView(handler.viewAnnotationManager, mapPin.position, true)
                            )
                        }
                        val root = binding.root
                        // Forced visible on every call, whether the view is new or reused.
                        root.visible(true)
                        // Reassigned each time so a reused view calls the callback of the current
                        // pin object rather than an earlier one.
                        root.setOnClickListener { mapPin.onPinClicked() }
                        // Resets to the image state before loading, so a view whose previous load
                        // failed does not keep showing the placeholder while the new logo loads.
                        binding.shipmentImagePlaceholder.gone(true)
                        binding.shipmentImage.visible(true)
                        binding.shipmentImage.glide(
                            mapPin.merchantLogo,
                            onFailure = {
                                binding.shipmentImagePlaceholder.visible(true)
                                binding.shipmentImage.gone(true)
                            },
                            onSuccess = {
                                binding.shipmentImagePlaceholder.gone(true)
                                binding.shipmentImage.visible(true)
                            }
                        )
                        if (mapPin.playDeliveredAnimation) {
                            // animationPillText is a string resource id; when it is null the pill
                            // keeps whatever text the reused binding already holds.
                            mapPin.animationPillText?.let {
                                binding.animationPillTv.text = root.context.getString(it)
                            }
                            binding.animationPillTv.visible(true)
                            binding.animation.visible(true)
                            // A repeat count of 0 makes the delivered animation play once.
                            binding.animation.repeatCount = 0
                            binding.animation.playAnimation()
                        } else {
                            // Hides the pill and stops the animation so a reused view from an
                            // earlier delivered pin does not keep animating.
                            binding.animationPillTv.gone(true)
                            binding.animation.pauseAnimation()
                            binding.animation.gone(true)
                        }
                        // Runs after the view content is set, so the annotation is moved to the
                        // pin's current position even when the view was reused.
                        updatePinView(handler.viewAnnotationManager, root, mapPin.position)
                    }
                }

                is MapPin.CarbonProject -> {
                    val handler = carbonProjectPinHandler
                    // Carbon pins are cached by id like shipments; only the title, subtitle, click
                    // listener and position are refreshed on later calls.
                    val binding = handler.pins.getOrPut(mapPin.id) {
                        ViewCarbonOffsetMapPinBinding.bind(
                            handler.getPinView(handler.viewAnnotationManager, mapPin.position)
                        )
                    }
                    val root = binding.root
                    root.visible(true)
                    root.setOnClickListener { mapPin.onPinClicked() }
                    binding.titleTv.text = mapPin.iconTitle
                    binding.subtitleTv.text = mapPin.iconSubtitle
                    updatePinView(handler.viewAnnotationManager, root, mapPin.position)
                }

                is MapPin.User -> {
                    val handler = userPinHandler
                    val binding = handler.pins.getOrPut(mapPin.id) {
                        ViewProfileMapPinBinding.bind(
                            handler.getPinView(handler.viewAnnotationManager, mapPin.position)
                        ).apply {
                            // The fixed "me" label is set only when the binding is first created,
                            // because it never changes for a cached view.
                            titleTv.text = root.resources.getString(R.string.label_me)
                        }
                    }
                    val root = binding.root
                    root.visible(true)
                    root.setOnClickListener { mapPin.onPinClicked() }
                    val profileImageUrl = mapPin.profileImageUrl
                    // Null and empty URLs both skip loading and go straight to the placeholder.
                    if (!profileImageUrl.isNullOrEmpty()) {
                        // The first callback shows the image and hides the placeholder, and the
                        // second does the reverse.
                        binding.profileImage.glide(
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
                        // No picture to load: show the placeholder instead
                        binding.profileImagePlaceholder.visible(true)
                        binding.profileImage.gone(true)
                    }
                    updatePinView(handler.viewAnnotationManager, root, mapPin.position)
                }

                is MapPin.ShipmentCluster -> {
                    shipmentClusterPinHandler.show(mapPin)
                }
            }
        }
    }

    /**
     * Sets the annotation's geometry to the pin position and marks it selected; every non-cluster
     * branch calls this last for its root view.
     */
    private fun updatePinView(annotationManager: ViewAnnotationManager, root: View, position: LatLngModel) {
        val viewAnnotationOptions = ViewAnnotationOptions.Builder()
            .geometry(position.asPoint())
            .selected(true)
            .build()
        annotationManager.updateViewAnnotation(root, viewAnnotationOptions)
    }
}
