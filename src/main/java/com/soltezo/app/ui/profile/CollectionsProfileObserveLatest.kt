/*
 * Builds one data collector for the fragment and adapter, then passes it each profile snapshot
 * from the flow through collectLatest until the calling coroutine is cancelled.
 */
package com.soltezo.app.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class CollectionsProfileObserveLatest(
    private val flow: Flow<CollectionsProfileData>,
    private val fragment: CollectionsProfileFragment,
    private val adapter: CollectionProfileAdapter,
) {
    internal suspend fun run() {
        val collector = CollectionsProfileLatestDataCollector(fragment, adapter)
        flow.collectLatest(collector::collect)
    }
}
