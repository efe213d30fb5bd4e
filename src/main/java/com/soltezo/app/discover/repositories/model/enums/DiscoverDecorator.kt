package com.soltezo.app.discover.repositories.model.enums

import com.squareup.moshi.Json

enum class DiscoverDecorator {
    @Json(name = "verified")
    VERIFIED,

    @Json(name = "timer")
    TIMER,

    @Json(name = "drop_timer")
    DROP_TIMER,

    @Json(name = "route_featured")
    ROUTE_FEATURED,

    @Json(name = "not_supported")
    NOT_SUPPORTED
}
