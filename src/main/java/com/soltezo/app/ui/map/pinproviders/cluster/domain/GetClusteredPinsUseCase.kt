/*
 * Declares the clustering step that groups shipment pins into cluster pin models for a zoom level.
 */
package com.soltezo.app.ui.map.pinproviders.cluster.domain

import com.soltezo.app.ui.map.pinproviders.model.MapPinModel

interface GetClusteredPinsUseCase {
    operator fun invoke(
        pins: ArrayList<MapPinModel.ShipmentPinModel>,
        zoomLevel: Double
    ): ArrayList<MapPinModel.ClusterPinModel<MapPinModel>>
}
