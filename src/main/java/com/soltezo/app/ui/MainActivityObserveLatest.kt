/*
 * Keeps the analytics inspector panel in step with a boolean flow. Each value attaches the adapter
 * and shows the panel when true, or detaches it and hides the panel when false. collectLatest
 * drops work for a value superseded by a newer one.
 */
package com.soltezo.app.ui

import com.soltezo.app.extensions.gone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun MainActivity.observeLatestInspector(flow: Flow<Boolean>) {
    flow.collectLatest { enabled -> applyAnalyticsInspectorState(enabled) }
}

private fun MainActivity.applyAnalyticsInspectorState(enabled: Boolean) {
    binding.analyticsInspectorLayout.eventsRV.adapter = if (enabled) analyticsInspectorAdapter else null
    binding.analyticsInspectorLayout.root.gone(!enabled)
}
