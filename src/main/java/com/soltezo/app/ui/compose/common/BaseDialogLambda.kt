/*
 * Serves as one Function0 class for two jobs, chosen by classId. Id 0 runs a CdsPopupButton's
 * callback, and any other id builds an analytics property map from an order-search "show more"
 * event.
 */
package com.soltezo.app.ui.compose.common

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.extensions.data.CdsPopupButton

class BaseDialogLambda(
    private val classId: Int, private val value: Any,
) : Function0<Any> {

    override fun invoke(): Any = when (classId) {
        // The callback's return value is discarded and Unit is returned, so both branches satisfy
        // the Any return type.
        0 -> (value as CdsPopupButton).callback.invoke().let { Unit }
        else ->
            hashMapOf(
                "screen_name" to "Order Search",
                "screen_type" to "Screen"
            ).apply {
                // For any non-zero id, value must be that event type or the cast throws
                // ClassCastException. For example, searchTerm "pizza" with timesTapped 3 yields
                // four entries, with times_tapped "3".
                put(
                    "search_term",
                    (value as TrackEvent.TrackOrderSearchShowMoreButtonTapped).searchTerm
                )
                put(
                    "times_tapped",
                    value.timesTapped.toString()
                )
            }
    }
}
