/*
 * Sets the fetcher's state to NOT_AVAILABLE when a null value arrives; non-null values are ignored
 * and nothing is passed on.
 */
package com.soltezo.app.ui.map.domain.mapContent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.soltezo.app.ui.mapv2.domain.MapContentFetcher

class MapContentStateCollector<T>(
    private val fetcher: MapContentFetcher,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value == null) {
            fetcher._state.update { MapContentFetcher.State.NOT_AVAILABLE }
        }
    }
}
