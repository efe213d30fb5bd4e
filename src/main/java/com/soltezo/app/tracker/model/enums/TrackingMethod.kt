/*
 * Moshi maps the four JSON tracking method names, such as loginWall, to these constants.
 */
package com.soltezo.app.tracker.model.enums

import com.squareup.moshi.Json

enum class TrackingMethod {
    @Json(name = "tracker")
    TRACKER,

    @Json(name ="loginWall")
    LOGIN_WALL,

    @Json(name ="piercerAmazonUs")
    PIERCER_AMAZON_US,

    @Json(name = "unknown")
    UNKNOWN
}
