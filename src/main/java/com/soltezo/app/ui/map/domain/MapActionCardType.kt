/*
 * Defines the map screen's action cards, each with a title, call-to-action text and image, and
 * maps every card to the stored ActionCardType. Four connected cards each have a disconnected
 * counterpart with its own texts and image. Two default cards share one stored type.
 */
package com.soltezo.app.ui.map.domain

import androidx.annotation.DrawableRes
import com.soltezo.app.R
import com.soltezo.app.database.model.enums.ActionCardType
import com.soltezo.app.resources.utils.TextResourceOrString

/**
 * Texts are wrapped as TextResourceOrString, and the image must be a drawable resource id.
 */
enum class MapActionCardType(
    val title: TextResourceOrString,
    val cta: TextResourceOrString,
    @DrawableRes val imageRes: Int
) {
    SMART_TRACKING(
        title = TextResourceOrString(R.string.smart_tracking_card_title),
        cta = TextResourceOrString(R.string.smart_tracking_card_cta),
        imageRes = R.drawable.action_card_image_smart_tracking
    ),
    AMAZON_SYNC(
        title = TextResourceOrString(R.string.amazon_sync_card_title),
        cta = TextResourceOrString(R.string.amazon_sync_card_cta),
        imageRes = R.drawable.action_card_image_amazon_sync
    ),
    MY_LOCATION(
        title = TextResourceOrString(R.string.my_location_card_title),
        cta = TextResourceOrString(R.string.my_location_card_cta),
        imageRes = R.drawable.action_card_image_my_location
    ),
    ORDER_UPDATES(
        title = TextResourceOrString(R.string.order_updates_card_title),
        cta = TextResourceOrString(R.string.order_updates_card_cta),
        imageRes = R.drawable.action_card_image_order_updates
    ),
    /**
     * Disconnected variants keep their own strings and images, separate from their connected
     * forms, and map to the matching disconnected ActionCardType values below.
     */
    SMART_TRACKING_DISCONNECTED(
        title = TextResourceOrString(R.string.smart_tracking_card_disconnected_title),
        cta = TextResourceOrString(R.string.smart_tracking_card_disconnected_cta),
        imageRes = R.drawable.action_card_image_smart_tracking_disconnected
    ),
    AMAZON_SYNC_DISCONNECTED(
        title = TextResourceOrString(R.string.amazon_sync_card_disconnected_title),
        cta = TextResourceOrString(R.string.amazon_sync_card_disconnected_cta),
        imageRes = R.drawable.action_card_image_amazon_sync_disconnected
    ),
    MY_LOCATION_DISCONNECTED(
        title = TextResourceOrString(R.string.my_location_card_disconnected_title),
        cta = TextResourceOrString(R.string.my_location_card_disconnected_cta),
        imageRes = R.drawable.action_card_image_my_location_disconnected
    ),
    ORDER_UPDATES_DISCONNECTED(
        title = TextResourceOrString(R.string.order_updates_card_disconnected_title),
        cta = TextResourceOrString(R.string.order_updates_card_disconnected_cta),
        imageRes = R.drawable.action_card_image_order_updates_disconnected
    ),
    /**
     * Reuses the smart tracking image with its own default texts.
     */
    DEFAULT_EMPTY_MAP(
        title = TextResourceOrString(R.string.default_action_card_title),
        cta = TextResourceOrString(R.string.default_action_card_cta),
        imageRes = R.drawable.action_card_image_smart_tracking
    ),
    /**
     * Uses the trending and popular-brands strings instead of the default card texts.
     */
    DEFAULT_DISCOVER(
        title = TextResourceOrString(R.string.trending_now),
        cta = TextResourceOrString(R.string.browse_popular_brands),
        imageRes = R.drawable.action_card_image_default_discover
    )
}

/**
 * The when covers every constant without an else, so adding a constant fails to compile until it
 * is mapped here.
 */
val MapActionCardType.getActionCardType: ActionCardType
    get() =
        when (this) {
            MapActionCardType.SMART_TRACKING_DISCONNECTED -> ActionCardType.SMART_TRACKING_DISCONNECTED
            MapActionCardType.ORDER_UPDATES_DISCONNECTED -> ActionCardType.ORDER_UPDATES_DISCONNECTED
            MapActionCardType.AMAZON_SYNC_DISCONNECTED -> ActionCardType.AMAZON_SYNC_DISCONNECTED
            MapActionCardType.MY_LOCATION_DISCONNECTED -> ActionCardType.MY_LOCATION_DISCONNECTED
            MapActionCardType.SMART_TRACKING -> ActionCardType.SMART_TRACKING
            MapActionCardType.ORDER_UPDATES -> ActionCardType.ORDER_UPDATES
            MapActionCardType.AMAZON_SYNC -> ActionCardType.AMAZON_SYNC
            MapActionCardType.MY_LOCATION -> ActionCardType.MY_LOCATION
            // Both default cards collapse to ActionCardType.DEFAULT, so the stored type cannot
            // tell them apart. The other eight map one-to-one by name.
            MapActionCardType.DEFAULT_EMPTY_MAP,
            MapActionCardType.DEFAULT_DISCOVER,
            -> ActionCardType.DEFAULT
        }
