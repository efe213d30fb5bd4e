/*
 * Holds a user's place names, optional coordinates, and permission and sync state, and derives a
 * label of at most two parts plus checks for presence, permission and precision.
 */
package com.soltezo.app.location.repositories.model

import com.soltezo.app.database.model.enums.LocationSource
import com.soltezo.app.database.model.enums.LocationStatus
import com.soltezo.app.database.model.enums.PermissionStatus

/**
 * User location domain model.
 */
data class UserLocation(
    val city: String,
    val state: String,
    val country: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val source: LocationSource,
    val permissionStatus: PermissionStatus,
    val locationStatus: LocationStatus = LocationStatus.SYNCED,
) {
    /**
     * Fills two slots in city, state, country order, skipping empty parts, so city "Lyon", empty
     * state and country "France" give "Lyon, France", and all three empty give "".
     */
    val longDescription: String
        get() {
            // Build location hierarchy: City → State → Country, using at most two parts
            var primary: String? = city.takeIf { it.isNotEmpty() }
            var secondary: String? = null

            // State fills the first free slot
            if (state.isNotEmpty()) {
                if (!primary.isNullOrEmpty()) {
                    secondary = state
                } else {
                    primary = state
                }
            }

            // Country fills the first free slot if one is still open
            if (primary.isNullOrEmpty() || secondary.isNullOrEmpty()) {
                if (country.isNotEmpty()) {
                    if (!primary.isNullOrEmpty()) {
                        secondary = country
                    } else {
                        primary = country
                    }
                }
            }

            // Build the location string
            return when {
                primary.isNullOrEmpty() -> ""
                secondary.isNullOrEmpty() -> primary
                else -> "$primary, $secondary"
            }
        }

    /**
     * Uses isNotBlank, so a whitespace-only part counts as missing here, though longDescription
     * would still show it.
     */
    val hasValidLocation: Boolean
        get() = city.isNotBlank() || state.isNotBlank() || country.isNotBlank()


    val permissionGranted: Boolean
        get() = permissionStatus == PermissionStatus.GRANTED


    /**
     * Both coordinates must be present and not NaN; a single coordinate alone is not precise.
     */
    val isPrecise: Boolean
        get() = latitude != null && !latitude.isNaN() && longitude != null && !longitude.isNaN()
}
