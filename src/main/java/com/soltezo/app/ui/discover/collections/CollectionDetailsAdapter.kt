/*
 * Shows a collection's details as a RecyclerView list in which the header item gets view type 0
 * and every other item gets type 1. onCreateViewHolder inflates the header or product layout for
 * that type, and onBindViewHolder fills the holder from the item at that position. Product rows
 * are rebuilt as ProductDisplay values and wired to the constructor callbacks. The header's
 * profile views are handed to bugReportTool only while attached. ListAdapter compares submitted
 * lists with CollectionDetailsDisplayDiffCallback.
 */
package com.soltezo.app.ui.discover.collections

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.soltezo.app.R
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.DiscoverProductItemBinding
import com.soltezo.app.databinding.ViewCollectionDetailHeaderBinding
import com.soltezo.app.tracker.model.order.ProductImage
import com.soltezo.app.tracker.model.order.Size
import com.soltezo.app.ui.discover.search.ProductDisplay

class CollectionDetailsAdapter(
    val productClickCallback: (String) -> Unit,
    val merchantClickCallback: (String) -> Unit,
    val deleteProductCallback: (String) -> Unit,
    val saveProductCallback: (String) -> Unit,
    val editNameCallback: () -> Unit,
    val bugReportTool: BugReportTool,
) : ListAdapter<CollectionDetailsDisplay, CollectionDetailsDisplayViewHolder>(CollectionDetailsDisplayDiffCallback()) {

    /**
     * This is read only when a product row is bound, so a change reaches rows already on screen
     * only once they are bound again.
     */
    var isEditing: Boolean = false

    /**
     * These numbers must match the cases in onCreateViewHolder, where 0 builds the header holder
     * and any other value builds a product holder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is CollectionDetailHeaderDisplay -> 0
            else -> 1
        }

    override fun onBindViewHolder(holder: CollectionDetailsDisplayViewHolder, position: Int) {
        val item = getItem(position)
        // The casts below rely on the view type pairing each item class with its holder class; a
        // mismatch throws ClassCastException.
        when (holder) {
            is CollectionDetailHeaderDisplayViewHolder ->
                holder.bind(item as CollectionDetailHeaderDisplay, editNameCallback)
            is CollectionProductDisplayViewHolder -> {
                val collectionProduct = item as CollectionProductDisplay
                // Fields are passed by position, so their order must follow the ProductDisplay
                // constructor.
                val product = ProductDisplay(
                    collectionProduct.id,
                    collectionProduct.image,
                    collectionProduct.merchantId,
                    collectionProduct.storeLogo,
                    collectionProduct.name,
                    collectionProduct.storeName,
                    collectionProduct.price,
                    collectionProduct.compareAtPrice,
                )
                val binding = holder.binding
                binding.setProduct(product)
                binding.setIsEditing(isEditing)
                // Pending bindings are flushed now so the row shows this item's data before it is
                // drawn.
                binding.executePendingBindings()
                val image = product.image
                if (image != null) {
                    val width = image.width
                    val height = image.height
                    // A size is built only when both dimensions are present; for example, width
                    // 640 with a null height gives a null size but keeps the URL.
                    val size = if (width != null && height != null) {
                        Size(width.toInt(), height.toInt())
                    } else {
                        null
                    }
                    binding.setProductImage(ProductImage(image._url, size))
                } else {
                    binding.setProductImage(null)
                }
                // The binding's callbacks take three arguments, and only the first is forwarded to
                // the adapter's one-argument callback.
                binding.setProductClickCallback { it, _, _ -> productClickCallback(it) }
                binding.setMerchantClickCallback { it, _, _ -> merchantClickCallback(it) }
                binding.setDeleteProductCallback(deleteProductCallback)
                binding.setSaveProductCallback(saveProductCallback)
                val tvCompareAtPrice = binding.tvCompareAtPrice
                // OR-ing in the strike-through flag keeps the view's other paint flags and changes
                // nothing when a recycled row already has it.
                tvCompareAtPrice.paintFlags = tvCompareAtPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionDetailsDisplayViewHolder {
        return when (viewType) {
            0 -> {
                val binding: ViewCollectionDetailHeaderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_collection_detail_header,
                    parent,
                    false,
                )
                CollectionDetailHeaderDisplayViewHolder(binding)
            }
            else -> {
                val binding: DiscoverProductItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.discover_product_item,
                    parent,
                    false,
                )
                CollectionProductDisplayViewHolder(binding)
            }
        }
    }

    /**
     * The header's profile image and full-name views are registered with bugReportTool while they
     * are on screen.
     */
    override fun onViewAttachedToWindow(holder: CollectionDetailsDisplayViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CollectionDetailHeaderDisplayViewHolder) {
            val header = holder.binding
            bugReportTool.addSensitiveViews(header.profileImage, header.tvFullName)
        }
    }

    override fun onViewDetachedFromWindow(holder: CollectionDetailsDisplayViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CollectionDetailHeaderDisplayViewHolder) {
            val header = holder.binding
            bugReportTool.removeSensitiveViews(header.profileImage, header.tvFullName)
        }
    }

    /**
     * Removal runs here as well as on detach, again for the header's profile image and full-name
     * views.
     */
    override fun onViewRecycled(holder: CollectionDetailsDisplayViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CollectionDetailHeaderDisplayViewHolder) {
            val header = holder.binding
            bugReportTool.removeSensitiveViews(header.profileImage, header.tvFullName)
        }
    }
}
