/*
 * Navigates to the email connection graph with EMPTY_ORDER_HISTORY as the source. Because it sets
 * value directly, it must be called on the main thread.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.model.Event
import com.soltezo.app.inject.HelperModule

private val OrderHistoryViewModel.showEmptyViewAction: () -> Unit
    get() = {
        _navigation.value = Event(
            HelperModule.actionToEmailConnectionNavGraph(
                ConnectionSource.EMPTY_ORDER_HISTORY,
                ""
            )
        )
    }
