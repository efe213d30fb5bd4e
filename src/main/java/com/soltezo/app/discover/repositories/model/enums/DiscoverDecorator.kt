package com.soltezo.app.discover.repositories.model.enums

import androidx.annotation.DrawableRes
import com.soltezo.app.R
import com.squareup.moshi.Json

enum class DiscoverDecorator(@DrawableRes val resourceId: Int? = null) {
    @Json(name = "verified")
    VERIFIED(R.drawable.discover_merchant_store_verified),

    @Json(name = "timer")
    TIMER(R.drawable.ic_sand_clock),

    @Json(name = "drop_timer")
    DROP_TIMER(R.drawable.ic_sand_clock),

    @Json(name = "route_featured")
    ROUTE_FEATURED,

    @Json(name = "not_supported")
    NOT_SUPPORTED
}
