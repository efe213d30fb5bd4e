/*
 * Kinds of discover item as named in JSON. Most wire names add an _item suffix, while page,
 * android_custom and not_supported do not.
 */
package com.soltezo.app.discover.repositories.model.enums

import com.squareup.moshi.Json

enum class DiscoverItemType {
    @Json(name = "text_item")
    TEXT,

    @Json(name = "container_item")
    CONTAINER,

    @Json(name = "media_item")
    MEDIA,

    @Json(name = "button_item")
    BUTTON,

    @Json(name = "page")
    PAGE,

    @Json(name = "android_custom")
    CUSTOM,

    @Json(name = "not_supported")
    NOT_SUPPORTED
}
