/*
 * Pages discover search results for one fixed query into a list of sections: the first page starts
 * with a header entry followed by mapped products, and later pages append more mapped products.
 * Both loads run on the io dispatcher inside the given scope. Each page is tagged with a running
 * page number kept in pagesLoaded and reported through the update callback before its items go to
 * Paging. When a failure is not generic, an error message is shown, and the Paging callback is not
 * called.
 */
package com.soltezo.app.ui.discover.search

import androidx.paging.PageKeyedDataSource

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.DiscoverProduct
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.discover.repositories.model.DiscoverSearchResultEventData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchDiscoverProductDataSource(
    private val query: String?,
    private val repository: DiscoverRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val scope: CoroutineScope,
    private val updateDiscoverSearchResultEventData: (DiscoverSearchResultEventData) -> Unit
) : PageKeyedDataSource<String, SearchProductSection>() {

    /**
     * Reset to 1 on each initial load and pre-incremented on each loadAfter, so the second page is
     * tagged 2 and the third 3.
     */
    private var pagesLoaded = 1

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, SearchProductSection>
    ) {
        scope.launch(dispatchers.io) {
            if (query == null)
                // A missing query finishes with an empty list and no keys, so Paging asks for no
                // further pages.
                return@launch callback.onResult(emptyList(), null, null)

            when (val result = repository.discoverSearch(query)) {
                is DataResult.Success -> {
                    pagesLoaded = 1
                    val page = result.value.apply { page = 1 }
                    updateDiscoverSearchResultEventData(DiscoverSearchResultEventData(query, page))
                    page.results?.let { results ->
                        val list = mapResults(results).toMutableList<SearchProductSection>()
                        // The header is inserted only here, so it appears once at the top.
                        list.add(0, SearchProductHeader())
                        // The previous key is null because loadBefore does nothing; if page.next
                        // is null, Paging never calls loadAfter.
                        callback.onResult(list, null, page.next)
                    }
                }
                is DataResult.Failure -> if(!result.isGenericError) result.showErrorMessage(false)
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, SearchProductSection>
    ) {
        // Ignore for this implementation.
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<String, SearchProductSection>
    ) {
        scope.launch(dispatchers.io) {
            when (val result = repository.discoverSearchNextPage(params.key)) {
                is DataResult.Success -> {
                    // The increment happens before assignment, so the first appended page is
                    // tagged 2.
                    val page = result.value.apply { page = ++pagesLoaded }
                    updateDiscoverSearchResultEventData(DiscoverSearchResultEventData(query, page))
                    page.results?.let { results ->
                        callback.onResult(mapResults(results), page.next)
                    }
                }
                is DataResult.Failure -> if(!result.isGenericError) result.showErrorMessage(false)
            }
        }
    }

    /**
     * Each product becomes a ProductDisplay; its image is the first image record, or null when
     * there are no records.
     */
    private fun mapResults(products: List<DiscoverProduct>) = products.map { product ->
        product.run {
            ProductDisplay(
                id = id,
                image = images?.records?.firstOrNull(),
                name = name,
                storeName = storeName,
                merchantId = merchantId,
                price = price,
                compareAtPrice = compareAtPrice,
                storeLogo = storeLogo
            )
        }
    }
}
