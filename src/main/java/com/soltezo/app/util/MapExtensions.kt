/*
 * Converts a stored coordinate into a map point, with longitude first.
 */
package com.soltezo.app.util

import com.mapbox.geojson.Point
import com.soltezo.app.database.model.LatLngModel

fun LatLngModel.asPoint(): Point = Point.fromLngLat(this.long, this.lat)
