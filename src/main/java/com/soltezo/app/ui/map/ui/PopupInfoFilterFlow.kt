/*
 * Filters a popup info flow lazily: nothing runs until collect is called, and each call collects
 * the source anew through a PopupInfoFilterCollector wrapping the caller's collector.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that filters out any invisible popup info.
 */
class PopupInfoFilterFlow(
    private val source: Flow<DisconnectedAccountPopupInfo>,
) : Flow<DisconnectedAccountPopupInfo> {
    override suspend fun collect(collector: FlowCollector<DisconnectedAccountPopupInfo>) {
        source.collect(PopupInfoFilterCollector(collector))
    }
}
