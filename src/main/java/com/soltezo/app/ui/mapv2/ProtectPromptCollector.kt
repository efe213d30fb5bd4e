/*
 * Shows the protect-order popup for each non-null OrderInfo emitted: it reports the popup as
 * viewed for the order, then fills the popup's Compose view with ProtectYourOrderContent and makes
 * it visible. Null emissions are ignored.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.R
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

class ProtectPromptCollector(private val fragment: MapV2Fragment) : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        // The cast throws unless each emission is an OrderInfo or null.
        val info = it as OrderInfo?
        info?.let {
            val promptMessage = fragment.getString(R.string.protect_order_for_amount)
            val dismissBtnText = fragment.getString(R.string.no_thanks_protect)
            val viewModel = fragment.mapV2ViewModel
            val orderId = info.order.id
            val orderMerchantId = info.merchant.id
            val orderMerchantName = info.merchant.name
            viewModel.onProtectPromptPopupViewed(orderId)
            // Requires the view binding, because the non-null assertion throws
            // NullPointerException if it is null.
            fragment._binding!!.protectPromptPopup.setContent {
                val info1 = info
                val promptMessage1 = promptMessage
                val dismissBtnText1 = dismissBtnText
                val fragment1 = fragment
                ProtectYourOrderContent(info = info1, protectButtonLabel = promptMessage1, closeButtonLabel = dismissBtnText1, fragment = fragment1)
            }
            fragment._binding!!.protectPromptPopup.visible(true)
        }
    }
}
