package com.soltezo.app.ui.orderInfo

import android.view.View
import com.soltezo.app.analytics.events.OrderShareLocation
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event

/**
 * Handler for share order button on order menu.
 *
 * Tracks the start of the order share and posts the order id and merchant name
 * to the share view model, which leads the fragment to the custom share sheet.
 *
 * @param menuFragment the fragment handling this kebab menu.
 */
internal class ShareOrderClickListener(private val menuFragment: OrderMenuFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(menuFragment.shareOrderViewModel) {
            val merchantName: String = menuFragment.args.merchantName
            val orderId: String = menuFragment.args.orderId

            // The merchant name is stored on the view model as well as being sent in the event.
            this.merchantName = merchantName

            eventManager.track(TrackEvent.OrderShareStarted(
                merchant = merchantName,
                location = OrderShareLocation.ORDER_CARD
            ))

            // The pair is (orderId, merchantName), the order in which OrderMenuFragmentCallback
            // destructures it.
            _goToCustomShareSheet.postValue(Event(Pair(orderId, merchantName)))
        }
    }
}
