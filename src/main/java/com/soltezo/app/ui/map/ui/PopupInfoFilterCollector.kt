/*
 * Wraps a downstream collector and forwards only popup info whose isVisible flag is true; other
 * values are dropped without any signal.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that filters out any invisible popup info.
 */
class PopupInfoFilterCollector(
    private val collector: FlowCollector<DisconnectedAccountPopupInfo>,
) : FlowCollector<DisconnectedAccountPopupInfo> {
    override suspend fun emit(value: DisconnectedAccountPopupInfo) {
        if (value.isVisible) {
            collector.emit(value)
        }
    }
}
