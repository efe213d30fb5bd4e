/*
 * Backs a discover search screen in which typing and submitting drive separate flows. queryChanged
 * debounces input and posts term suggestions. search sets the paged product query and fetches a
 * response, and whether that response has merchants, only results or nothing decides which
 * LiveData are posted. The product list is rebuilt by switchMap on each _query value, and its data
 * source factory gets a setter for the same event data that search fills and logSearchResultEvent
 * reports. Work runs on the io dispatcher, so every update uses postValue.
 */
package com.soltezo.app.ui.discover

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.discover.repositories.model.DiscoverSearchMerchant
import com.soltezo.app.discover.repositories.model.DiscoverSearchResultEventData
import com.soltezo.app.ui.discover.search.MerchantDisplay
import com.soltezo.app.ui.discover.search.MerchantDisplayModel
import com.soltezo.app.ui.discover.search.MerchantHeader
import com.soltezo.app.ui.discover.search.MerchantShowMore
import com.soltezo.app.ui.discover.search.SearchDiscoverProductDataSourceFactory
import com.soltezo.app.ui.discover.search.SearchProductSection
import com.soltezo.app.ui.discover.search.SearchSuggestionDisplay

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverSearchViewModel @Inject constructor(
    val discoveryRepository: DiscoverRepository,
    val dispatchers: CoroutineDispatchProvider,
    private val eventManager: EventManager
) : ViewModel() {
    /**
     * Holds the pending suggestion coroutine so the next keystroke can cancel it; only
     * queryChanged assigns it.
     */
    var queryJob: Job? = null

    val _navigateBack = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>> = _navigateBack

    /**
     * Starts VISIBLE; search sets GONE once merchants or results arrive, and no code here sets it
     * back.
     */
    val _keyboardVisibility = MutableLiveData<Int>(View.VISIBLE)
    val keyboardVisibility: LiveData<Int> = _keyboardVisibility

    val _clearSearchButtonVisibility = MutableLiveData<Int>()
    val clearSearchButtonVisibility: LiveData<Int> = _clearSearchButtonVisibility

    val _clearQueryCommand = MutableLiveData<Event<Unit>>()
    val clearQueryCommand: LiveData<Event<Unit>> = _clearQueryCommand

    /**
     * Holds the query that found nothing, with null meaning no empty-result notice; only search's
     * empty branch sets a value, while non-empty suggestions, non-empty search hits and
     * resetSearch clear it.
     */
    private val _noResultsQuery = MutableLiveData<String?>(null)
    val noResultsQuery: LiveData<String?> = _noResultsQuery

    private val _querySuggestions = MutableLiveData<Event<SearchSuggestionDisplay>>()
    val querySuggestions: LiveData<Event<SearchSuggestionDisplay>> = _querySuggestions

    private val _merchants = MutableLiveData<List<MerchantDisplay>>()
    val merchants: LiveData<List<MerchantDisplay>> = _merchants

    private val _connectivityError = MutableLiveData<Event<DataResult<*>>>()
    val connectivityError: LiveData<Event<DataResult<*>>> = _connectivityError

    private val _query = MutableLiveData<String?>()
    /**
     * Every value posted to _query builds a fresh paged list with page size 20, and switchMap
     * drops the previous one; the factory also receives viewModelScope and the event-data setter.
     */
    val products: LiveData<PagedList<SearchProductSection>> = _query.switchMap {
        LivePagedListBuilder(SearchDiscoverProductDataSourceFactory(it, discoveryRepository, dispatchers, viewModelScope, setDiscoverSearchResultEventData), 20).build()
    }

    val _navigateToProductPage = MutableLiveData<Event<String>>()
    val navigateToProductPage: LiveData<Event<String>> = _navigateToProductPage

    val _navigateToMerchantPage = MutableLiveData<Event<String>>()
    val navigateToMerchantPage: LiveData<Event<String>> = _navigateToMerchantPage

    val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> = _navigation

    /**
     * Last merchant list from a successful search; emptied when a search returns only products,
     * returns nothing or is reset.
     */
    var allMerchants: List<DiscoverSearchMerchant> = emptyList()

    /**
     * The setter and resetSearch replace this object, but search edits its query and response
     * fields in place.
     */
    private var discoverSearchResultEventData: DiscoverSearchResultEventData =
        DiscoverSearchResultEventData(null, null)

    /**
     * Handed to the paging factory so loaded pages can overwrite the data that
     * logSearchResultEvent reads.
     */
    val setDiscoverSearchResultEventData = { eventData: DiscoverSearchResultEventData ->
        discoverSearchResultEventData = eventData
    }

    fun logSearchResultEvent(selectedMerchantIndex: Int, sessionId: String?,
                             flow: String?, prevScreen: String?) {
        // Null strings become "", and a missing response yields page "null" because toString is
        // called on a nullable; with no response both id lists are empty ArrayLists.
        eventManager.track(
            TrackEvent.DiscoverSearchResult(
                discoverSearchResultEventData.query ?: "",
                discoverSearchResultEventData.response?.page.toString(),
                sessionId ?: "",
                selectedMerchantIndex.toString(),
                flow ?: "",
                ArrayList(discoverSearchResultEventData.response?.results?.map { it.id } ?: listOf()),
                ArrayList(discoverSearchResultEventData.response?.merchants?.map { it.id } ?: listOf()),
                prevScreen ?: ""
            )
        )
    }

    fun postMerchantData(merchants: List<DiscoverSearchMerchant>, showAllSearchResults : Boolean) {
        val newMerchants : MutableList<MerchantDisplay> =
            merchants.mapTo(mutableListOf()) { merchant ->
                MerchantDisplayModel(
                    id = merchant.id,
                    icon = merchant.storeLogo,
                    name = merchant.storeName,
                    subText = merchant.storeDomain
                )
            }
        // The header always sits at index 0, so 3 merchants with showAllSearchResults true give
        // header, 3 merchants, show-more: 5 items.
        newMerchants.add(0, MerchantHeader())
        if (showAllSearchResults){
            newMerchants.add(MerchantShowMore())
        }
        _merchants.postValue(newMerchants)
    }

    /**
     * The null query also rebuilds the paged product list through switchMap.
     */
    fun resetSearch() {
        discoverSearchResultEventData = DiscoverSearchResultEventData(null, null)
        allMerchants = emptyList()
        _merchants.postValue(emptyList())
        _query.postValue(null)
        _querySuggestions.postValue(Event(SearchSuggestionDisplay(suggestions = emptyList(), visibile = false)))
        _noResultsQuery.postValue(null)
    }

    fun queryChanged(query: String) {
        // Cancelling the previous job before its 400 ms delay ends means only the last keystroke
        // in a burst reaches the repository.
        queryJob?.cancel()
        queryJob = viewModelScope.launch(dispatchers.io) {
            // debounce typing before fetching suggestions
            delay(400L)
            val suggestions = discoveryRepository.getSearchTermSuggestions(query)
            // Failures post nothing, so the last suggestions stay shown.
            if (suggestions is DataResult.Success) {
                val list = suggestions.value.results ?: emptyList()
                if (list.isNotEmpty()) {
                    // An empty list leaves any standing no-results query in place.
                    _noResultsQuery.postValue(null)
                }
                val display = SearchSuggestionDisplay(suggestions = list, visibile = list.isNotEmpty())
                _querySuggestions.postValue(Event(display))
            }
        }
    }

    fun search(query: String) {
        viewModelScope.launch(dispatchers.io) {
            // Posted before the request, so paged products load alongside the merchant search.
            _query.postValue(query)
            when (val response = discoveryRepository.search(query)) {
                is DataResult.Success -> {
                    with(discoverSearchResultEventData) {
                        this.query = query
                        this.response = response.value
                    }
                    // Merchants take priority: a response with 2 merchants and 10 results posts
                    // header plus 2 merchants, and the products still come through the paged list.
                    if (response.value.merchants?.isNotEmpty() == true) {
                        _noResultsQuery.postValue(null)
                        response.value.merchants?.let {
                            allMerchants = it
                            postMerchantData(allMerchants, false)
                        }
                        _keyboardVisibility.postValue(View.GONE)
                    } else if (response.value.results?.isNotEmpty() == true) {
                        // Products only: stale merchants are cleared so the merchant section
                        // hides.
                        _noResultsQuery.postValue(null)
                        allMerchants = emptyList()
                        _merchants.postValue(emptyList())
                        _keyboardVisibility.postValue(View.GONE)
                    } else {
                        // resetSearch posts null to the no-results query first, and the next post
                        // supplies the query, so the notice survives the reset.
                        resetSearch()
                        _noResultsQuery.postValue(query)
                    }
                }
                else -> {
                    // Connectivity errors are posted as a one-shot event without resetting, so
                    // earlier results remain.
                    if(response.isConnectivityError){
                        _connectivityError.postValue(Event(response))
                    } else{
                        // Only failures not flagged generic show their message before the reset.
                        if(response is DataResult.Failure && !response.isGenericError) response.showErrorMessage(false)
                        resetSearch()
                    }
                }
            }
        }
    }
}
