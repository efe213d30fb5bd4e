/*
 * Click handler passing the merchant's name, id and branded image link (empty when that link is
 * null) to the promo-clicked callback.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

class MerchantPromoClickedLambda(private val callbacks:OrderSummaryCallbacks, private val state:OrderSummaryUiState):()->Unit{
    /**
     * Throws NullPointerException if orderInfo is null.
     */
    override fun invoke(){ callbacks.merchantPromoContentClickedCallback(state.orderInfo!!.merchant.name, state.orderInfo!!.merchant.id, state.orderInfo!!.merchant.brandedContentImageLinkUrl ?: "") } }
