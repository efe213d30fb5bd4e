/*
 * Describes a discover media item that Moshi reads from JSON keys such as text_map and image_map,
 * and decides through isSupported whether its style can be shown. Support is checked against a
 * fixed style list plus a shared list filled at runtime, both held in the companion.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverFlair
import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle.*
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverMediaItemV2(
    @Json(name = "id") override val id: String? = null,
    @Json(name = "_type") override val _type: DiscoverItemType = DiscoverItemType.MEDIA,
    @Json(name = "style") override val style: DiscoverStyle? = null,
    @Json(name = "text_map") val textMap: TextMapV2? = null,
    @Json(name = "action_map") val actionMap: ActionMapV2? = null,
    @Json(name = "image_map") val imageMap: ImageMapV2? = null,
    @Json(name = "video") val video: Video? = null,
    @Json(name = "analytics") val analytics: DiscoverAnalyticContainerV2? = null,

    // allows jumping to specific position on a video
    var seekToPosition: Long? = null,
    @Json(name = "flair") override val flair: List<DiscoverFlair>? = null,
    ) : DiscoverItemV2(id, _type, style, analytics) {

    @Suppress("DuplicatedCode")
    override fun isSupported() = (enabledStyles + permanentStyles).contains(style)

    companion object {

        // These styles are accepted without any runtime setup; the trailing null entry is what
        // lets items without a style pass.
        private val permanentStyles = listOf(
            STORY_ITEM,
            TOPIC,
            STORY_HEADER,
            LANDSCAPE_SMALL,
            CAPTION_IMAGE,
            HEADER,
            MEDIA_HEADER,
            SMALL_CAPTIONED_PORTRAIT,
            PRODUCT_INFO,
            PRODUCT_ITEM,
            ICON_HEADER,
            CIRCLE_BUTTON_ITEM,
            CAPTION_IMAGE_EXPANDABLE,
            FEED_FOOTER,
            BRAND_ITEM,
            SPOTLIGHT_ITEM,
            EMPTY_TRENDING_PRODUCT,
            EMPTY_TRENDING_BRAND,
            PARAGRAPH,
            PARAGRAPH_TEXT,
            EXPANDABLE_PARAGRAPH_TEXT,
            CENTERED,
            CATEGORY_ITEM,
            BUTTON,
            BRAND_ITEM_SMALL,
            SMALL_MERCHANT_INFO_ITEM,
            SMALL_ELEVATED_PORTRAIT,
            CENTERED_TEXT_INFO,
            BRAND_COLLECTION_CARD,
            FOLLOWING_BRAND_ITEM,
            null,
        )

        // Every instance shares this list and reads it on each isSupported call, so adding a style
        // here affects items that were already parsed.
        val enabledStyles = arrayListOf<DiscoverStyle?>()
    }
}
