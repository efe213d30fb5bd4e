/*
 * Fills image views on shipment screens with a status icon or a static map. The map URL comes from
 * the map builder and is loaded with Glide, with request headers and a placeholder. Both map
 * functions choose a dark or light style from the night bits of the current configuration and
 * request the same size and zoom.
 */
package com.soltezo.app.util

import android.content.res.Configuration
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.geojson.Point
import com.soltezo.app.R
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.loadWithHeaders
import com.soltezo.app.tracker.model.enums.ShippingStatus

fun ImageView.setupStatusIcon(status: ShippingStatus?) {
    // Untrackable has no status to explain, so no icon is shown.
    if (status == ShippingStatus.NOT_TRACKABLE) gone(true) else setImageResource(R.drawable.ic_cds_info)
}

/** A static map centred on the point, in the light or dark style of the current ui mode. */
fun ImageView.drawMapCenteredOnLatLon(lat: Double, lon: Double) {
    // The mask keeps only the night bits of uiMode, so other flags in the value do not affect the
    // check.
    val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    // Point.fromLngLat takes longitude first, so lon comes before lat here, the reverse of this
    // function's parameters.
    val map = MapboxStaticMap.builder()
        .baseUrl(context.getString(R.string.api_base_url))
        .accessToken(context.getString(R.string.mapbox_access_token))
        .styleId(if (night) "dark-v10" else "light-v10")
        .user("mapbox")
        .height(300)
        .width(340)
        .cameraPoint(Point.fromLngLat(lon, lat))
        .cameraZoom(15.0).retina(true).cameraAuto(false)
        .build()
    // centerCrop fills the view when its size differs from the 340 by 300 image requested.
    Glide.with(this).loadWithHeaders(map.url().toString())
        .centerCrop()
        .placeholder(R.drawable.ic_route_map_placeholder)
        .into(this)
}

/**
 * Draws a map only when the latest map checkpoint has usable coordinates and the status is one of
 * the six listed. Otherwise the view is not touched and keeps whatever image it already had.
 */
fun ImageView.setupShipmentMap(shipment: Shipment) {
    val checkpoint = shipment.mapMostRecentCheckpoint
    // Comparing with true treats a missing checkpoint the same as invalid coordinates.
    if (checkpoint?.hasValidLatLon == true)
        when (shipment.calculatedStatus) {
            ShippingStatus.IN_TRANSIT,
            ShippingStatus.AVAILABLE_FOR_PICKUP,
            ShippingStatus.OUT_FOR_DELIVERY,
            ShippingStatus.ATTEMPT_FAIL,
            ShippingStatus.DELIVERED,
            ShippingStatus.EXCEPTION -> {
                // The null-safe chain gives null when there is no context, and that falls back to
                // the light style.
                val nightModeFlags =
                    this.context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

                var style = "light-v10"
                if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    style = "dark-v10"
                }

                // Unlike drawMapCenteredOnLatLon, this map faces north with a 60 degree tilt and
                // draws the logo and attribution.
                val mapboxStaticMap = MapboxStaticMap.builder()
                    .baseUrl(context.getString(R.string.api_base_url))
                    .accessToken(context.getString(R.string.mapbox_access_token))
                    .styleId(style)
                    .user("mapbox")
                    .height(300)
                    .width(340)
                    .cameraPoint(
                        Point.fromLngLat(
                            checkpoint.safeLon,
                            checkpoint.safeLat
                        )
                    )
                    .cameraZoom(15.0).cameraBearing(0.0).cameraPitch(60.0)
                    .logo(true).attribution(true).retina(true).cameraAuto(false)
                    .build()

                Glide.with(this).loadWithHeaders(mapboxStaticMap.url().toString())
                    .centerCrop()
                    .placeholder(R.drawable.ic_route_map_placeholder)
                    .into(this)
            }

            else -> {}
        }
}
