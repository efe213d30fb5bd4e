/*
 * View handler passing the merchant's branded image link (empty when null), then name and id, to
 * the promo-viewed callback.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

class MerchantPromoViewedLambda(private val callbacks:OrderSummaryCallbacks, private val state:OrderSummaryUiState):()->Unit{
    /**
     * orderInfo must be non-null, or this throws.
     */
    override fun invoke(){ callbacks.merchantPromoContentViewedCallback(state.orderInfo!!.merchant.brandedContentImageLinkUrl ?: "",
        state.orderInfo!!.merchant.name,state.orderInfo!!.merchant.id) } }
