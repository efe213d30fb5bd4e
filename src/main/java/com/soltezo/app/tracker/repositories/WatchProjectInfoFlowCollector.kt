/*
 * Unwraps each ProjectInfoWrapper from a database stream and forwards its project downstream,
 * passing null on when the incoming value is null.
 */
package com.soltezo.app.tracker.repositories

import com.soltezo.app.database.model.ProjectInfo
import com.soltezo.app.database.model.ProjectInfoWrapper
import kotlinx.coroutines.flow.FlowCollector

class WatchProjectInfoFlowCollector<T>(
    private val downstream: FlowCollector<ProjectInfo?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as ProjectInfoWrapper?)?.project)
    }
}
