/*
 * Decorator kinds that Moshi reads as lowercase names; the companion permits type-level
 * extensions.
 */
package com.soltezo.app.database.model.enums

import com.squareup.moshi.Json

enum class ProjectDecorator {
    @Json(name = "pin")
    PIN,
    @Json(name = "heart")
    HEART,
    @Json(name = "unknown")
    UNKNOWN;

    companion object
}
