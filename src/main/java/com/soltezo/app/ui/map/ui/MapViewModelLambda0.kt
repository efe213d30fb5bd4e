/*
 * A single function object whose classId picks one of two jobs on the view model it holds.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.ui.discover.DiscoverSearchViewModel
import com.soltezo.app.ui.discover.search.SearchDiscoverProductDataSourceFactory

class MapViewModelLambda0(private val model: ViewModel, private val classId: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        // The model must match the classId, or the cast throws ClassCastException. With 0, the
        // value is an EmailProvider and the result is the Boolean from isSupported. Any other id
        // treats the value as a search query string.
        return when (classId) {
            0 -> (model as MapViewModel).getEmailProviderStatus(value as EmailProvider).isSupported()
            else -> {
                // Builds the paged search results for the given query
                val searchModel = model as DiscoverSearchViewModel
                val factory = SearchDiscoverProductDataSourceFactory(
                    value as String,
                    searchModel.discoveryRepository,
                    searchModel.dispatchers,
                    searchModel.viewModelScope,
                    searchModel.setDiscoverSearchResultEventData
                )
                // Each page holds 20 items, and the next page is loaded once the list is within 2
                // items of the end of what has loaded so far.
                val config = PagedList.Config.Builder()
                    .setPrefetchDistance(2)
                    .setPageSize(20)
                    .build()
                // Each call builds a new LiveData of PagedList backed by a new factory for that
                // query.
                LivePagedListBuilder(factory, config).build()
            }
        }
    }
}
