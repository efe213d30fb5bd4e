package com.soltezo.app.location.repositories.model

import com.soltezo.app.database.model.LocationRequestBody
import com.soltezo.app.database.model.enums.LocationPermissionStatus
import com.squareup.moshi.JsonClass

/**
 * The user's location together with the location permission status.
 *
 * @param location The location, if one is available.
 * @param permission Current location permission status.
 */

@JsonClass(generateAdapter = true)
data class DiscoverLocationInfo(
    val location: LocationRequestBody? = null,
    val permission: LocationPermissionStatus = LocationPermissionStatus.GRANTED,
)
