/*
 * Moshi maps the exact wire values Cancelled and active onto these statuses.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.Json

enum class NetworkOrderStatus {
    @Json(name = "Cancelled")
    CANCELED,

    @Json(name = "active")
    ACTIVE,
}
