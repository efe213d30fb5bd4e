/*
 * Cold flow: each collect subscribes to the upstream order stream and wraps the downstream
 * collector in PierceableOrdersCollector, so every emitted list is filtered by the repository's
 * isPierceable for the given source.
 */
package com.soltezo.app.core.repositories.armorpiercer

import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.database.model.OrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PierceableOrdersFlow(
    private val upstream: Flow<List<OrderInfo>>,
    private val repository: DefaultArmorPiercerRepository,
    private val source: ArmorPiercerOperationSource,
) : Flow<List<OrderInfo>> {
    override suspend fun collect(collector: FlowCollector<List<OrderInfo>>) {
        upstream.collect(PierceableOrdersCollector(collector, repository, source))
    }
}
