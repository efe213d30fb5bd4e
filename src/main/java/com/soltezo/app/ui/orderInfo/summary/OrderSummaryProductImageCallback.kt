/*
 * Opens the full-screen product image dialog for an image URL and an optional content description
 * by handing the navigation event straight to the view model.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.OrderSummaryNavGraphDirections.ToFullScreenProductImageDialogFragment
import com.soltezo.app.core.model.Event

/**
 * Bound reference taking the image URL and an optional analytics screen name.
 */
class OrderSummaryProductImageCallback(
    arity: Int,
    val receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : Function2<String, String?, Unit> {
    override fun invoke(imageUrl: String, imageContentDescription: String?) {
        val model = receiver as OrderSummaryViewModel

        // Assigning value is synchronous and must happen on the main thread, unlike the postValue
        // used by the sibling callbacks.
        model._navigation.value = Event(
            ToFullScreenProductImageDialogFragment(
                imageUrl = imageUrl,
                imageContentDescription = imageContentDescription,
            )
        )
    }
}
