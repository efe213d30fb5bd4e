/*
 * Collecting a flow with this object runs every upstream step while each MapApiData it emits is
 * dropped.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.data.MapApiData
import kotlinx.coroutines.flow.FlowCollector

internal object MapViewModelCollector : FlowCollector<MapApiData> {
    override suspend fun emit(value: MapApiData) {
        // Emitted values are ignored
    }
}
