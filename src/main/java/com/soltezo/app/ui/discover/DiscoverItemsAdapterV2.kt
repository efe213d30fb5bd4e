/*
 * RecyclerView adapter for discover feed items that diffs submitted lists with
 * DiscoverItemDiffCallbackV2 and hands view type lookup, holder creation and binding to a
 * DiscoverViewHolderHandlerV2. The handler reads items back through a lambda over getItem, so it
 * sees whatever list was last submitted here. When a holder is recycled, it is told it is hidden.
 */
package com.soltezo.app.ui.discover

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.ui.discover.viewholders.DiscoverItemViewHolder
import kotlinx.coroutines.CoroutineScope

class DiscoverItemsAdapterV2(
    pageSettings: DiscoverPageSettings,
    eventManager: EventManager,
    scope: CoroutineScope? = null
) :
    ListAdapter<DiscoverItemV2, RecyclerView.ViewHolder>(DiscoverItemDiffCallbackV2()) {

    /**
     * Built once at construction; the getItem lambda defers each lookup to call time, so later
     * submitList calls are reflected without rebuilding the handler.
     */
    val viewHolderHandler: DiscoverViewHolderHandlerV2 =
        DiscoverViewHolderHandlerV2(
            eventManager,
            getItem = { position ->
                getItem(position)
            },
            pageSettings = pageSettings,
            viewLifecycleScope = scope
        )

    /**
     * The id is just the position, so the same item gets a different id after an insert or removal
     * shifts it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int = viewHolderHandler.getItemViewType(position)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes the handler only creates DiscoverItemViewHolder instances; any other
        // holder type throws ClassCastException here and in onViewRecycled.
        viewHolderHandler.onBindViewHolder(holder as DiscoverItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        viewHolderHandler.onCreateViewHolder(parent, viewType)


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // onHidden runs after the base recycle step, so every holder is notified it left the
        // screen before it is rebound to another item.
        super.onViewRecycled(holder)
        (holder as DiscoverItemViewHolder).onHidden()
    }

    /**
     * View type keys the handler maps to and from getItemViewType results, grouped by kind:
     * container, custom, media, padding, spotlight and text.
     */
    enum class ItemType {
        UNKNOWN,

        // CONTAINER TYPES
        CONTAINER_BUTTON_CONTAINER,
        CONTAINER_DEFAULT,
        CONTAINER_CATEGORY_GRID,
        CONTAINER_FEATURED_CAROUSEL,
        CONTAINER_GROUPED_TOPIC,
        CONTAINER_PRODUCT_IMAGE_CAROUSEL,
        CONTAINER_STORY_HORIZONTAL_GALLERY,
        CONTAINER_TILED_TOPIC,
        CONTAINER_CAROUSEL,
        CONTAINER_TRENDING_CAROUSEL,
        CONTAINER_NO_LOCATION_TRENDING_CAROUSEL,
        CONTAINER_FULL_FEATURED_BRAND_CAROUSEL,
        CONTAINER_TWO_COL_VERT_MOSAIC,
        CONTAINER_SPOTLIGHT,

        // CUSTOM TYPES
        CUSTOM_SEARCH,

        // MEDIA TYPES
        MEDIA_BRAND_COLLECTION_CARD,
        MEDIA_BRAND_ITEM,
        MEDIA_BRAND_ITEM_SMALL,
        MEDIA_CAPTION_IMAGE,
        MEDIA_CAPTION_IMAGE_EXPANDABLE,
        MEDIA_CATEGORY_ITEM,
        MEDIA_CENTERED_TEXT_ITEM,
        MEDIA_ICON_HEADER,
        MEDIA_CIRCLE_BUTTON_ITEM,
        MEDIA_EMPTY_TRENDING_BRAND,
        MEDIA_EMPTY_TRENDING_PRODUCT,
        MEDIA_FEED_FOOTER,
        MEDIA_FULL_SCREEN_PRODUCT,
        MEDIA_HEADER,
        MEDIA_LANDSCAPE_SMALL,
        MEDIA_MEDIA_HEADER,
        MEDIA_PRODUCT_INFO,
        MEDIA_PRODUCT_ITEM,
        MEDIA_SMALL_CAP_PORTRAIT,
        MEDIA_SMALL_ELEVATED_PORTRAIT,
        MEDIA_SMALL_MERCHANT_INFO_ITEM,
        MEDIA_STORY,
        MEDIA_STORY_HEADER,
        MEDIA_TOPIC,

        PADDING,

        // SPOTLIGHT GEN 2 COMPONENTS
        SPOTLIGHT_ITEM,

        // TEXT TYPES
        TEXT_CENTERED,
        TEXT_DEFAULT,
        TEXT_PARAGRAPH,

        // EXPANDABLE TEXT TYPES
        EXPANDABLE_TEXT_PARAGRAPH,
    }
}
