/*
 * Binds one product tile in a two-column grid, wiring its product, merchant and save callbacks. It
 * builds the image descriptor from optional dimensions, strikes through the compare-at price and
 * adds the pressed animation to the card.
 */
package com.soltezo.app.ui.discover.viewholders

import android.graphics.Paint
import com.soltezo.app.databinding.DiscoverProductItemBinding
import com.soltezo.app.extensions.setAnimatePressedListener
import com.soltezo.app.tracker.model.order.ProductImage
import com.soltezo.app.tracker.model.order.Size
import com.soltezo.app.ui.discover.search.ProductDisplay
import com.soltezo.app.ui.discover.search.SearchProductViewHolder

class ProductViewHolder(private val binding: DiscoverProductItemBinding) : SearchProductViewHolder(binding.root) {

    fun bind(
        product: ProductDisplay,
        productClickCallback: (
            productId: String,
            merchantId: Int,
            merchantUrl: String
        ) -> Unit,
        merchantClickCallback: (
            productId: String,
            merchantId: Int,
            merchantUrl: String
        ) -> Unit,
        saveProductClickCallback: (String) -> Unit,
        position: Int
    ) {
        // Integer division pairs positions into rows: 1 and 2 give row 0, 3 and 4 give row 1, and
        // 0 also gives 0 because (−1) / 2 truncates to 0.
        binding.row = (position - 1) / 2
        binding.product = product
        binding.executePendingBindings()
        // Cleared first so a recycled holder does not keep the previous product's image when this
        // product has none.
        binding.productImage = null
        product.image?.let { image ->
            // size is only known when both dimensions are present
            val size = image.width?.let { width ->
                image.height?.let { height -> Size(width.toInt(), height.toInt()) }
            }
            binding.productImage = ProductImage(
                image._url,
                size
            )
        }
        binding.productClickCallback = productClickCallback
        binding.merchantClickCallback = merchantClickCallback
        binding.saveProductCallback = saveProductClickCallback
        binding.tvCompareAtPrice.run {
            // OR keeps the existing paint flags and only adds strike-through, so binding again
            // leaves the flags unchanged.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        binding.cvProduct.setAnimatePressedListener()
    }
}
