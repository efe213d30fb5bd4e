package com.soltezo.app.ui.orderHistory

import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks

class OrderHistoryCellContentKtExternalSyntheticLambda9(
    @JvmField val `f$0`: EngageCallbacks
) : (Product) -> Unit {

    override fun invoke(it: Product) {
        // Only the product id reaches the bookmark callback.
        this.`f$0`.recommendedProductBookmarkClicked(it.productId)
    }
}
