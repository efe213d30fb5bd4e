/*
 * Lists the subtypes of a discover action as Moshi reads them from JSON. Each constant's wire name
 * is its @Json value, which for most is the lowercase constant name.
 */
package com.soltezo.app.discover.repositories.model.enums

import com.squareup.moshi.Json

enum class DiscoverActionSubtype {
    @Json(name = "merchant")
    MERCHANT,

    @Json(name = "page")
    PAGE,

    @Json(name = "feed")
    FEED,

    @Json(name = "story")
    STORY,

    @Json(name = "drop")
    DROP,

    /**
     * VIDEO and SEARCH carry an android_ prefix on the wire, so their JSON names differ from their
     * constant names.
     */
    @Json(name = "android_video")
    VIDEO,

    @Json(name = "android_search")
    SEARCH,

    @Json(name = "product")
    PRODUCT,

    @Json(name = "not_supported")
    NOT_SUPPORTED,

    @Json(name = "add_product")
    ADD_PRODUCT,

    @Json(name = "popover")
    POPOVER,

    @Json(name = "featured_collection")
    FEATURED_COLLECTION,

    @Json(name = "merchant_collection")
    MERCHANT_COLLECTION
}
