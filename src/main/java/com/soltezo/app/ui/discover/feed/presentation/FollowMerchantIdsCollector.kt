package com.soltezo.app.ui.discover.feed.presentation

import com.soltezo.app.database.model.FollowMerchant
import kotlinx.coroutines.flow.FlowCollector

/**
 * Order and duplicates are kept, and an empty list is still emitted downstream as an empty list.
 */
class FollowMerchantIdsCollector(
    private val downstream: FlowCollector<List<String>>
) : FlowCollector<List<FollowMerchant>> {
    /**
     * Maps the followed merchants to their ids and passes them downstream.
     * @param value the emitted value from upstream
     */
    public override suspend fun emit(value: List<FollowMerchant>) {
        downstream.emit(value.map { merchant -> merchant.id })
    }
}
