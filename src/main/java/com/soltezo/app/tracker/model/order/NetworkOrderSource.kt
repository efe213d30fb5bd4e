/*
 * Moshi decodes the order source strings email, merchant and app here.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.Json

enum class NetworkOrderSource {
    @Json(name = "email")
    EMAIL,

    @Json(name = "merchant")
    MERCHANT,

    @Json(name = "app")
    APP,
}
