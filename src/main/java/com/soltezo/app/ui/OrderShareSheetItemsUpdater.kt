/*
 * Fills the order share sheet's four item slots with images of the order's items, sorted by
 * ItemPriceComparator, and shows an extra-count label when there are more than four items. Each
 * call first resets every slot and both label views through gone, then turns on only what this
 * order needs. The binding must be non-null for the whole call.
 */
package com.soltezo.app.ui

import com.bumptech.glide.Glide
import com.soltezo.app.database.model.Order
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.loadWithHeaders
import com.soltezo.app.extensions.visible
import kotlin.math.min

class OrderShareSheetItemsUpdater(val fragment: CustomShareSheetFragment) : (Order) -> Unit {
    override fun invoke(order: Order) {
        val orderShareSheetCardViews = listOf(
            fragment._orderShareSheetBinding!!.item1Card,
            fragment._orderShareSheetBinding!!.item2Card,
            fragment._orderShareSheetBinding!!.item3Card,
            fragment._orderShareSheetBinding!!.item4Card,
        )

        val orderShareSheetImageViews = listOf(
            fragment._orderShareSheetBinding!!.item1Image,
            fragment._orderShareSheetBinding!!.item2Image,
            fragment._orderShareSheetBinding!!.item3Image,
            fragment._orderShareSheetBinding!!.item4Image
        )

        // The reset runs first so that slots filled for an earlier order do not carry over. An
        // empty item list gets only this reset.
        orderShareSheetImageViews.forEach { imageView ->
            imageView.gone(true)
        }

        orderShareSheetCardViews.forEach { view ->
            view.gone(true)
        }

        fragment._orderShareSheetBinding!!.extraItemCountTextView.gone(true)
        fragment._orderShareSheetBinding!!.extraItemCountCard.gone(true)

        if (order.items.isNotEmpty()) {
            val sortedItems = order.items.sortedWith(ItemPriceComparator())
            val imagesToShow = min(4, sortedItems.size)

            // Slot i always takes sortedItems[i]. An item without an image URL leaves its slot
            // reset, and later items do not shift into that slot.
            for (i in 0..imagesToShow - 1) {
                if (!sortedItems[i].imageUrl.isNullOrEmpty()) {
                    Glide.with(fragment)
                        .loadWithHeaders(sortedItems[i].imageUrl!!)
                        .into(orderShareSheetImageViews[i])
                    orderShareSheetCardViews[i].visible(true)
                    orderShareSheetImageViews[i].visible(true)
                }
            }

            // The count covers every item past the fourth, with or without an image. For example,
            // 6 items fill slots 0 to 3 and show the text 2+.
            if (sortedItems.size > 4) {
                val totalItemRemaining = sortedItems.size - 4
                val text = "$totalItemRemaining+"
                fragment._orderShareSheetBinding!!.extraItemCountTextView.text = text
                fragment._orderShareSheetBinding!!.extraItemCountTextView.visible(true)
                fragment._orderShareSheetBinding!!.extraItemCountCard.visible(true)
            }
        }
    }
}
