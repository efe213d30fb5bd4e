/*
 * Describes a decoded discover container that holds child items, an optional decorator, a
 * next_url, flair and analytics, and it is itself a DiscoverItemV2. At construction, it filters
 * its children into supportedItems by asking each child whether it is supported. isSupported then
 * uses that filtered list together with a whitelist of styles. Equality ignores both
 * supportedItems and the mutable firstVisibleItemPosition, but the hash includes supportedItems,
 * which is derived from items.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverFlair
import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverContainerItemV2(
    @Json(name = "id") override val id: String?,
    @Json(name = "_type") override val _type: DiscoverItemType = DiscoverItemType.CONTAINER,
    @Json(name = "style") override val style: DiscoverStyle?,
    @Json(name = "analytics") val analytics: DiscoverAnalyticContainerV2? = null,
    @Json(name = "decorator") val decorator: DiscoverMediaItemV2? = null,
    @Json(name = "next_url") val nextUrl: String? = null,
    @Json(name = "items") val items: List<DiscoverItemV2>? = null,
    @Json(name = "flair") override val flair: List<DiscoverFlair>? = null,
) : DiscoverItemV2(id = id, _type = _type, style = style, analytics = analytics) {
    /**
     * This is mutable state kept outside the JSON fields, so equals and hashCode ignore it.
     */
    var firstVisibleItemPosition: Int = 0

    /**
     * Computed once, when the object is created. It keeps only the children whose isSupported
     * returns true, in their original order. It is null when items is null, and empty when no
     * child qualifies.
     */
    val supportedItems: ArrayList<DiscoverItemV2>? =
        items?.let { itemList ->
            val supportItem = ArrayList<DiscoverItemV2>()
            itemList.forEach { item ->
                if (item.isSupported()) {
                    supportItem.add(item)
                }
            }
            supportItem
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance is never equal to this one.
        if (other?.javaClass != DiscoverContainerItemV2::class.java) return false
        other as DiscoverContainerItemV2
        if (this.id != other.id) return false
        if (this._type != other._type) return false
        if (this.style != other.style) return false
        if (this.analytics != other.analytics) return false
        if (this.decorator != other.decorator) return false
        if (this.nextUrl != other.nextUrl) return false
        // Items are compared element by element, in order
        if (this.items != other.items) {
            return false
        }
        if (this.flair != other.flair) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + _type.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (analytics?.hashCode() ?: 0)
        result = 31 * result + (decorator?.hashCode() ?: 0)
        result = 31 * result + (nextUrl?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (flair?.hashCode() ?: 0)
        // supportedItems is derived from items, so objects that are equal under equals still
        // produce the same hash.
        result = 31 * result + (supportedItems?.hashCode() ?: 0)
        return result
    }

    override fun isSupported(): Boolean {
        val styles =
            listOf(
                DiscoverStyle.STORY_HORIZONTAL_GALLERY,
                DiscoverStyle.GROUPED_TOPIC,
                DiscoverStyle.TILED_TOPIC,
                DiscoverStyle.FEATURED_CAROUSEL,
                DiscoverStyle.CAROUSEL,
                DiscoverStyle.FULL_FEATURED_BRAND_CAROUSEL,
                DiscoverStyle.PRODUCT_IMAGE_CAROUSEL,
                DiscoverStyle.BUTTON_CONTAINER,
                DiscoverStyle.TWO_COL_VERT_MOSAIC,
                DiscoverStyle.TRENDING_CAROUSEL,
                DiscoverStyle.NO_LOCATION_TRENDING_CAROUSEL,
                DiscoverStyle.CATEGORY_GRID,
                DiscoverStyle.SPOTLIGHT_CAROUSEL,
                null,
            )
        // Both checks must pass: the style must be in the list, where a null style also counts,
        // and at least one child must be supported. For example, a CAROUSEL whose children are all
        // unsupported returns false. Nested containers apply the same rule recursively through
        // supportedItems.
        return style in styles && supportedItems?.isNotEmpty() == true
    }
}
