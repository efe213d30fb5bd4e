/*
 * Turns discover feed items into RecyclerView view types, creates the matching view holder for
 * each type, and binds items to those holders. getItemViewType reads an item through the getItem
 * lambda and picks an ItemType ordinal from the item's class (container, custom or media) and its
 * DiscoverStyle. onCreateViewHolder maps that ordinal back to a holder by inflating the holder's
 * binding against the parent. onBindViewHolder fetches the item again, sends its screen-view
 * analytics, widens most views to the full staggered-grid row, and passes the item and page
 * settings to the holder. A style gets its own layout only when both the style-to-type mapping and
 * the type-to-holder chain include it; anything else uses the generic holder.
 */
package com.soltezo.app.ui.discover

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverContainerButtonContainerBinding
import com.soltezo.app.databinding.DiscoverContainerCategoryGridBinding
import com.soltezo.app.databinding.DiscoverContainerDefaultBinding
import com.soltezo.app.databinding.DiscoverContainerFeaturedCarouselBinding
import com.soltezo.app.databinding.DiscoverContainerFullFeaturedBrandCarouselBinding
import com.soltezo.app.databinding.DiscoverContainerGroupedTopicBinding
import com.soltezo.app.databinding.DiscoverContainerProductImageCarouselBinding
import com.soltezo.app.databinding.DiscoverContainerStoryHorizontalGalleryBinding
import com.soltezo.app.databinding.DiscoverContainerTiledTopicBinding
import com.soltezo.app.databinding.DiscoverContainerTwoColVertMosaicBinding
import com.soltezo.app.databinding.DiscoverCustomSearchBinding
import com.soltezo.app.databinding.DiscoverExpandableTextParagraphBinding
import com.soltezo.app.databinding.DiscoverMediaBrandCollectionCardBinding
import com.soltezo.app.databinding.DiscoverMediaBrandItemBinding
import com.soltezo.app.databinding.DiscoverMediaBrandItemSmallBinding
import com.soltezo.app.databinding.DiscoverMediaCaptionImageBinding
import com.soltezo.app.databinding.DiscoverMediaCaptionImageExpandableBinding
import com.soltezo.app.databinding.DiscoverMediaCategoryBinding
import com.soltezo.app.databinding.DiscoverMediaCenteredTextItemBinding
import com.soltezo.app.databinding.DiscoverMediaCircularButtonBinding
import com.soltezo.app.databinding.DiscoverMediaFeedFooterBinding
import com.soltezo.app.databinding.DiscoverMediaFullScreenProductBinding
import com.soltezo.app.databinding.DiscoverMediaHeaderBinding
import com.soltezo.app.databinding.DiscoverMediaIconHeaderBinding
import com.soltezo.app.databinding.DiscoverMediaLandscapeSmallBinding
import com.soltezo.app.databinding.DiscoverMediaMediaHeaderBinding
import com.soltezo.app.databinding.DiscoverMediaProductInfoBinding
import com.soltezo.app.databinding.DiscoverMediaProductItemBinding
import com.soltezo.app.databinding.DiscoverMediaSmallCaptionedPortraitBinding
import com.soltezo.app.databinding.DiscoverMediaSmallElevatedPortraitBinding
import com.soltezo.app.databinding.DiscoverMediaSmallMerchantInfoBinding
import com.soltezo.app.databinding.DiscoverMediaStoryBinding
import com.soltezo.app.databinding.DiscoverMediaStoryHeaderBinding
import com.soltezo.app.databinding.DiscoverMediaTopicBinding
import com.soltezo.app.databinding.DiscoverPaddingBinding
import com.soltezo.app.databinding.DiscoverTextCenteredBinding
import com.soltezo.app.databinding.DiscoverTextDefaultBinding
import com.soltezo.app.databinding.DiscoverTextParagraphBinding
import com.soltezo.app.databinding.ViewContainerDailySpotlightItemViewholderBinding
import com.soltezo.app.databinding.ViewSpotlightCarouselItemBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverCustomItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2.ItemType
import com.soltezo.app.ui.discover.viewholders.ContainerButtonContainerViewHolder
import com.soltezo.app.ui.discover.viewholders.ContainerCategoryGridViewHolder
import com.soltezo.app.ui.discover.viewholders.ContainerDailySpotlightItemViewHolder
import com.soltezo.app.ui.discover.viewholders.ContainerDefaultViewHolder
import com.soltezo.app.ui.discover.viewholders.ContainerFeaturedCarouselViewHolder
import com.soltezo.app.ui.discover.viewholders.ContainerFullFeaturedBrandCarousel
import com.soltezo.app.ui.discover.viewholders.ContainerGroupedTopicViewHolder
import com.soltezo.app.ui.discover.viewholders.ContainerProductImageCarouselViewHolder
import com.soltezo.app.ui.discover.viewholders.ContainerStoryHorizontalGalleryViewHolder
import com.soltezo.app.ui.discover.viewholders.ContainerTiledTopicViewHolder
import com.soltezo.app.ui.discover.viewholders.ContainerTrendingCarouselViewHolder
import com.soltezo.app.ui.discover.viewholders.ContainerTwoColVertMosaicViewHolder
import com.soltezo.app.ui.discover.viewholders.CustomSearchViewHolder
import com.soltezo.app.ui.discover.viewholders.DiscoverItemViewHolder
import com.soltezo.app.ui.discover.viewholders.ExpandableTextParagraphViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaBrandCollectionCardViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaBrandItemSmallViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaBrandItemViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaCaptionImageExpandableViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaCaptionImageViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaCategoryViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaCenteredTextItem
import com.soltezo.app.ui.discover.viewholders.MediaCircularButtonViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaDailySpotlightItemViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaEmptyTrendingViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaFeedFooterViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaFullScreenProductViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaHeaderViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaIconHeaderViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaLandscapeSmallViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaMediaHeaderViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaProductInfoViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaProductItemViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaSmallCaptionedPortraitViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaSmallElevatedPortraitViewholder
import com.soltezo.app.ui.discover.viewholders.MediaSmallMerchantInfoViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaStoryHeaderViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaStoryViewHolder
import com.soltezo.app.ui.discover.viewholders.MediaTopicViewHolder
import com.soltezo.app.ui.discover.viewholders.PaddingViewHolder
import com.soltezo.app.ui.discover.viewholders.TextCenteredViewHolder
import com.soltezo.app.ui.discover.viewholders.TextDefaultViewHolder
import com.soltezo.app.ui.discover.viewholders.TextParagraphViewHolder

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the values that all three methods share. getItem is the only source of items, so a
 * position it answers with null gets the UNKNOWN type and is skipped at bind time. eventManager
 * goes to the holders that take it and is also used for screen-view tracking. pageSettings goes to
 * every bind call. viewLifecycleScope may be null, but it must be set before any spotlight holder
 * is created.
 */
