/*
 * Handles the Amazon sign-in call to action on the order summary. invoke casts the held receiver
 * to OrderSummaryViewModel and posts a navigation event into the armor piercer graph for the given
 * order, with email set to null and order details as the origin. Only after posting the navigation
 * does it record the tap.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.AmazonSignInCTATappedLocationValues
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.armorPiercer.ArmorPiercerFragmentDirections

/**
 * Function reference on an OrderSummaryViewModel receiver for the Amazon sign-in call to action.
 * orderId is passed unchanged as the first argument of the destination.
 */
@Suppress("ClassName")
class OrderSummaryAmazonSignInCallback(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(orderId: kotlin.String) {
        // The cast throws if the receiver is null or is any type other than OrderSummaryViewModel.
        val viewModel = receiver as OrderSummaryViewModel
        viewModel._navigation.postValue(
            Event(
                ArmorPiercerFragmentDirections.toArmorPiercerNavGraph(
                    orderId = orderId,
                    email = null,
                    openedFrom = CustomOpenedFromValues.ORDER_DETAILS,
                ),
            ),
        )
        // The tap location is fixed to the Amazon hero card, whichever view invoked this callback.
        viewModel.eventManager.track(
            TrackEvent.AmazonSignInCTA(AmazonSignInCTATappedLocationValues.ORDER_SUMMARY_AMAZON_HERO_CARD),
        )
    }
}
