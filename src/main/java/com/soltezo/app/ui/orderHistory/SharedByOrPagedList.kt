/*
 * Picks one of two results by variant: 0 returns the cell's sharedBy value, and any other value
 * builds paged merchant products from the view model's repository, paging config and boundary
 * callback.
 */
package com.soltezo.app.ui.orderHistory

import androidx.paging.LivePagedListBuilder
import com.soltezo.app.ui.discover.merchant.MerchantStoreV2ViewModel
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class SharedByOrPagedList(private val variant: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> (target as OrderHistoryCell).sharedBy
            else -> {
                // Paged products of the current merchant, read from the local database
                val viewModel = target as MerchantStoreV2ViewModel
                val repository = viewModel.discoveryRepository
                // A null merchant id value becomes an empty string before the query runs, and the
                // boundary callback is attached before build so the built result uses it.
                LivePagedListBuilder(
                    repository.db.discoverProductDao().getPagedOrdersForMerchant(
                        viewModel.merchantId.value.orEmpty()
                    ),
                    viewModel.pagingConfig
                ).setBoundaryCallback(viewModel.productBoundaryCallback).build()
            }
        }
    }
}
