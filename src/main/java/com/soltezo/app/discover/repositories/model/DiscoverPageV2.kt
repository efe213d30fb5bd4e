/*
 * A discover page as Moshi reads it. It holds a required list of child items and a nullable style,
 * plus optional analytics, share link, popover and authenticated flag, with _type defaulting to
 * PAGE.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverPageV2(
    @Json(name = "id") override val id: String? = null,
    @Json(name = "_type") override val _type: DiscoverItemType = DiscoverItemType.PAGE,
    @Json(name = "style") val style: DiscoverStyle?,
    @Json(name = "items") val items: List<DiscoverItemV2>,
    @Json(name = "analytics") val analytics: DiscoverAnalyticContainerV2? = null,
    @Json(name = "share") val share: DiscoverShareLinkV2? = null,
    @Json(name = "popover") val popover: DiscoverMediaItemV2? = null,
    @Json(name = "authenticated") val authenticated: Boolean? = null,
) : DiscoverObjectV2(id, _type) {
    /**
     * Filled once at construction with the items whose isSupported() is true. It is declared in
     * the body, so it is left out of equals and copy and is not written by the adapter.
     */
    val supportedItems = items.filterTo(ArrayList()) { it.isSupported() }
}
