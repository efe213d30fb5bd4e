/*
 * Lists warning kinds, each tied to a string resource for its title; both cancellation kinds share
 * one title.
 */
package com.soltezo.app.tracker.model

import androidx.annotation.StringRes
import com.soltezo.app.R

enum class WarningAlert(
    @StringRes val title: Int
) {
    ORDER_CANCELED_BY_MERCHANT(R.string.cancelled_order),
    ORDER_CANCELED_BY_EMAIL(R.string.cancelled_order),
    TRACKING_HIDDEN(R.string.tracking_hidden),
    INVALID_TRACKING(R.string.shipping_status_not_trackable)
}
