/*
 * Binds paged discover products into ProductViewHolder rows, with DiffCallback deciding which rows
 * changed between lists. Each product is flattened into a ProductDisplay that keeps only its first
 * image, and the view holder's three-argument click callbacks are narrowed to the id-only
 * callbacks given to the adapter.
 */
package com.soltezo.app.ui.discover.merchant

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter

import com.soltezo.app.database.model.DiscoverProduct
import com.soltezo.app.databinding.DiscoverProductItemBinding
import com.soltezo.app.ui.discover.search.ProductDisplay
import com.soltezo.app.ui.discover.viewholders.ProductViewHolder

class DiscoverMerchantProductAdapter(
    private val productClickCallback: (String) -> Unit,
    private val merchantClickCallback: (String) -> Unit,
    private val saveProductClickCallback: (String) -> Unit,
) : PagedListAdapter<DiscoverProduct, ProductViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded; such rows are left unbound until
        // their data arrives.
        getItem(position)?.let { product ->
            val productItem = ProductDisplay(
                id = product.id,
                image = product.images?.records?.firstOrNull(),
                merchantId = product.merchantId,
                storeLogo = product.storeLogo,
                name = product.name,
                storeName = product.storeName,
                price = product.price,
                compareAtPrice = product.compareAtPrice,
            )

            holder.bind(
                product = productItem,
                productClickCallback = { id, _, _ -> productClickCallback(id) },
                merchantClickCallback = { id, _, _ -> merchantClickCallback(id) },
                saveProductClickCallback = saveProductClickCallback,
                position = position,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            DiscoverProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }
}
