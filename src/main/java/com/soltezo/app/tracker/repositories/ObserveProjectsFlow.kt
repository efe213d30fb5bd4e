/*
 * Wraps a flow of nullable project lists so that collectors get non-null lists;
 * ObserveProjectsFlowCollector turns each null upstream value into an empty list.
 */
package com.soltezo.app.tracker.repositories

import com.soltezo.app.database.model.CarbonOffsetProject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveProjectsFlow(
    private val source: Flow<List<CarbonOffsetProject>?>,
) : Flow<List<CarbonOffsetProject>> {
    override suspend fun collect(collector: FlowCollector<List<CarbonOffsetProject>>) {
        source.collect(ObserveProjectsFlowCollector(collector))
    }
}
