package com.soltezo.app.tracker.repositories

import com.soltezo.app.database.model.CarbonOffsetProject
import kotlinx.coroutines.flow.FlowCollector

class ObserveProjectsFlowCollector<T>(
    private val downstream: FlowCollector<List<CarbonOffsetProject>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing list is passed on as an empty one
        @Suppress("UNCHECKED_CAST")
        val projects = (value as List<CarbonOffsetProject>?) ?: emptyList()
        downstream.emit(projects)
    }
}
