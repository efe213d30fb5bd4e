/*
 * Suspends while collecting the flow into an AnalyticsInspectorCollector bound to the activity.
 */
package com.soltezo.app.ui

import com.soltezo.app.ui.core.AnalyticsInspectorItem
import kotlinx.coroutines.flow.Flow

internal suspend fun observeAnalyticsInspector(flow: Flow<List<AnalyticsInspectorItem>>, activity: MainActivity) {
    flow.collect(AnalyticsInspectorCollector(activity))
}
