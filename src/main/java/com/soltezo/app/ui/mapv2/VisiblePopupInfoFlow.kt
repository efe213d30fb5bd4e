package com.soltezo.app.ui.mapv2

import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits only the visible popup infos of the upstream flow.
 */
class VisiblePopupInfoFlow(private val upstream: Flow<DisconnectedAccountPopupInfo>) : Flow<DisconnectedAccountPopupInfo> {
    override suspend fun collect(collector: FlowCollector<DisconnectedAccountPopupInfo>) {
        // Each collect starts a fresh upstream collection with its own filtering collector.
        upstream.collect(VisiblePopupInfoCollector(collector))
    }
}
