/*
 * Shows an order's summary as a RecyclerView list of mixed sections, one view type per
 * OrderDetails subtype. getItemViewType maps each item's class to an integer, onCreateViewHolder
 * turns that integer into a private holder, and onBindViewHolder hands the item and the adapter
 * itself to the holder's bind, so holders read the constructor callbacks through the adapter.
 * Attach, detach and recycle events are forwarded to BaseHolder hooks. These hooks register
 * sensitive views with the bug report tool and write the expand state into one shared Bundle. As a
 * SavedStateProvider, saveState collects that state from the rows currently on screen, using the
 * RecyclerView kept between attach and detach.
 */
package com.soltezo.app.ui.orderInfo.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.forEach
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieDrawable
import com.soltezo.app.R
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.databinding.CardViewMerchantBrandedContentBinding
import com.soltezo.app.databinding.ViewHolderRecommendedEmptyStateBinding
import com.soltezo.app.databinding.ViewHolderRecommendedMerchantsListBinding
import com.soltezo.app.databinding.ViewHolderRecommendedProductsListBinding
import com.soltezo.app.databinding.ViewItemDetailsNotAvailableBinding
import com.soltezo.app.databinding.ViewSummaryAdditionalInfoBinding
import com.soltezo.app.databinding.ViewSummaryHeaderMerchantBinding
import com.soltezo.app.databinding.ViewSummaryOrderBinding
import com.soltezo.app.databinding.ViewWithComposeBinding
import com.soltezo.app.discover.repositories.model.RecommendedMerchant
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.discover.EmptyItemDecoration
import com.soltezo.app.ui.discover.merchant.RecommendedProductsAdapter
import com.soltezo.app.ui.model.AmazonStatusItem
import com.soltezo.app.ui.model.ItemDetailsNotAvailable
import com.soltezo.app.ui.model.OrderDetails
import com.soltezo.app.ui.model.OrderDetailsMerchantPromo
import com.soltezo.app.ui.model.OrderDetailsRecommendedMerchantListSection
import com.soltezo.app.ui.model.OrderDetailsRecommendedProductListSection
import com.soltezo.app.ui.model.SummaryAdditionalInfoItem
import com.soltezo.app.ui.model.SummaryHeaderMerchantItem
import com.soltezo.app.ui.model.SummaryOrderItem
import com.soltezo.app.ui.orderHistory.AmazonSignInCard
import com.soltezo.app.ui.orderInfo.items.OrderItemsAdapter

/**
 * Each constructor callback is read only by the nested holders, through the adapter reference
 * passed to bind, so these properties must stay visible to those nested classes.
 */
