/*
 * Describes a user's place as city, state and country text, with nullable coordinates and enums
 * for where the location came from and its permission and location states.
 */
package com.soltezo.app.database.model

import com.soltezo.app.database.model.enums.LocationSource
import com.soltezo.app.database.model.enums.LocationStatus
import com.soltezo.app.database.model.enums.PermissionStatus

data class UserLocationModel(
    val id: String,
    val city: String,
    val state: String,
    val country: String,
    val latitude: Double?,
    val longitude: Double?,
    val source: LocationSource,
    val permissionStatus: PermissionStatus,
    val locationStatus: LocationStatus,
)
