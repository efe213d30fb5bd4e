package com.soltezo.app.ui.map.mapbox

import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.ui.map.domain.mapContent.MapPin

object GetClusteredPinsUseCase {

	// The cluster id joins the pin ids, starting from the last pin.
	fun createShipmentClusterPin(
		pins: List<MapPin.Shipment>,
		position: LatLngModel,
		onPinClicked: () -> Unit
	) = MapPin.ShipmentCluster(
		id = pins.foldRight("") { pin, acc -> acc + pin.id },
		position = position,
		shipmentImages = pins.map { it.merchantLogo },
		onPinClicked = onPinClicked,
	)
}
