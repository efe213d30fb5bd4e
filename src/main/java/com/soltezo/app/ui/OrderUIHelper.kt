/*
 * Shows a shipping status on a text view. NOT_TRACKABLE hides the view, and any other status shows
 * its title, with null shown as NOT_AVAILABLE.
 */
package com.soltezo.app.ui

import android.view.View
import android.widget.TextView
import com.soltezo.app.extensions.gone
import com.soltezo.app.tracker.model.enums.ShippingStatus

fun setupShippingStatus(textView: TextView, status: ShippingStatus?) {
    val res = textView.resources

    if (status == ShippingStatus.NOT_TRACKABLE) {
        textView.gone(true)
    } else {
        // Restores visibility in case an earlier call on the same view hid it.
        textView.visibility = View.VISIBLE
        textView.text = res.getString((status ?: ShippingStatus.NOT_AVAILABLE).title)
    }
}
