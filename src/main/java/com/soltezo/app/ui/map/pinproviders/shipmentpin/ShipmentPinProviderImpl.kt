/*
 * Places shipment pins on a Mapbox map as view annotations and keeps one GeneratedPinModel per
 * shipment id in data. Each shipment's destination goes to the destination provider, and
 * selection, deletion and cleanup are also passed on to it. Selection sets the annotations'
 * selected flag and plays or hides the delivered animation. enableCluster stores the cluster
 * provider's result in clusteredPinsList, which setPinsVisibility reads to choose between
 * individual pins and cluster markers. The click listener reaches the cluster provider only when
 * enableCluster runs.
 */
package com.soltezo.app.ui.map.pinproviders.shipmentpin

import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewShipmentMapPinBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.map.pinproviders.PinProvider
import com.soltezo.app.ui.map.pinproviders.cluster.ShipmentClusterPinProviderImpl
import com.soltezo.app.ui.map.pinproviders.destinationpin.DestinationPinProviderImpl
import com.soltezo.app.ui.map.pinproviders.listeners.PinClick
import com.soltezo.app.ui.map.pinproviders.model.GeneratedPinModel
import com.soltezo.app.ui.map.pinproviders.model.MapPinModel
import com.soltezo.app.ui.map.pinproviders.model.PinTypeEnum

