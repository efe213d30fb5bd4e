/*
 * Lists the action cards the map screen can show, each tying one title, one call-to-action text
 * and one drawable resource id together as fixed constructor values. Four features come in a
 * normal and a disconnected variant, and two default cards cover other cases. The extension in
 * MapV2ActionCardTypeKt turns each constant into the stored ActionCardType.
 */
package com.soltezo.app.ui.map.mapv2

import com.soltezo.app.R
import com.soltezo.app.resources.utils.TextResourceOrString

/**
 * Title and cta are both built from string resource ids through TextResourceOrString, and imageRes
 * is a drawable id, so every constant resolves its text and image only from app resources.
 */
enum class MapV2ActionCardType(val title: TextResourceOrString, val cta: TextResourceOrString, val imageRes: Int) {
    SMART_TRACKING(
        title = TextResourceOrString(resource = R.string.smart_tracking_card_title),
        cta = TextResourceOrString(resource = R.string.smart_tracking_card_cta),
        imageRes = R.drawable.action_card_image_smart_tracking,
    ),
    AMAZON_SYNC(
        title = TextResourceOrString(resource = R.string.amazon_sync_card_title),
        cta = TextResourceOrString(resource = R.string.amazon_sync_card_cta),
        imageRes = R.drawable.action_card_image_amazon_sync,
    ),
    MY_LOCATION(
        title = TextResourceOrString(resource = R.string.my_location_card_title),
        cta = TextResourceOrString(resource = R.string.my_location_card_cta),
        imageRes = R.drawable.action_card_image_my_location,
    ),
    ORDER_UPDATES(
        title = TextResourceOrString(resource = R.string.order_updates_card_title),
        cta = TextResourceOrString(resource = R.string.order_updates_card_cta),
        imageRes = R.drawable.action_card_image_order_updates,
    ),
    /**
     * Each disconnected variant has its own title, cta and image resources rather than reusing
     * those of its connected counterpart.
     */
    SMART_TRACKING_DISCONNECTED(
        title = TextResourceOrString(resource = R.string.smart_tracking_card_disconnected_title),
        cta = TextResourceOrString(resource = R.string.smart_tracking_card_disconnected_cta),
        imageRes = R.drawable.action_card_image_smart_tracking_disconnected,
    ),
    AMAZON_SYNC_DISCONNECTED(
        title = TextResourceOrString(resource = R.string.amazon_sync_card_disconnected_title),
        cta = TextResourceOrString(resource = R.string.amazon_sync_card_disconnected_cta),
        imageRes = R.drawable.action_card_image_amazon_sync_disconnected,
    ),
    MY_LOCATION_DISCONNECTED(
        title = TextResourceOrString(resource = R.string.my_location_card_disconnected_title),
        cta = TextResourceOrString(resource = R.string.my_location_card_disconnected_cta),
        imageRes = R.drawable.action_card_image_my_location_disconnected,
    ),
    ORDER_UPDATES_DISCONNECTED(
        title = TextResourceOrString(resource = R.string.order_updates_card_disconnected_title),
        cta = TextResourceOrString(resource = R.string.order_updates_card_disconnected_cta),
        imageRes = R.drawable.action_card_image_order_updates_disconnected,
    ),
    /**
     * This default card reuses the smart tracking image, so it looks the same as SMART_TRACKING
     * apart from its text.
     */
    DEFAULT_EMPTY_MAP(
        title = TextResourceOrString(resource = R.string.default_action_card_title),
        cta = TextResourceOrString(resource = R.string.default_action_card_cta),
        imageRes = R.drawable.action_card_image_smart_tracking,
    ),
    /**
     * Both default constants convert to the same ActionCardType.DEFAULT, so after that conversion
     * DEFAULT_DISCOVER and DEFAULT_EMPTY_MAP can no longer be told apart.
     */
    DEFAULT_DISCOVER(
        title = TextResourceOrString(resource = R.string.trending_now),
        cta = TextResourceOrString(resource = R.string.browse_popular_brands),
        imageRes = R.drawable.action_card_image_default_discover,
    ),
}
