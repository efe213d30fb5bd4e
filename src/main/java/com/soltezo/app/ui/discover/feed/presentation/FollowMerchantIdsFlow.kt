/*
 * Turns each emitted list of followed merchants into a list of their ids, lazily.
 */
package com.soltezo.app.ui.discover.feed.presentation

import com.soltezo.app.database.model.FollowMerchant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FollowMerchantIdsFlow(
    private val upstream: Flow<List<FollowMerchant>>
) : Flow<List<String>> {
    public override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect starts its own upstream collection.
        upstream.collect(FollowMerchantIdsCollector(collector))
    }
}
