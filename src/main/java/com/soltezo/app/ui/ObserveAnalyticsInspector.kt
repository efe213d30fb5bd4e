package com.soltezo.app.ui

import kotlinx.coroutines.flow.Flow

/**
 * Suspends while collecting; each emitted list refreshes the inspector adapter.
 */
internal suspend fun observeAnalyticsInspector(flow: Flow<List<*>>, activity: MainActivity) {
    flow.collect(AnalyticsInspectorCollector(activity))
}
