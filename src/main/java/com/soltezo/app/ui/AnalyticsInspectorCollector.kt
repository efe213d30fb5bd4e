/*
 * Hands each emitted list of analytics inspector items to the activity's adapter, then scrolls the
 * events list to its top.
 */
package com.soltezo.app.ui

import com.soltezo.app.ui.core.AnalyticsInspectorItem
import kotlinx.coroutines.flow.FlowCollector

internal class AnalyticsInspectorCollector(
    private val activity: MainActivity
) : FlowCollector<List<AnalyticsInspectorItem>> {

    override suspend fun emit(value: List<AnalyticsInspectorItem>) {
        activity.analyticsInspectorAdapter.submitList(value)
        // Runs on every emission, even when the list is unchanged.
        activity.binding.analyticsInspectorLayout.eventsRV.smoothScrollToPosition(0)
    }
}
