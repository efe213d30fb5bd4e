/*
 * Routes an engage link. Blank urls are dropped, Amazon links are emitted to the view model's
 * Amazon flow, and all others open the web nav graph with an empty second argument.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.WebFragmentDirections

class OrderHistoryEngageUrlCallback(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function2<String, Boolean, Unit> {
    override fun invoke(
        url: String,
        isAmazon: Boolean
    ) {
        val model = receiver as com.soltezo.app.ui.orderHistory.OrderHistoryViewModel
        // isBlank also rejects whitespace-only urls such as " ", not just "".
        if (!url.isBlank()) {
            if (isAmazon) {
                model._navigateToAmazon.tryEmit(url)
            } else {
                model._navigation.postValue(Event(WebFragmentDirections.toWebNavGraph(url, "")))
            }
        }
    }
}
