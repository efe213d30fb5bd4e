/*
 * Flair values for discover content, read from JSON: route featured, or not supported.
 */
package com.soltezo.app.discover.repositories.model.enums

import com.squareup.moshi.Json

enum class DiscoverFlair {
    @Json(name = "route_featured")
    ROUTE_FEATURED,

    @Json(name = "not_supported")
    NOT_SUPPORTED
}
