/*
 * Maps the style strings the server sends onto enum constants, so card style values can be
 * compared as typed constants. Each constant's serialized name comes from its Moshi @Json
 * annotation rather than from the constant's own name. The isSupportedHeader property marks a
 * fixed subset of these styles for callers that need to single out header styles.
 */
package com.soltezo.app.discover.repositories.model.enums

import com.squareup.moshi.Json

/**
 * A list of styles sent by server for the frontend to decide how to display cards a certain way.
 */
enum class DiscoverStyle {
    @Json(name = "discover_search") DISCOVER_SEARCH,
    @Json(name = "discover_padding") DISCOVER_PADDING,
    @Json(name = "story_horizontal_gallery") STORY_HORIZONTAL_GALLERY,
    @Json(name = "story_vertical_gallery") STORY_VERTICAL_GALLERY,
    @Json(name = "story_item") STORY_ITEM,
    @Json(name = "story_header") STORY_HEADER,
    @Json(name = "landscape_small") LANDSCAPE_SMALL,
    @Json(name = "tiled_topic") TILED_TOPIC,
    @Json(name = "topic") TOPIC,

    @Json(name = "small_captioned_portrait") SMALL_CAPTIONED_PORTRAIT,
    @Json(name = "small_elevated_portrait") SMALL_ELEVATED_PORTRAIT,
    @Json(name = "small_merchant_info_item") SMALL_MERCHANT_INFO_ITEM,
    @Json(name = "featured_carousel") FEATURED_CAROUSEL,
    @Json(name = "trending_carousel") TRENDING_CAROUSEL,
    @Json(name = "full_featured_brand_carousel") FULL_FEATURED_BRAND_CAROUSEL,
    @Json(name = "carousel") CAROUSEL,
    @Json(name = "no_location_trending_carousel") NO_LOCATION_TRENDING_CAROUSEL,
    @Json(name = "brand_item") BRAND_ITEM,
    @Json(name = "brand_collection_card") BRAND_COLLECTION_CARD,
    @Json(name = "following_brand_item") FOLLOWING_BRAND_ITEM,
    /**
     * The wire name here differs from the constant name, "brand_item_fixed_small" becomes
     * BRAND_ITEM_SMALL, so searching the code for the server string will not find this constant by
     * name.
     */
    @Json(name = "brand_item_fixed_small") BRAND_ITEM_SMALL,
    @Json(name = "empty_trending_brand") EMPTY_TRENDING_BRAND,
    @Json(name = "empty_trending_product") EMPTY_TRENDING_PRODUCT,
    @Json(name = "header") HEADER,
    @Json(name = "media_header") MEDIA_HEADER,
    @Json(name = "icon_header") ICON_HEADER,
    @Json(name = "caption_image") CAPTION_IMAGE,
    @Json(name = "paragraph") PARAGRAPH,
    @Json(name = "paragraph_text") PARAGRAPH_TEXT,
    @Json(name = "expandable_paragraph_text") EXPANDABLE_PARAGRAPH_TEXT,
    @Json(name = "product_info") PRODUCT_INFO,
    @Json(name = "product_info_header") PRODUCT_INFO_HEADER,
    @Json(name = "product_item") PRODUCT_ITEM,
    @Json(name = "full_screen_product") FULL_SCREEN_PRODUCT,
    @Json(name = "two_col_vert_mosaic") TWO_COL_VERT_MOSAIC,
    @Json(name = "product_image_carousel") PRODUCT_IMAGE_CAROUSEL,
    @Json(name = "brand_product_item") BRAND_PRODUCT_ITEM,
    @Json(name = "brand_header") BRAND_HEADER,
    @Json(name = "grouped_topic") GROUPED_TOPIC,
    @Json(name = "featured_grouped_topic") FEATURED_GROUPED_TOPIC,
    @Json(name = "button_container") BUTTON_CONTAINER,
    @Json(name = "feed_footer") FEED_FOOTER,
    @Json(name = "category_item") CATEGORY_ITEM,
    @Json(name = "category_grid") CATEGORY_GRID,
    @Json(name = "button") BUTTON,
    @Json(name = "circle_button_item") CIRCLE_BUTTON_ITEM,
    @Json(name = "spotlight_carousel") SPOTLIGHT_CAROUSEL,
    @Json(name = "spotlight_item") SPOTLIGHT_ITEM,

    @Json(name = "drop_spotlight_item") DROP_SPOTLIGHT_ITEM,
    @Json(name = "centered_page") CENTERED_PAGE,
    @Json(name = "centered_text_info") CENTERED_TEXT_INFO,
    @Json(name = "drops_popover") DROPS_POPOVER,
    @Json(name = "not_supported") NOT_SUPPORTED,

    /**
     * These three wire names start with "android_" or a bare word, unlike most values above, yet
     * they parse the same way as every other constant.
     */
    @Json(name = "android_caption_image_expandable") CAPTION_IMAGE_EXPANDABLE,
    @Json(name = "android_centered") CENTERED,
    @Json(name = "dark") DARK,
    /**
     * The semicolon ends the constant list and is required because the enum declares a member
     * after it.
     */
    ;

    /**
     * Builds a new list on every read and returns true for exactly eight constants; for example
     * STORY_HEADER gives true while HEADER, BRAND_HEADER and PRODUCT_INFO_HEADER give false, since
     * they are not in the list.
     */
    val isSupportedHeader: Boolean get() {
        return listOf(
            STORY_ITEM,
            STORY_HEADER,
            DISCOVER_PADDING,
            DISCOVER_SEARCH,
            CAPTION_IMAGE,
            MEDIA_HEADER,
            CAPTION_IMAGE_EXPANDABLE,

            ICON_HEADER,
        ).contains(this)
    }
}