class DiscoverViewHolderHandlerV2(
    val eventManager: EventManager,
    val pageSettings: DiscoverPageSettings,
    val viewLifecycleScope: CoroutineScope?,
    val getItem: (Int) -> DiscoverItemV2?,
) {

    /**
     * Returns ItemType ordinals, so the numbers given to RecyclerView depend on the declaration
     * order of ItemType and are matched against the same ordinals in onCreateViewHolder. The type
     * is chosen first by the item's class, then by its style. Any style not listed, a null item,
     * and any other item class all yield UNKNOWN, which onCreateViewHolder serves with the generic
     * discover_item layout.
     */
    fun getItemViewType(position: Int): Int {
        // Binding the result to item lets each is-branch smart-cast it, for example to read style
        // as a DiscoverContainerItemV2.
        return when (val item = getItem(position)) {
            is DiscoverContainerItemV2 -> {
                // For containers a null style has its own type, CONTAINER_DEFAULT. A non-null
                // style missing from this list becomes UNKNOWN.
                when (item.style) {
                    // Both carousel styles share the trending-carousel type, so both get a
                    // ContainerTrendingCarouselViewHolder built with false as its third argument.
                    DiscoverStyle.TRENDING_CAROUSEL, DiscoverStyle.CAROUSEL ->
                        ItemType.CONTAINER_TRENDING_CAROUSEL.ordinal
                    null -> ItemType.CONTAINER_DEFAULT.ordinal
                    DiscoverStyle.TILED_TOPIC -> ItemType.CONTAINER_TILED_TOPIC.ordinal
                    DiscoverStyle.PRODUCT_IMAGE_CAROUSEL -> ItemType.CONTAINER_PRODUCT_IMAGE_CAROUSEL.ordinal
                    DiscoverStyle.CATEGORY_GRID -> ItemType.CONTAINER_CATEGORY_GRID.ordinal
                    DiscoverStyle.BUTTON_CONTAINER -> ItemType.CONTAINER_BUTTON_CONTAINER.ordinal
                    DiscoverStyle.GROUPED_TOPIC -> ItemType.CONTAINER_GROUPED_TOPIC.ordinal
                    DiscoverStyle.STORY_HORIZONTAL_GALLERY ->
                        ItemType.CONTAINER_STORY_HORIZONTAL_GALLERY.ordinal
                    DiscoverStyle.FEATURED_CAROUSEL -> ItemType.CONTAINER_FEATURED_CAROUSEL.ordinal
                    // Kept separate from TRENDING_CAROUSEL because onCreateViewHolder builds the
                    // same holder class for it but passes true as the third argument to from.
                    DiscoverStyle.NO_LOCATION_TRENDING_CAROUSEL ->
                        ItemType.CONTAINER_NO_LOCATION_TRENDING_CAROUSEL.ordinal
                    DiscoverStyle.FULL_FEATURED_BRAND_CAROUSEL ->
                        ItemType.CONTAINER_FULL_FEATURED_BRAND_CAROUSEL.ordinal

                    DiscoverStyle.TWO_COL_VERT_MOSAIC ->
                        ItemType.CONTAINER_TWO_COL_VERT_MOSAIC.ordinal

                    // Unlike the other container types, this one makes onCreateViewHolder
                    // dereference viewLifecycleScope. A handler built with a null scope therefore
                    // throws when such an item is shown.
                    DiscoverStyle.SPOTLIGHT_CAROUSEL -> ItemType.CONTAINER_SPOTLIGHT.ordinal
                    else -> ItemType.UNKNOWN.ordinal
                }
            }

            is DiscoverCustomItemV2 -> when (getItem(position)?.style) {
                // Custom items have only these two styles. A custom item with a null or any other
                // style gets UNKNOWN, whereas containers and media items have a dedicated type for
                // a null style.
                DiscoverStyle.DISCOVER_PADDING -> ItemType.PADDING.ordinal
                DiscoverStyle.DISCOVER_SEARCH -> ItemType.CUSTOM_SEARCH.ordinal
                else -> ItemType.UNKNOWN.ordinal
            }

            is DiscoverMediaItemV2 -> when (getItem(position)?.style) {
                DiscoverStyle.ICON_HEADER -> ItemType.MEDIA_ICON_HEADER.ordinal
                DiscoverStyle.HEADER -> ItemType.MEDIA_HEADER.ordinal
                DiscoverStyle.MEDIA_HEADER -> ItemType.MEDIA_MEDIA_HEADER.ordinal
                // A media item without a style gets the plain default text layout rather than
                // UNKNOWN.
                null -> ItemType.TEXT_DEFAULT.ordinal
                DiscoverStyle.CENTERED -> ItemType.TEXT_CENTERED.ordinal
                // The two paragraph styles share one type and so one TextParagraphViewHolder. The
                // expandable variant below gets its own type and holder.
                DiscoverStyle.PARAGRAPH, DiscoverStyle.PARAGRAPH_TEXT -> ItemType.TEXT_PARAGRAPH.ordinal
                DiscoverStyle.EXPANDABLE_PARAGRAPH_TEXT ->
                    ItemType.EXPANDABLE_TEXT_PARAGRAPH.ordinal

                DiscoverStyle.TOPIC -> ItemType.MEDIA_TOPIC.ordinal
                DiscoverStyle.PRODUCT_ITEM -> ItemType.MEDIA_PRODUCT_ITEM.ordinal
                DiscoverStyle.PRODUCT_INFO -> ItemType.MEDIA_PRODUCT_INFO.ordinal
                DiscoverStyle.CATEGORY_ITEM -> ItemType.MEDIA_CATEGORY_ITEM.ordinal
                DiscoverStyle.CIRCLE_BUTTON_ITEM -> ItemType.MEDIA_CIRCLE_BUTTON_ITEM.ordinal
                // Regular and following brand items share MEDIA_BRAND_ITEM, so
                // MediaBrandItemViewHolder binds both.
                DiscoverStyle.BRAND_ITEM, DiscoverStyle.FOLLOWING_BRAND_ITEM ->
                    ItemType.MEDIA_BRAND_ITEM.ordinal

                // The small brand variant has its own type. It is also one of the three styles
                // that onBindViewHolder leaves out of the full-span rule.
                DiscoverStyle.BRAND_ITEM_SMALL -> ItemType.MEDIA_BRAND_ITEM_SMALL.ordinal
                DiscoverStyle.STORY_ITEM -> ItemType.MEDIA_STORY.ordinal
                DiscoverStyle.STORY_HEADER -> ItemType.MEDIA_STORY_HEADER.ordinal
                // The two empty-trending styles get separate types so that onCreateViewHolder can
                // pass true for the brand case and false for the product case to the same holder
                // factory.
                DiscoverStyle.EMPTY_TRENDING_BRAND -> ItemType.MEDIA_EMPTY_TRENDING_BRAND.ordinal
                DiscoverStyle.EMPTY_TRENDING_PRODUCT -> ItemType.MEDIA_EMPTY_TRENDING_PRODUCT.ordinal
                DiscoverStyle.BRAND_COLLECTION_CARD ->
                    ItemType.MEDIA_BRAND_COLLECTION_CARD.ordinal

                DiscoverStyle.CAPTION_IMAGE -> ItemType.MEDIA_CAPTION_IMAGE.ordinal
                DiscoverStyle.CAPTION_IMAGE_EXPANDABLE ->
                    ItemType.MEDIA_CAPTION_IMAGE_EXPANDABLE.ordinal

                DiscoverStyle.CENTERED_TEXT_INFO -> ItemType.MEDIA_CENTERED_TEXT_ITEM.ordinal
                DiscoverStyle.LANDSCAPE_SMALL -> ItemType.MEDIA_LANDSCAPE_SMALL.ordinal
                DiscoverStyle.SMALL_MERCHANT_INFO_ITEM ->
                    ItemType.MEDIA_SMALL_MERCHANT_INFO_ITEM.ordinal

                // Like CATEGORY_ITEM and BRAND_ITEM_SMALL, this style is exempt from the full-span
                // rule in onBindViewHolder. In a multi-column staggered grid it therefore takes
                // one span instead of the whole row.
                DiscoverStyle.SMALL_CAPTIONED_PORTRAIT ->
                    ItemType.MEDIA_SMALL_CAP_PORTRAIT.ordinal

                DiscoverStyle.SMALL_ELEVATED_PORTRAIT ->
                    ItemType.MEDIA_SMALL_ELEVATED_PORTRAIT.ordinal

                DiscoverStyle.FEED_FOOTER -> ItemType.MEDIA_FEED_FOOTER.ordinal
                DiscoverStyle.FULL_SCREEN_PRODUCT -> ItemType.MEDIA_FULL_SCREEN_PRODUCT.ordinal
                // Both spotlight styles map to SPOTLIGHT_ITEM. Its holder is built with
                // viewLifecycleScope, so that scope must be non-null.
                DiscoverStyle.SPOTLIGHT_ITEM,
                DiscoverStyle.DROP_SPOTLIGHT_ITEM,
                -> ItemType.SPOTLIGHT_ITEM.ordinal
                else -> ItemType.UNKNOWN.ordinal
            }
            else -> ItemType.UNKNOWN.ordinal
        }
    }

    /**
     * Does nothing when getItem returns null for the position, so the holder keeps whatever it
     * last showed. Otherwise it runs three steps in order: send the item's screen-view analytics,
     * adjust its staggered-grid span, then call bind with the item and pageSettings. Tracking runs
     * on every bind, so an item that scrolls away and is bound again is tracked again.
     */
    fun onBindViewHolder(holder: DiscoverItemViewHolder, position: Int) {
        getItem(position)?.let { item ->

            if (item is DiscoverMediaItemV2) {
                // Only media and container items are tracked here; other item classes are bound
                // without tracking. When analytics or its screenView is null, nothing is sent.
                // Otherwise the converted event goes to eventManager.
                item.analytics?.screenView?.also { eventManager.track(it.toEvent()) }
            }

            if (item is DiscoverContainerItemV2) {
                item.analytics?.screenView?.also { eventManager.track(it.toEvent()) }
            }

            // The three listed styles keep whatever span their layout params already have, so in a
            // multi-column staggered grid they can sit side by side. Every other style, including
            // padding and null-style items, is forced to span the full width.
            when (item.style) {
                DiscoverStyle.CATEGORY_ITEM,
                DiscoverStyle.SMALL_CAPTIONED_PORTRAIT,
                DiscoverStyle.BRAND_ITEM_SMALL,
                -> {}
                else -> {
                    // The safe cast skips views whose params are null or are not
                    // StaggeredGridLayoutManager.LayoutParams, so under any other layout manager
                    // this step has no effect. The params come from inflating each view with the
                    // RecyclerView as parent, which lets the parent's layout manager create them.
                    holder.itemView.layoutParams?.let {
                        (it as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
                    }
                }
            }

            // pageSettings is the same instance for every position, passed through from the
            // constructor.
            holder.bind(item, pageSettings)
        }
    }

    /**
     * Maps a view type back to a holder with an if/else chain keyed on ItemType ordinals; the
     * first match wins. Every inflate call passes the parent with attachToRoot set to false: the
     * parent supplies layout params, and RecyclerView attaches the view itself, which it requires.
     * Any unmatched ordinal, including UNKNOWN, falls through to the final generic holder, so an
     * unrecognised style still shows a view instead of throwing.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverItemViewHolder {
        return if (viewType == ItemType.CONTAINER_BUTTON_CONTAINER.ordinal) {
            // This holder receives only its binding, unlike the container holders after it, which
            // also get eventManager.
            ContainerButtonContainerViewHolder(
                DiscoverContainerButtonContainerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        } else if (viewType == ItemType.CONTAINER_CATEGORY_GRID.ordinal) {
            ContainerCategoryGridViewHolder(
                DiscoverContainerCategoryGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                eventManager,
            )
        } else if (viewType == ItemType.CONTAINER_DEFAULT.ordinal) {
            ContainerDefaultViewHolder(
                DiscoverContainerDefaultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                eventManager,
            )
        } else if (viewType == ItemType.CONTAINER_FEATURED_CAROUSEL.ordinal) {
            ContainerFeaturedCarouselViewHolder(
                DiscoverContainerFeaturedCarouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                eventManager,
            )
        } else if (viewType == ItemType.CONTAINER_PRODUCT_IMAGE_CAROUSEL.ordinal) {
            ContainerProductImageCarouselViewHolder(
                DiscoverContainerProductImageCarouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                eventManager,
            )
        } else if (viewType == ItemType.CONTAINER_STORY_HORIZONTAL_GALLERY.ordinal) {
            ContainerStoryHorizontalGalleryViewHolder(
                DiscoverContainerStoryHorizontalGalleryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                eventManager,
            )
        } else if (viewType == ItemType.CONTAINER_TRENDING_CAROUSEL.ordinal ||
            viewType == ItemType.CONTAINER_CAROUSEL.ordinal
        ) {
            // The trending and plain carousel types both build the holder through its from
            // factory, which takes parent rather than a binding inflated here. The false argument
            // is what sets this apart from the no-location branch below.
            ContainerTrendingCarouselViewHolder.from(parent, eventManager, false)
        } else if (viewType == ItemType.CONTAINER_NO_LOCATION_TRENDING_CAROUSEL.ordinal) {
            // Same holder class as above; passing true is the only difference for the no-location
            // style.
            ContainerTrendingCarouselViewHolder.from(parent, eventManager, true)
        } else if (viewType == ItemType.CONTAINER_FULL_FEATURED_BRAND_CAROUSEL.ordinal) {
            ContainerFullFeaturedBrandCarousel(
                DiscoverContainerFullFeaturedBrandCarouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                eventManager,
            )
        } else if (viewType == ItemType.CONTAINER_GROUPED_TOPIC.ordinal) {
            ContainerGroupedTopicViewHolder(
                DiscoverContainerGroupedTopicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                eventManager,
            )
        } else if (viewType == ItemType.CONTAINER_TILED_TOPIC.ordinal) {
            ContainerTiledTopicViewHolder(
                DiscoverContainerTiledTopicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                eventManager,
            )
        } else if (viewType == ItemType.CONTAINER_TWO_COL_VERT_MOSAIC.ordinal) {
            ContainerTwoColVertMosaicViewHolder(
                DiscoverContainerTwoColVertMosaicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                eventManager,
            )
        } else if (viewType == ItemType.CUSTOM_SEARCH.ordinal) {
            CustomSearchViewHolder(
                DiscoverCustomSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_BRAND_COLLECTION_CARD.ordinal) {
            MediaBrandCollectionCardViewHolder(
                DiscoverMediaBrandCollectionCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        } else if (viewType == ItemType.MEDIA_BRAND_ITEM.ordinal) {
            MediaBrandItemViewHolder(
                DiscoverMediaBrandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_BRAND_ITEM_SMALL.ordinal) {
            MediaBrandItemSmallViewHolder(
                DiscoverMediaBrandItemSmallBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        } else if (viewType == ItemType.MEDIA_CAPTION_IMAGE.ordinal) {
            MediaCaptionImageViewHolder(
                DiscoverMediaCaptionImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_CAPTION_IMAGE_EXPANDABLE.ordinal) {
            MediaCaptionImageExpandableViewHolder(
                DiscoverMediaCaptionImageExpandableBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        } else if (viewType == ItemType.MEDIA_CATEGORY_ITEM.ordinal) {
            MediaCategoryViewHolder(
                DiscoverMediaCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_ICON_HEADER.ordinal) {
            MediaIconHeaderViewHolder(
                DiscoverMediaIconHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_CIRCLE_BUTTON_ITEM.ordinal) {
            MediaCircularButtonViewHolder(
                DiscoverMediaCircularButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_CENTERED_TEXT_ITEM.ordinal) {
            MediaCenteredTextItem(
                DiscoverMediaCenteredTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_EMPTY_TRENDING_BRAND.ordinal) {
            // One factory serves both empty-trending types: true for the brand style, false for
            // the product style.
            MediaEmptyTrendingViewHolder.from(parent, true)
        } else if (viewType == ItemType.MEDIA_EMPTY_TRENDING_PRODUCT.ordinal) {
            MediaEmptyTrendingViewHolder.from(parent, false)
        } else if (viewType == ItemType.MEDIA_HEADER.ordinal) {
            MediaHeaderViewHolder(
                DiscoverMediaHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_FULL_SCREEN_PRODUCT.ordinal) {
            MediaFullScreenProductViewHolder(
                DiscoverMediaFullScreenProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_LANDSCAPE_SMALL.ordinal) {
            MediaLandscapeSmallViewHolder(
                DiscoverMediaLandscapeSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_MEDIA_HEADER.ordinal) {
            // Argument order varies between holders. This one and MediaStoryViewHolder take
            // eventManager before the binding, while MediaStoryHeaderViewHolder and the container
            // holders take it after.
            MediaMediaHeaderViewHolder(
                eventManager,
                DiscoverMediaMediaHeaderBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false),
            )
        } else if (viewType == ItemType.MEDIA_PRODUCT_INFO.ordinal) {
            MediaProductInfoViewHolder(
                DiscoverMediaProductInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_PRODUCT_ITEM.ordinal) {
            MediaProductItemViewHolder(
                DiscoverMediaProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_SMALL_CAP_PORTRAIT.ordinal) {
            MediaSmallCaptionedPortraitViewHolder(
                DiscoverMediaSmallCaptionedPortraitBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false),
            )
        } else if (viewType == ItemType.MEDIA_SMALL_ELEVATED_PORTRAIT.ordinal) {
            MediaSmallElevatedPortraitViewholder(
                DiscoverMediaSmallElevatedPortraitBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false),
            )
        } else if (viewType == ItemType.MEDIA_SMALL_MERCHANT_INFO_ITEM.ordinal) {
            MediaSmallMerchantInfoViewHolder(
                DiscoverMediaSmallMerchantInfoBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false),
            )
        } else if (viewType == ItemType.MEDIA_STORY.ordinal) {
            MediaStoryViewHolder(eventManager,
                DiscoverMediaStoryBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false))
        } else if (viewType == ItemType.MEDIA_STORY_HEADER.ordinal) {
            MediaStoryHeaderViewHolder(
                DiscoverMediaStoryHeaderBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false),
                eventManager,
            )
        } else if (viewType == ItemType.MEDIA_TOPIC.ordinal) {
            MediaTopicViewHolder(
                DiscoverMediaTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.MEDIA_FEED_FOOTER.ordinal) {
            MediaFeedFooterViewHolder(
                DiscoverMediaFeedFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.PADDING.ordinal) {
            // Custom DISCOVER_PADDING items end here. Because onBindViewHolder marks them
            // full-span, the padding spans the whole row in a staggered grid.
            PaddingViewHolder(
                DiscoverPaddingBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.TEXT_DEFAULT.ordinal) {
            // Media items with a null style arrive here through TEXT_DEFAULT.
            TextDefaultViewHolder(
                DiscoverTextDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.TEXT_CENTERED.ordinal) {
            TextCenteredViewHolder(
                DiscoverTextCenteredBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.TEXT_PARAGRAPH.ordinal) {
            TextParagraphViewHolder(
                DiscoverTextParagraphBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else if (viewType == ItemType.EXPANDABLE_TEXT_PARAGRAPH.ordinal) {
            // EXPANDABLE_PARAGRAPH_TEXT has its own holder, separate from the
            // TextParagraphViewHolder shared by the two plain paragraph styles.
            ExpandableTextParagraphViewHolder(
                DiscoverExpandableTextParagraphBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false),
            )
        } else if (viewType == ItemType.SPOTLIGHT_ITEM.ordinal) {
            // The bare !! throws a NullPointerException when the handler was built with a null
            // scope, so spotlight items need a scope at creation time. After this line the
            // compiler smart-casts viewLifecycleScope to non-null for the constructor call below.
            viewLifecycleScope!!

            MediaDailySpotlightItemViewHolder(
                ViewSpotlightCarouselItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false,
                ),
                viewLifecycleScope,
            )
        } else if (viewType == ItemType.CONTAINER_SPOTLIGHT.ordinal) {
            // Same non-null requirement as the spotlight item branch. This container holder also
            // receives eventManager.
            viewLifecycleScope!!

            ContainerDailySpotlightItemViewHolder(
                ViewContainerDailySpotlightItemViewholderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false),
                eventManager,
                viewLifecycleScope,
            )
        } else {
            // Fallback for UNKNOWN and any other unmatched ordinal, such as a custom item with a
            // null style: a plain DiscoverItemViewHolder around the discover_item layout.
            // onBindViewHolder still tracks, spans and binds it like any other holder.
            DiscoverItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.discover_item, parent, false),
            )
        }
    }

}
