/*
 * Lists the kinds of discover action that Moshi can read from JSON, each matched by the lowercase
 * wire name in its @Json annotation. NOT_SUPPORTED is one of these named values.
 */
package com.soltezo.app.discover.repositories.model.enums

import com.squareup.moshi.Json

enum class DiscoverActionType {
    @Json(name = "navigation")
    NAVIGATION,

    @Json(name = "disabled")
    DISABLED,

    @Json(name = "external_link")
    EXTERNAL_LINK,

    @Json(name = "not_supported")
    NOT_SUPPORTED,

    @Json(name = "share")
    SHARE,

    @Json(name = "follow")
    FOLLOW,

    @Json(name = "collection")
    COLLECTION,

    @Json(name = "location")
    LOCATION,

    @Json(name = "notify")
    NOTIFY
}
