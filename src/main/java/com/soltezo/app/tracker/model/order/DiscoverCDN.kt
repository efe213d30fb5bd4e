/*
 * Moshi maps the JSON strings cloudinary, shopify and not_supported onto these constants.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.Json

enum class DiscoverCDN {
    @Json(name = "cloudinary")
    CLOUDINARY,

    @Json(name = "shopify")
    SHOPIFY,

    @Json(name = "not_supported")
    NOT_SUPPORTED,
}
