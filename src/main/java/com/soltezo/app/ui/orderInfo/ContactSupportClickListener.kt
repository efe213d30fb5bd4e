/*
 * Handles the contact support button in the thumbs down popup: it records the tap with the
 * merchant name and order id, then pushes a navigation event that opens the web graph on a fixed
 * help page, titled with the localized contact support string.
 */
package com.soltezo.app.ui.orderInfo

import android.view.View
import com.soltezo.app.R
import com.soltezo.app.WebNavGraphDirections
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.model.Event

/**
 * Click handler for contact support thumbs down popup button.
 *
 * @param menuFragment the fragment handling this kebab menu.
 */
internal class ContactSupportClickListener(private val menuFragment: OrderMenuFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(menuFragment.orderInfoViewModel) {
            val title = menuFragment.getString(R.string.contact_support)
            val orderVideoUrl = "https://help.example/hc/en-us"

            // A missing order id is tracked as an empty string, so the event is still sent.
            monitoring.trackThumbsDownContactSupportTapped(
                merchantName = merchantName,
                orderId = orderId.value ?: ""
            )

            // Uses setValue, so this must run on the main thread; the destination is wrapped in
            // Event before going to the view model's navigation stream.
            _navigation.setValue(Event(
                WebNavGraphDirections.toWebNavGraph(
                    url = orderVideoUrl,
                    title = title,
                    screenViewedEvent = ScreenViewed.WEB
                ),
            ))
        }
    }
}
