package com.soltezo.app.ui.map.ordertracker.ui

import kotlinx.coroutines.flow.filterNotNull

/**
 * Watches the session's user flow and routes each non-null User emission into
 * [ConnectedEmailsCollector].
 *
 * Extracted from OrderTrackingBottomSheetViewModel.
 */
internal class ConnectedEmailsWatcher(private val model: OrderTrackingBottomSheetViewModel) {
    suspend operator fun invoke() {
        // collect only returns if the flow completes; null users are skipped.
        model.sessionManager.userFlow.filterNotNull().collect(ConnectedEmailsCollector(model))
    }
}
