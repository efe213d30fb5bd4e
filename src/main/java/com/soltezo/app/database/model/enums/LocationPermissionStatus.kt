/*
 * Location permission states that Moshi reads and writes as lowercase JSON strings.
 */
package com.soltezo.app.database.model.enums

import com.squareup.moshi.Json

enum class LocationPermissionStatus {
    @Json(name = "granted")
    GRANTED,

    @Json(name = "denied")
    DENIED,

    @Json(name = "waiting")
    WAITING
}
