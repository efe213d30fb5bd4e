/*
 * Request body that pairs an optional location with a permission status; omitted fields default to
 * no location and GRANTED.
 */
package com.soltezo.app.location.repositories.model

import com.soltezo.app.database.model.LocationRequestBody
import com.soltezo.app.database.model.enums.LocationPermissionStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateLocationRequest(
    val location: LocationRequestBody? = null,
    val permission: LocationPermissionStatus = LocationPermissionStatus.GRANTED,
)
