package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.MerchantStoreV2NavGraphDirections.ToMerchantStoreV2NavGraph
import com.soltezo.app.core.model.Event
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference called with no arguments. The receiver must be an OrderSummaryViewModel, or the
 * cast in invoke throws.
 */
class OrderSummaryMerchantStoreCallback(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function0<Unit> {
    override fun invoke() {
        val model = receiver as OrderSummaryViewModel

        // A missing merchant or merchant id means no navigation happens.
        model.currentMerchant?.id?.let { id: String ->
            // Merchants with the "cmerch_" prefix have no store page
            if (!id.startsWith(prefix = "cmerch_")) {
                model._navigation.postValue(
                    value = Event(
                        value = ToMerchantStoreV2NavGraph(
                            merchantId = id,
                        )
                    )
                )
            }
        }
    }
}