class OrderSummaryAdapter(
  private val productImageClickedCallback: (String) -> Unit,
  private val merchantOrderCopyClicked: (String) -> Unit,
  private val routeOrderIdCopyClicked: (String) -> Unit,
  private val onShipmentPackageClickCallBack: ((String, String) -> Unit)?,
  private val onMerchantPromoClicked: (Triple<String, String, String>) -> Unit, // merchant name, merchant id, url link
  private val onMerchantPromoViewed: (Triple<String, String, String>) -> Unit, // merchant name, merchant id, url link
  private val discoverClicked: () -> Unit,
  private val bookmarkClicked: (productId: String) -> Unit,
  private val shopSelected: (recommendedMerchant: RecommendedMerchant) -> Unit,
  private val productDisplayed: (productId: String) -> Unit,
  private val merchantDisplayed: (recommendedMerchant: RecommendedMerchant) -> Unit,
  private val orderProtectedClickCallback: (SummaryHeaderMerchantItem) -> Unit,
  private val bugReportTool: BugReportTool,
  private val merchantClickCallback: (merchant: Merchant) -> Unit,
  private val navToCurrentMerchant: () -> Unit,
  private val onInfoButtonClicked: (tooltipTitle: String, tooltipBody: String) -> Unit,
  private val warningClickCallback: (SummaryOrderItem) -> Unit,
) : ListAdapter<OrderDetails, RecyclerView.ViewHolder>(DIFF_CALLBACK), SavedStateRegistry.SavedStateProvider {
  /**
   * One Bundle is shared by every holder and uses the single key "EXPANDED_SAVED_STATE", so all
   * additional-info rows share one flag. Whichever holder saved last wins, and bind reads the flag
   * back.
   */
  val savedState = Bundle()
  /**
   * Set only between onAttachedToRecyclerView and onDetachedFromRecyclerView; while null,
   * saveState skips the visible-row pass and returns the Bundle as it stands.
   */
  private var recyclerView: RecyclerView? = null

  /**
   * These numbers must match the branches in onCreateViewHolder. For example, a SummaryOrderItem
   * gives 1, which builds a SummaryOrderViewHolder, and any unlisted subtype gives 99, which falls
   * to DefaultViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is SummaryHeaderMerchantItem -> 0
      is SummaryOrderItem -> 1
      is SummaryAdditionalInfoItem -> 2
      is OrderDetailsMerchantPromo -> 3
      is OrderDetailsRecommendedProductListSection -> 5
      is OrderDetailsRecommendedMerchantListSection -> 6
      is ItemDetailsNotAvailable -> 7
      is AmazonStatusItem -> 8
      else -> 99
    }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> SummaryHeaderMerchantViewHolder(parent)
      1 -> SummaryOrderViewHolder(parent)
      2 -> SummaryAdditionalInfoViewHolder(parent)
      3 -> OrderDetailsMerchantPromoViewHolder(parent)
      4 -> RecommendedEmptyStateViewHolder(parent)
      5 -> RecommendedProductsListViewHolder(parent)
      6 -> RecommendedMerchantListViewHolder(parent)
      7 -> ItemDetailsNotAvailableViewHolder(parent)
      8 -> AmazonCardViewHolder(parent)
      else -> DefaultViewHolder(parent)
    }
  }

  /**
   * The cast holds because every holder built in onCreateViewHolder extends BaseHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as BaseHolder).bind(getItem(position), this)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    this.recyclerView = null
  }

  /**
   * Sensitive views are registered each time a row enters the window, so they are covered only
   * while visible.
   */
  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    holder as BaseHolder
    super.onViewAttachedToWindow(holder)
    holder.handleSensitiveViews(this)
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    holder as BaseHolder
    super.onViewDetachedFromWindow(holder)
    // State is saved before the views are released, so the expand flag reflects the row as it was
    // on screen when it left.
    holder.saveState(savedState)
    holder.releaseSensitiveViews(this)
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    holder as BaseHolder
    super.onViewRecycled(holder)
    // Clears listeners first; releasing again after detach leaves the tool without these views
    // even if detach was skipped.
    holder.recycle()
    holder.releaseSensitiveViews(this)
  }

  /**
   * Walks only the children attached right now and lets each holder overwrite its keys; rows
   * already detached have written their state earlier in onViewDetachedFromWindow.
   */
  override fun saveState(): Bundle {
    recyclerView?.forEach {
      val holder = recyclerView?.getChildViewHolder(it)
      if (holder is BaseHolder) {
        holder.saveState(savedState)
      }
    }
    return savedState
  }

  /**
   * Common contract for every row: bind is required, and the four hooks default to doing nothing,
   * so only holders with sensitive views, listeners or state override them.
   */
  private abstract class BaseHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(
      item: OrderDetails,
      adapter: OrderSummaryAdapter
    )

    open fun handleSensitiveViews(adapter: OrderSummaryAdapter) {}

    open fun releaseSensitiveViews(adapter: OrderSummaryAdapter) {}

    open fun recycle() {}

    open fun saveState(savedState: Bundle) {}
  }

  /**
   * Uses the binding's root as the item view, so subclasses reach all their views through
   * viewBinding.
   */
  private abstract class ViewBindingHolder<T : ViewBinding>(
    protected val viewBinding: T,
  ) : BaseHolder(viewBinding.root)

  private class SummaryHeaderMerchantViewHolder(parent: ViewGroup) : ViewBindingHolder<ViewSummaryHeaderMerchantBinding>(
    ViewSummaryHeaderMerchantBinding
      .inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
  ) {
    override fun bind(
      item: OrderDetails,
      adapter: OrderSummaryAdapter
    ) {
      // The cast relies on getItemViewType sending only SummaryHeaderMerchantItem to view type 0.
      viewBinding.merchantItem = item as SummaryHeaderMerchantItem
      viewBinding.orderProtectedClickCallback = adapter.orderProtectedClickCallback
      viewBinding.merchantClickCallback = adapter.merchantClickCallback
    }
  }

  private class SummaryOrderViewHolder(parent: ViewGroup) : ViewBindingHolder<ViewSummaryOrderBinding>(
    ViewSummaryOrderBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
  ) {
    /**
     * Picks one of three layouts: nothing at all, the map thumbnail with the merchant logo pin
     * when there are no items but a checkpoint, or an item list either as images or as text lines.
     */
    override fun bind(
      item: OrderDetails,
      adapter: OrderSummaryAdapter
    ) {
      val model = item as SummaryOrderItem
      viewBinding.model = model
      viewBinding.warningAlertClickListener = adapter.warningClickCallback

      // if null then make it empty
      val shipmentPackageClickCallBack = model.shipment?.let { adapter.onShipmentPackageClickCallBack } ?: { _: String, _: String -> }
      // A no-op is bound when the order has no shipment, and also when the adapter was given no
      // package callback, because the elvis catches a null from either side.
      viewBinding.onShipmentPackageClickListener = shipmentPackageClickCallBack

      val items = model.items
      val shipment = model.shipment
      // Shipment null, or hasCheckpoint false or null, together with no items, hides the items
      // list, the name lines and the map.
      if (items.isEmpty() && shipment?.hasCheckpoint != true) {
        setupItemsEmptyAndNoCheckpoint()
      } else if (items.isEmpty()) { // means hasCheckpoint is true here
        viewBinding.itemsRv.gone(true)
        viewBinding.productNamesOnlyContainer.gone(true)

        // Check to hide or show map thumbnail
        if (model.hideMapThumbnail) {
          viewBinding.mapImageViewContainer.gone(true)
        } else {
          viewBinding.mapImageViewContainer.visible(true)
        }

        // How the pin view's visibility changes is left to the two lambdas passed to glide for
        // loading the merchant logo.
        with(viewBinding.mapPinIv) {
          glide(
            model.merchantLogo,
            { gone(true) },
            { visible(true) }
          )
        }
      } else if (items.isNotEmpty()) {
        // default to be hidden
        viewBinding.mapImageViewContainer.gone(true)

        // A single item with a non-blank image URL is enough to show every item in the image
        // RecyclerView instead of the text lines.
        val hasImages = items.any { !it.imageUrl.isNullOrBlank() }
        val productNamesOnlyContainer = viewBinding.productNamesOnlyContainer
        val itemsRv = viewBinding.itemsRv

        if (hasImages) {
          productNamesOnlyContainer.gone(true)
          itemsRv.visible(true)
          // A new OrderItemsAdapter is created on every bind, so a reused holder never shows a
          // previous order's items.
          itemsRv.adapter = OrderItemsAdapter(items, adapter.productImageClickedCallback)
        } else {
          productNamesOnlyContainer.visible(true)
          itemsRv.gone(true)

          val item1 = viewBinding.itemDescription1Tv
          val item2 = viewBinding.itemDescription2Tv
          val item3 = viewBinding.itemDescription3Tv
          // This binding field is nullable, so the fourth line exists only in some layout
          // configurations; the loop below uses it to choose between a three-line and a four-line
          // summary.
          val item4 = viewBinding.itemDescription4Tv

          val names = items.map { it.name }
          // hide all potentially visible text views
          item1.gone(true)
          item2.gone(true)
          item3.gone(true)
          item4?.gone(true)

          // With the fourth line and six names, lines one to three show names 0 to 2 and the
          // fourth shows the "more" text with 6 - 3 = 3; later indices set the same text again.
          // Without it and five names, the third line shows "more" with 5 - 2 = 3, and index 3
          // breaks out. With exactly three names and no fourth line, the third name is shown as it
          // is.
          for ((index, name) in names.withIndex()) {
            when (index) {
              0 -> {
                if (item4 != null) {
                  item1.text = name
                  item1.visible(true)
                } else {
                  item1.text = name
                  item1.visible(true)
                }
              }

              1 -> {
                if (item4 != null) {
                  item2.text = name
                  item2.visible(true)
                } else {
                  item2.text = name
                  item2.visible(true)
                }
              }

              2 -> {
                if (item4 != null) {
                  item3.text = name
                  item3.visible(true)
                } else {
                  item3.visible(true)
                  // in this case we are doing more than 2 items, so we should show other text here
                  if (names.size <= 3) {
                    item3.text = name
                  } else {
                    // The count is the number of names not shown on the first two lines.
                    item3.text = item3.resources.getString(R.string.more_order_items, (names.size - 2))
                  }
                }
              }

              else -> {
                if (item4 != null) {
                  item4.visible(true)
                  if (names.size <= 4) {
                    item4.text = name
                  } else {
                    // in this case we are doing more than 3 items, so we should show other text here
                    item4.text = item4.resources.getString(R.string.more_order_items, (names.size - 3))
                  }
                } else {
                  // we don't have item4, this means we handle one less case earlier and this is the end so just break
                  break
                }
              }
            }
          }
        }
      } else {
        setupItemsEmptyAndNoCheckpoint()
      }
    }

    /**
     * Hides every part of the item area, leaving only the fields bound through the layout's model.
     */
    private fun setupItemsEmptyAndNoCheckpoint() {
      viewBinding.itemsRv.gone(true)
      viewBinding.productNamesOnlyContainer.gone(true)

      // hide map thumbnail if we have no checkpoint.
      viewBinding.mapImageViewContainer.gone(true)
    }
  }

  private class AmazonCardViewHolder(
    parent: ViewGroup
  ) : ViewBindingHolder<ViewWithComposeBinding>(
    ViewWithComposeBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
  ) {
    override fun bind(item: OrderDetails, adapter: OrderSummaryAdapter) {
      // Renders a Compose card inside the themed content, passing false, the order count, a no-op
      // lambda and a lambda that calls the item's close callback only when it is non-null.
      val orderItem = item as AmazonStatusItem
      viewBinding.composableView.setContent {
        RouteTheme {
          AmazonSignInCard(
            false,
            orderItem.numberOfOrders,
            { },
            { orderItem.closeAmazonCardCallback?.invoke() },
          )
        }
      }
    }
  }

  private class SummaryAdditionalInfoViewHolder(parent: ViewGroup) : ViewBindingHolder<ViewSummaryAdditionalInfoBinding>(
    ViewSummaryAdditionalInfoBinding
      .inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
  ) {
    override fun bind(
      item: OrderDetails,
      adapter: OrderSummaryAdapter
    ) {
      val model = item as SummaryAdditionalInfoItem
      viewBinding.model = model
      viewBinding.merchantOrderCopyClickListener = adapter.merchantOrderCopyClicked
      viewBinding.routeOrderIdCopyClickListener = adapter.routeOrderIdCopyClicked

      // getBoolean returns false when the key is absent, so the row starts collapsed unless the
      // model asks for expansion or some additional-info row was saved expanded.
      val isExpanded = model.shouldBeExpanded || adapter.savedState.getBoolean("EXPANDED_SAVED_STATE")
      val maxRotationDegree = 180f
      // The arrow is at 0° when expanded and 180° when collapsed. onLayoutUpdate scales 180 by (1
      // - progress), so a progress of 1 gives 0°, 0.5 gives 90° and 0 gives 180°.
      val initialRotation = if (isExpanded) 0f else maxRotationDegree
      viewBinding.arrowIv.rotation = initialRotation
      with(viewBinding.expandableContainer) {
        onLayoutUpdate = {
          viewBinding.arrowIv.rotation = maxRotationDegree * (1 - it)
        }
        // The state is applied without animation, so rebinding or restoring shows the final state
        // at once while the listener above keeps the arrow in step.
        setExpanded(isExpanded, animate = false)
      }
      // The whole row toggles the container; recycle removes this listener again.
      itemView.setOnClickListener {
        viewBinding.expandableContainer.toggle()
      }
    }

    override fun recycle() {
      itemView.setOnClickListener(null)
    }

    /**
     * The email and address values are registered with bugReportTool while the row is attached,
     * and removed again on detach and on recycle.
     */
    override fun handleSensitiveViews(adapter: OrderSummaryAdapter) {
      adapter.bugReportTool.addSensitiveViews(viewBinding.emailValueTv)
      adapter.bugReportTool.addSensitiveViews(viewBinding.addressValueTv)
    }

    override fun releaseSensitiveViews(adapter: OrderSummaryAdapter) {
      adapter.bugReportTool.removeSensitiveViews(viewBinding.emailValueTv)
      adapter.bugReportTool.removeSensitiveViews(viewBinding.addressValueTv)
    }

    override fun saveState(savedState: Bundle) {
      // Only a fully open container (percent exactly 1) is stored as expanded, so a row detached
      // mid-animation is saved as collapsed.
      savedState.putBoolean("EXPANDED_SAVED_STATE", viewBinding.expandableContainer.percent == 1f)
    }
  }

  private class OrderDetailsMerchantPromoViewHolder(
    parent: ViewGroup
  ) : ViewBindingHolder<CardViewMerchantBrandedContentBinding>(
    CardViewMerchantBrandedContentBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
  ) {
    override fun bind(item: OrderDetails, adapter: OrderSummaryAdapter) {
      // The click lambda pairs the merchant name and id with the URL that the layout passes in
      // when clicked.
      val merchantPromoDetails = item as OrderDetailsMerchantPromo
      viewBinding.model = merchantPromoDetails
      viewBinding.onMerchantPromoClicked = { url ->
        val triple = Triple(merchantPromoDetails.merchantName, merchantPromoDetails.merchantId, url)
        adapter.onMerchantPromoClicked.invoke(triple)
      }

      // track merchant promo card displayed
      val triple = Triple(
        merchantPromoDetails.merchantName,
        merchantPromoDetails.merchantId,
        merchantPromoDetails.brandedContentImageLinkUrl.orEmpty()
      )
      // This runs on every bind, so the promo is reported as viewed again each time the row is
      // rebound after scrolling; a null link URL is reported as an empty string.
      adapter.onMerchantPromoViewed.invoke(triple)
    }
  }

  private class RecommendedEmptyStateViewHolder(parent: ViewGroup) : ViewBindingHolder<ViewHolderRecommendedEmptyStateBinding>(
    ViewHolderRecommendedEmptyStateBinding
      .bind(
        LayoutInflater
          .from(parent.context)
          .inflate(R.layout.view_holder_recommended_empty_state, parent, false)
      )
  ) {
    override fun bind(item: OrderDetails, adapter: OrderSummaryAdapter) {
      // Only the button is wired up; the item's data is not read.
      viewBinding.discoverButton.setOnClickListener {
        adapter.discoverClicked()
      }
    }
  }

  private class RecommendedProductsListViewHolder(
    parent: ViewGroup
  ) : ViewBindingHolder<ViewHolderRecommendedProductsListBinding>(
    ViewHolderRecommendedProductsListBinding
      .inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
  ) {
    override fun bind(item: OrderDetails, adapter: OrderSummaryAdapter) {
      val model = item as OrderDetailsRecommendedProductListSection
      viewBinding.subHeaderText = model.orderProductName
      viewBinding.headerButton.setOnClickListener { adapter.navToCurrentMerchant() }
      // The Lottie animation loops without end while the row is bound.
      with(viewBinding.recommendScienceAnimation) {
        setAnimation("lottie-animations/recommend_spaghetti_science.json")
        repeatCount = LottieDrawable.INFINITE
        playAnimation()
      }
      // A fresh product adapter is set on each bind and filled with the section's list, so it
      // never shows an earlier section's products.
      val productAdapter = RecommendedProductsAdapter(adapter.bookmarkClicked, adapter.productDisplayed)
      with(viewBinding.rvHorizontalGallery) {
        this.adapter = productAdapter
        productAdapter.items = model.list
        productAdapter.notifyDataSetChanged()
        layoutManager = LinearLayoutManager(viewBinding.root.context, RecyclerView.HORIZONTAL, false)
        // Avoid adding multiple item decorators.
        if (itemDecorationCount == 0) {
          val padding = viewBinding.root.resources.getDimensionPixelSize(R.dimen.spacing_discover_container_featured_carousel_items)
          addItemDecoration(
            EmptyItemDecoration(
              margin = padding,
              orientation = EmptyItemDecoration.Orientation.HORIZONTAL,
            )
          )
        }
      }
    }
  }

  private class RecommendedMerchantListViewHolder(
    parent: ViewGroup
  ) : ViewBindingHolder<ViewHolderRecommendedMerchantsListBinding>(
    ViewHolderRecommendedMerchantsListBinding
      .inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
  ) {
    override fun bind(item: OrderDetails, adapter: OrderSummaryAdapter) {
      val model = item as OrderDetailsRecommendedMerchantListSection
      with(viewBinding) {
        setSubHeaderText(root.resources.getString(R.string.recommended_merchant_sub_header_text, null))
        // A new merchant adapter gets the section's list through submitList on each bind, and the
        // horizontal layout manager is set after it.
        rvHorizontalGallery.adapter = RecommendedMerchantListAdapter(adapter.shopSelected, adapter.merchantDisplayed).apply {
          submitList(model.list)
        }
        rvHorizontalGallery.layoutManager = LinearLayoutManager(
          root.context,
          RecyclerView.HORIZONTAL,
          false
        )
      }
    }
  }

  private class ItemDetailsNotAvailableViewHolder(
    parent: ViewGroup
  ) : ViewBindingHolder<ViewItemDetailsNotAvailableBinding>(
    ViewItemDetailsNotAvailableBinding
      .inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
  ) {
    override fun bind(item: OrderDetails, adapter: OrderSummaryAdapter) {
      // The cast relies on view type 7 coming only from ItemDetailsNotAvailable; the info button
      // receives the tooltip title and body callback.
      viewBinding.model = item as ItemDetailsNotAvailable
      viewBinding.onInfoButtonClickListener = adapter.onInfoButtonClicked
    }
  }

  /**
   * Built for view type 99: a plain, empty TextView, so an unknown OrderDetails subtype takes up a
   * row but shows nothing.
   */
  private class DefaultViewHolder(parent: ViewGroup) : BaseHolder(TextView(parent.context)) {
    override fun bind(item: OrderDetails, adapter: OrderSummaryAdapter) {
    }
  }

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderDetails>() {
      override fun areItemsTheSame(oldItem: OrderDetails, newItem: OrderDetails): Boolean {
        // && binds tighter than ||, so two items count as the same row when they share both class
        // and orderId, or when they are equal. Two SummaryOrderItem with one orderId but different
        // content are the same row, then rebound because their contents differ.
        return oldItem.javaClass == newItem.javaClass && oldItem.orderId == newItem.orderId || oldItem == newItem
      }

      override fun areContentsTheSame(oldItem: OrderDetails, newItem: OrderDetails): Boolean {
        // Relies on each OrderDetails subtype's equals, so any change in a compared field triggers
        // a rebind.
        return oldItem == newItem
      }
    }
  }
}
