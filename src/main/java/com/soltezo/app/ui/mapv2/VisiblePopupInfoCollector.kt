package com.soltezo.app.ui.mapv2

import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Intermediate collector that filters the source flow, only forwarding visible [DisconnectedAccountPopupInfo] emissions.
 *
 * [value]: Current emitted popup metadata from upstream.
 * [downstream]: Final collector that receives the filtered visible popups.
 */
class VisiblePopupInfoCollector(private val downstream: FlowCollector<DisconnectedAccountPopupInfo>) :
    FlowCollector<DisconnectedAccountPopupInfo> {
    override suspend fun emit(value: DisconnectedAccountPopupInfo) {
        // Hidden popups are dropped, so downstream never sees a popup becoming invisible.
        if (value.isVisible) downstream.emit(value)
    }
}
