/*
 * Loads a discover page for productPath from the repository and exposes it, a loading flag and
 * navigation events as LiveData. The fragment must assign productPath before calling onRefresh.
 * The two navigation sources are public mutable fields that the fragment writes to directly, and
 * the fragment observes the read-only views of them.
 */
package com.soltezo.app.ui.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.core.model.Event
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.discover.repositories.model.DiscoverPageV2
import com.soltezo.app.discover.repositories.DiscoverRepository
import kotlinx.coroutines.launch

class DiscoverProductDetailViewModel(
    private val discoveryRepository: DiscoverRepository,
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {
    lateinit var productPath: String

    val _navigateBack = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>> = _navigateBack

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _pageContent = MutableLiveData<DiscoverPageV2>()
    val pageContent: LiveData<DiscoverPageV2> = _pageContent

    val _navigateToProductDetailPage = MutableLiveData<Event<String>>()
    val navigateToProductDetailPage: LiveData<Event<String>> = _navigateToProductDetailPage

    fun onRefresh() {
        // Set synchronously, since onRefresh is called from the main thread.
        _isLoading.value = true
        viewModelScope.launch(dispatchers.io) {
            // Any result other than DataResult.Success collapses to null, so a failed load only
            // clears the loading flag.
            val page = (discoveryRepository.getDiscoverPageV2(productPath) as? DataResult.Success)?.value
            // postValue because this runs on the io dispatcher. Loading clears whether or not a
            // page arrived.
            _isLoading.postValue(false)
            // A page with no supported items is not published, so any previously shown content
            // remains.
            if (page != null && page.supportedItems.isNotEmpty()) {
                _pageContent.postValue(page)
            }
        }
    }

}
