package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.OrderSummaryNavGraphDirections.ToFullScreenProductImageDialogFragment
import com.soltezo.app.core.model.Event
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference where p1 is the image URL and p2 is an optional analytics screen name.
 */
class OrderSummaryProductImageCallback(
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
), Function2<String, String?, Unit> {
    override fun invoke(p1: String, p2: String?) {
        val model = receiver as OrderSummaryViewModel

        // Sets the value directly instead of posting it, so this must run on the main thread.
        model._navigation.value = Event(
            value = ToFullScreenProductImageDialogFragment(
                imageUrl = p1,
                analyticsScreenName = p2,
            )
        )
    }
}
