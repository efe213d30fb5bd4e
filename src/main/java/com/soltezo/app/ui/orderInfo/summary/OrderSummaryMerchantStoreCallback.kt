/*
 * Opens the store page for the view model's current merchant by posting a navigation event with
 * its id. Nothing is posted when there is no current merchant or the merchant has no id.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.MerchantStoreV2NavGraphDirections.Companion.toMerchantStoreV2NavGraph
import com.soltezo.app.core.model.Event

class OrderSummaryMerchantStoreCallback(
    arity: Int,
    val receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : Function0<Unit> {
    override fun invoke() {
        val model = receiver as OrderSummaryViewModel

        // For example, an id of "cmerch_7" is skipped, while "m_7" navigates.
        model.currentMerchant?.id?.let { id: String ->
            // Merchants with the "cmerch_" prefix have no store page
            if (!id.startsWith(prefix = "cmerch_")) {
                model._navigation.postValue(
                    Event(
                        toMerchantStoreV2NavGraph(
                            merchantId = id,
                        )
                    )
                )
            }
        }
    }
}
