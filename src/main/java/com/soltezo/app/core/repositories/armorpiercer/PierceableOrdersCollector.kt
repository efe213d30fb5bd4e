package com.soltezo.app.core.repositories.armorpiercer

import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.database.model.OrderInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * An internal custom collector which filters pierceable OrderInfo's and
 * emits the result to the downstream.
 */
internal class PierceableOrdersCollector(
    private val downstream: FlowCollector<List<OrderInfo>>,
    private val repository: DefaultArmorPiercerRepository,
    private val source: ArmorPiercerOperationSource,
) : FlowCollector<List<OrderInfo>> {
    /**
     * An empty filtered list is still emitted. The time checks use the clock at emit time, so the
     * same upstream list can filter differently later.
     */
    override suspend fun emit(value: List<OrderInfo>) {
        // Filter and emit
        value.filter {
            repository.isPierceable(it, source)
        }.let { downstream.emit(it) }
    }
}
