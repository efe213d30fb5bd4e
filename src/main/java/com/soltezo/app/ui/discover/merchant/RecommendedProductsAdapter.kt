/*
 * Shows recommended products through a plain RecyclerView adapter over a replaceable items list.
 * Each bind reports the product id through productDisplayed, then gives the row's binding the
 * whole display model, its first image, its savable flag and the shared save callback.
 * RecommendProductDisplay holds the fields the layout uses plus a single-method Callback for
 * product clicks.
 */
package com.soltezo.app.ui.discover.merchant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.DiscoverMerchantRecommendationProductItemBinding
import com.soltezo.app.tracker.model.order.ProductImage

class RecommendedProductsAdapter(
    private val saveProductClickCallback: (String) -> Unit,
    private val productDisplayed: (String) -> Unit
) : RecyclerView.Adapter<RecommendedProductsAdapter.ProductViewHolder>() {
    class ProductViewHolder(
        private val binding: DiscoverMerchantRecommendationProductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            product: RecommendProductDisplay,
            saveProductClickCallback: ((String) -> Unit)
        ) {
            binding.product = product
            binding.executePendingBindings()
            // Only the first image is used. A null or empty list clears productImage, so a
            // recycled row does not keep the previous product's picture.
            binding.productImage = product.images?.firstOrNull()
            binding.isProductSavable = product.isProductSavable
            binding.saveProductCallback = saveProductClickCallback
        }
    }

    /**
     * Assigning a new list does not notify the adapter; the caller has to trigger a notify call,
     * or rows keep showing the old data.
     */
    var items: List<RecommendProductDisplay> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Products with a null id are shown but not reported, and reporting happens on every bind,
        // so a row rebound while scrolling is reported again.
        items[position].productId?.let { productDisplayed(it) }
        holder.bind(items[position], saveProductClickCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding =
            DiscoverMerchantRecommendationProductItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        return ProductViewHolder(binding)
    }

    data class RecommendProductDisplay(
        val description: String?,
        val images: List<ProductImage>?,
        val name: String?,
        val price: String?,
        val productId: String?,
        val compareAtPrice: String?,
        val productUrl: String?,
        val isProductSavable: Boolean = true,
        val productClickCallback: Callback,
    ) {
        /**
         * Declared as a fun interface so a Kotlin lambda can be passed where a Callback is
         * expected.
         */
        fun interface Callback {
            fun run()
        }
    }
}
