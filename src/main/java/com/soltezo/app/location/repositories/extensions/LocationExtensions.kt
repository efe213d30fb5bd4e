/*
 * Converts between the database model and the repository's UserLocation, copying the eight shared
 * fields one to one.
 */
package com.soltezo.app.location.repositories.extensions

import com.soltezo.app.database.model.UserLocationModel
import com.soltezo.app.location.repositories.model.UserLocation

internal fun UserLocationModel.asUserLocation(): UserLocation {
    return UserLocation(
        city = this.city,
        state = this.state,
        country = this.country,
        latitude = this.latitude,
        longitude = this.longitude,
        source = this.source,
        permissionStatus = this.permissionStatus,
        locationStatus = this.locationStatus
    )
}

internal fun UserLocation.toUserLocationModel(): UserLocationModel {
    // Every model built here gets id "1" whatever the location, and asUserLocation drops the id,
    // so a round trip keeps every field except the id.
    return UserLocationModel(
        id = "1",
        city = this.city,
        state = this.state,
        country = this.country,
        latitude = this.latitude,
        longitude = this.longitude,
        source = this.source,
        permissionStatus = this.permissionStatus,
        locationStatus = this.locationStatus
    )
}
