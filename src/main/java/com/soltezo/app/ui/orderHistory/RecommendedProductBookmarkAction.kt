/*
 * Forwards a bookmark tap on a recommended product to the engage callbacks, passing only that
 * product's id.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks

class RecommendedProductBookmarkAction(
    @JvmField val callbacks: EngageCallbacks
) : (Product) -> Unit {

    override fun invoke(it: Product) {
        this.callbacks.recommendedProductBookmarkClicked(it.productId)
    }
}