class ShipmentPinProviderImpl(
    private val destinationPinProvider: DestinationPinProviderImpl,
    private val clusterPinProvider: ShipmentClusterPinProviderImpl
) : PinProvider {
    /**
     * One entry per shipment id: create looks up the id before adding, and deleteViewAnnotation
     * removes the entry together with its view.
     */
    override val data: ArrayList<GeneratedPinModel> = arrayListOf()
    /**
     * Result of the last createClusterIfNeeded call, empty until enableCluster runs;
     * setPinsVisibility matches it against data pins with contains.
     */
    var clusteredPinsList: List<MapPinModel> = listOf()
    private var onItemClickedListener: PinClick? = null

    override fun create(
        viewAnnotationManager: ViewAnnotationManager,
        item: MapPinModel
    ) {
        if (item is MapPinModel.ShipmentPinModel) {
            // Pins are matched by id, so a repeated create for the same shipment reuses its view
            // instead of adding a second annotation.
            val existingItem = data.firstOrNull { it.pin.id == item.id }
            if (existingItem != null) {
                updatePin(existingItem.view as ViewShipmentMapPinBinding, item)
                // Only the geometry is passed here, so the anchor and overlap options set when the
                // pin was first added stay as they were.
                viewAnnotationManager.updateViewAnnotation(
                    existingItem.view.root,
                    ViewAnnotationOptions.Builder()
                        .geometry(Point.fromLngLat(item.position.long, item.position.lat))
                        .build()
                )
                // The same view is kept but the model is replaced, so a later selectItem reads the
                // newest animation flags.
                data[data.indexOf(existingItem)] = GeneratedPinModel(item, existingItem.view)
            } else {
                // The bottom anchor puts the pin's lower edge on the coordinate, and allowOverlap
                // lets nearby pins draw over each other; fromLngLat takes longitude first.
                val viewAnnotationOptions = ViewAnnotationOptions.Builder()
                    .allowOverlap(true)
                    .anchor(ViewAnnotationAnchor.BOTTOM)
                    .geometry(
                        Point.fromLngLat(
                            item.position.long,
                            item.position.lat
                        )
                    ).build()

                val generatedViewBinding = ViewShipmentMapPinBinding.bind(
                    viewAnnotationManager.addViewAnnotation(
                        resId = R.layout.view_shipment_map_pin,
                        options = viewAnnotationOptions
                    )
                )

                updatePin(generatedViewBinding, item)
                data.add(GeneratedPinModel(item, generatedViewBinding))
            }

            // The destination pin reuses the shipment's id, so selecting or deleting by that id
            // reaches both pins.
            item.destination?.let { destination ->
                destinationPinProvider.create(
                    viewAnnotationManager,
                    MapPinModel.DestinationPinModel(
                        id = item.id,
                        latLngs = destination
                    )
                )
            }
        }
    }

    override fun selectItem(
        viewAnnotationManager: ViewAnnotationManager,
        itemId: String,
        pinType: PinTypeEnum
    ) {
        // An empty id clears the selection: every pin loses its selected flag and visibility falls
        // back to the current cluster state.
        if (pinType == PinTypeEnum.SHIPMENT && itemId.isEmpty()) {
            markPinsAsUnselected(data, viewAnnotationManager)
            setPinsVisibility("", true)
        } else if (pinType == PinTypeEnum.SHIPMENT && itemId.isNotEmpty()) {
            // The selected list normally holds at most one pin because create keeps ids unique in
            // data.
            val (selectedPins, unselectedPins) =
                data.partition { it.pin.id == itemId }

            selectedPins.forEach { selectedItem ->
                val view = selectedItem.view as ViewShipmentMapPinBinding
                val model = selectedItem.pin as MapPinModel.ShipmentPinModel
                val shouldPlayDeliveredAnimation = model.shouldPlayDeliveredAnimation
                val animationPillTv = view.animationPillTv
                val animation = view.animation
                // With repeatCount set to 0 the delivered animation plays once; otherwise it is
                // paused and hidden together with its pill.
                if (shouldPlayDeliveredAnimation) {
                    model.animationPillText?.let {
                        animationPillTv.text = view.rootView.context.getString(it)
                    }
                    animationPillTv.visible(true)
                    animation.visible(true)
                    animation.apply {
                        repeatCount = 0
                        playAnimation()
                    }
                } else {
                    animationPillTv.gone(true)
                    animation.apply {
                        pauseAnimation()
                        gone(true)
                    }
                }

                // The builder sets only the selected flag, so the pin's position is left
                // unchanged.
                viewAnnotationManager.updateViewAnnotation(
                    selectedItem.view.root,
                    ViewAnnotationOptions.Builder()
                        .selected(true)
                        .build()
                )
            }
            markPinsAsUnselected(unselectedPins, viewAnnotationManager)

            setPinsVisibility(itemId, true)
        } else {
            // Any pin type other than SHIPMENT hides every shipment pin and all cluster markers.
            setPinsVisibility(itemId, false)
        }
        // Runs after every branch, so the destination provider always gets the same id, marked as
        // a destination selection.
        destinationPinProvider.selectItem(
            viewAnnotationManager,
            itemId,
            PinTypeEnum.DESTINATION
        )
    }

    override fun deleteViewAnnotation(
        viewAnnotationManager: ViewAnnotationManager,
        item: MapPinModel
    ) {
        // The destination is removed first, whatever subtype the item has.
        destinationPinProvider.deleteViewAnnotation(viewAnnotationManager, item)
        if (item is MapPinModel.ShipmentPinModel) {
            val existingPin = data.firstOrNull { it.pin.id == item.id }
            if (existingPin != null) {
                data.remove(existingPin)
                viewAnnotationManager.removeViewAnnotation(existingPin.view.root)
            }
        }
    }

    override fun enableCluster(
        viewAnnotationManager: ViewAnnotationManager,
        currentZoom: Double?
    ) {
        // Without a camera zoom nothing is clustered and pin visibility is left unchanged.
        val cameraZoom = currentZoom ?: return
        onItemClickedListener?.let { clusterPinProvider.setOnItemClickListener(it) }
        // The cast holds because create adds entries to data only for ShipmentPinModel items.
        clusteredPinsList = clusterPinProvider.createClusterIfNeeded(
            pinsList = ArrayList(this.data.map { it.pin as MapPinModel.ShipmentPinModel }),
            zoom = cameraZoom,
            viewAnnotationManager = viewAnnotationManager
        )
        setPinsVisibility("", true)
    }

    override fun setOnItemClickedListener(onItemClickedListener: PinClick?) {
        this.onItemClickedListener = onItemClickedListener
    }

    override fun onCleanUp() {
        destinationPinProvider.onCleanUp()
        clusterPinProvider.onCleanUp()
    }


    private fun updatePin(
        pinView: ViewShipmentMapPinBinding,
        pinItem: MapPinModel.ShipmentPinModel
    ) {
        // Only the failure path changes visibility here: the placeholder is hidden and the image
        // view is shown.
        pinView.shipmentImage.glide(
            url = pinItem.merchantLogo,
            onFailure = {
                pinView.shipmentImagePlaceholder.gone(true)
                pinView.shipmentImage.visible(true)
            }
        )

        // The listener property is read when the pin is clicked, so a listener set after the pin
        // was created still receives the click.
        pinView.rootView.setOnClickListener {
            onItemClickedListener?.onPinClick(pinItem.id, PinTypeEnum.SHIPMENT)
        }
    }

    private fun setPinsVisibility(
        selectedId: String,
        showClusters: Boolean
    ) {
        // A false flag hides every shipment pin and all cluster markers.
        if (!showClusters) {
            clusterPinProvider.showClusters(false)
            data.forEach { it.view.root.visibility = View.GONE }
        } else if (selectedId.isEmpty() && clusteredPinsList.isNotEmpty()) {
            // Pins that belong to a cluster are hidden; the cluster markers stand in for them.
            val (clusteredPins, notClusteredPins) =
                data.partition { clusteredPinsList.contains(it.pin) }

            // showClusters is always true in this branch, so clustered pins become GONE while the
            // pins outside any cluster stay VISIBLE.
            clusteredPins.forEach { it.view.root.visibility = if (!showClusters) View.VISIBLE else View.GONE }
            notClusteredPins.forEach { it.view.root.visibility = if (showClusters) View.VISIBLE else View.GONE }
            clusterPinProvider.showClusters(true)
        } else if (selectedId.isEmpty() && clusteredPinsList.isEmpty()) {
            // With no clusters every pin is shown and its animation pill is hidden, which clears a
            // pill left visible by an earlier selection.
            data.forEach {
                it.view.root.visibility = if (showClusters) View.VISIBLE else View.GONE
                (it.view as ViewShipmentMapPinBinding).animationPillTv.gone(true)
            }
            clusterPinProvider.showClusters(false)
        } else if (selectedId.isNotEmpty()) {
            // Only the pin whose id matches stays visible; if no pin has that id, every pin is
            // hidden.
            data.forEach {
                it.view.root.visibility = if (it.pin.id == selectedId && showClusters) View.VISIBLE else View.GONE
            }
            clusterPinProvider.showClusters(false)
        }
    }

    companion object {
        /**
         * Only the selected flag is cleared; any delivered animation on these pins keeps its
         * current state.
         */
        @JvmStatic
        fun markPinsAsUnselected(data: List<GeneratedPinModel>, viewAnnotationManager: ViewAnnotationManager) {
            data.forEach { pin ->
                viewAnnotationManager.updateViewAnnotation(
                    pin.view.root,
                    ViewAnnotationOptions.Builder()
                        .selected(false)
                        .build()
                )
            }
        }
    }
}
