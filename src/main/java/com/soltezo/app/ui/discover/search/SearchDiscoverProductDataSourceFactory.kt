/*
 * Hands Paging a new SearchDiscoverProductDataSource each time one is requested, built from the
 * same stored query, repository, dispatchers, scope and update callback. A replacement source,
 * such as one created after invalidation, therefore searches the same query and starts its own
 * page count.
 */
package com.soltezo.app.ui.discover.search

import kotlinx.coroutines.CoroutineScope
import androidx.paging.DataSource

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.discover.repositories.model.DiscoverSearchResultEventData

/** Factory for providing the paginated data source for the discover search products. */
class SearchDiscoverProductDataSourceFactory(
    private val queryChannel: String?,
    private val repository: DiscoverRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val scope: CoroutineScope,
    private val updateDiscoverSearchResultEventData: (DiscoverSearchResultEventData) -> Unit
) : DataSource.Factory<String, SearchProductSection>() {

    override fun create(): DataSource<String, SearchProductSection> = SearchDiscoverProductDataSource(
        queryChannel,
        repository,
        dispatchers,
        scope,
        updateDiscoverSearchResultEventData
    )
}
