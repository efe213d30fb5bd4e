/*
 * Contract for a map cluster drawer: it turns shipment pins at a zoom level into Mapbox view
 * annotations, passes cluster clicks to a listener, toggles the clusters' visibility and cleans
 * up.
 */
package com.soltezo.app.ui.map.pinproviders.cluster

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.ui.map.pinproviders.listeners.PinClick
import com.soltezo.app.ui.map.pinproviders.model.MapPinModel

interface ClusterPinProvider<T> {
    fun createClusterIfNeeded(
        pinsList: ArrayList<MapPinModel.ShipmentPinModel>,
        zoom: Double,
        viewAnnotationManager: ViewAnnotationManager
    ): ArrayList<MapPinModel>

    fun setOnItemClickListener(onItemClickListener: PinClick)

    fun showClusters(show: Boolean)

    fun onCleanUp()
}
