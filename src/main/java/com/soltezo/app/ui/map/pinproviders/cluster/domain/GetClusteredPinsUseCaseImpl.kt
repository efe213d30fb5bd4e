package com.soltezo.app.ui.map.pinproviders.cluster.domain

import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.ui.map.pinproviders.model.MapPinModel
import com.soltezo.app.util.distanceInKm
import kotlin.math.pow

class GetClusteredPinsUseCaseImpl : GetClusteredPinsUseCase {
    override operator fun invoke(
        pins: ArrayList<MapPinModel.ShipmentPinModel>,
        zoomLevel: Double
    ): ArrayList<MapPinModel.ClusterPinModel<MapPinModel>> {
        val clusters = arrayListOf<MapPinModel.ClusterPinModel<MapPinModel>>()
        val remainingPins = pins.toMutableList<MapPinModel>()

        // Each pin is compared only with the current base pin, so input order can change the
        // clusters.
        while (remainingPins.isNotEmpty()) {
            val basePin = remainingPins.removeFirst()
            val clusterMembers = mutableListOf<MapPinModel>()

            // Gather pins within the zoom-dependent threshold of the base pin
            remainingPins.forEach { otherPin ->
                val distanceInKm = distanceInKm(
                    otherPin.latLng!!.lat, otherPin.latLng!!.long,
                    basePin.latLng!!.lat, basePin.latLng!!.long
                )
                val distanceInM = distanceInKm * 1000

                // Threshold in meters halves with every zoom level
                val thresholdMeters = 1983750 / 2.0.pow(zoomLevel)

                // At zoom 10 the threshold is 1983750 / 1024 ≈ 1937 m; at zoom 12 it is about 484
                // m.
                if (distanceInM <= thresholdMeters) {
                    clusterMembers.add(otherPin)
                }
            }

            // Only store clusters with at least two pins
            if (clusterMembers.isNotEmpty()) {
                // Removed members cannot join or seed a later cluster; a base pin with no
                // neighbours is dropped from the result.
                remainingPins.removeAll(clusterMembers)

                val clusterPins = clusterMembers.joinToString { it.id.toString() }

                val allClusterMembers= (listOf(basePin) + clusterMembers)

                // Filter out pins at a duplicate position, base pin included
                val uniquePins = allClusterMembers
                    .distinctBy { pin -> pin.latLng?.lat to pin.latLng?.long }

                // Calculate the cluster's centroid from the filtered list
                val clusterCentroid = LatLngModel(
                    lat = uniquePins.sumOf { it.latLng!!.lat } / uniquePins.size,
                    long = uniquePins.sumOf { it.latLng!!.long } / uniquePins.size
                )

                // The id leaves out the base pin; the position averages the distinct positions of all
                // cluster pins.
                clusters.add(
                    MapPinModel.ClusterPinModel(
                        id = clusterPins,
                        pinsList = allClusterMembers,
                        latLngs = clusterCentroid
                    )
                )
            }
        }

        return clusters
    }
}
