/*
 * Loads one discover page by its path and exposes the content, loading, error and one-shot
 * navigation signals as LiveData for a screen. onRefresh fetches the page on the io dispatcher,
 * then posts new content, an error flag, a connectivity event or a navigate-back event. Raw page
 * content feeds two derived streams: a copy that stamps the page's authenticated flag onto story
 * stacks, and a paging flow, rebuilt on each new page, for a trailing two-column mosaic container.
 * The action handler routes taps, navigation, share sheets, location requests and loading changes
 * back into the same LiveData fields.
 */
package com.soltezo.app.ui.discover.page.presentation

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.database.model.FollowMerchant
import com.soltezo.app.discover.repositories.DiscoverFollowRepository
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.discover.repositories.model.DiscoverActionV2
import com.soltezo.app.discover.repositories.model.DiscoverAnalyticV2
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverPageV2
import com.soltezo.app.discover.repositories.model.DiscoverShareLinkResponse
import com.soltezo.app.discover.repositories.model.DiscoverStoriesStackItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.ui.discover.DiscoverActionHandler
import com.soltezo.app.ui.discover.DiscoverContainerPagingSource
import com.soltezo.app.ui.discover.helpers.DiscoverShareViewHelper
import com.soltezo.app.ui.discover.monitoring.DiscoverMonitoring
import com.soltezo.app.ui.discover.monitoring.DiscoverMonitoringImpl
import com.soltezo.app.ui.loveDialog.LoveDialogManager
import com.soltezo.app.util.StringResourceHolder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hilt supplies every dependency; the monitoring implementation arrives as its concrete type and
 * is re-exposed below only through its interface.
 */
@HiltViewModel
class DiscoverPageViewModel @Inject constructor(
    private val discoveryRepository: DiscoverRepository,
    discoverFollowRepository: DiscoverFollowRepository,
    val locationRepository: LocationRepository,
    val dispatchers: CoroutineDispatchProvider,
    discoverShareViewHelper: DiscoverShareViewHelper,
    val loadingIndicator: LoadingIndicator,
    monitoring: DiscoverMonitoringImpl,
    val loveDialogManager: LoveDialogManager
) : ViewModel() {
    val monitoring: DiscoverMonitoring = monitoring

    /**
     * Each callback writes its backing field with postValue, so the handler may call it from any
     * thread; feed-page navigation and toasts are ignored on this screen.
     */
    val discoverActionHandler =
        DiscoverActionHandler(
            eventManager = ::onItemTapped,
            viewModelScope = viewModelScope,
            dispatchers = dispatchers,
            discoverShareViewHelper = discoverShareViewHelper,
            discoverRepository = discoveryRepository,
            discoverFollowRepository = discoverFollowRepository,
            navigate = { directions: NavDirections -> _navigation.postValue(Event(directions)) },
            navigateToFeedPage = { },
            getLocation = { _requestLocation.postValue(Event(Unit)) },
            showShareSheet = { shareData: Pair<DiscoverShareLinkResponse, String> ->
                _showShareSheet.postValue(Event(shareData))
            },
            showConnectivityError = { _connectivityError.postValue(Event(it)) },
            setIsLoading = { _isLoading.postValue(it) },
            showToast = { _: StringResourceHolder -> }
        )

    // region navigation
    val _navigateBack = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>>
        get() = _navigateBack
    // endregion

    // region loading/error states
    val _isLoading = MutableLiveData<Boolean>()
    /**
     * onRefresh sets this directly when a pull-to-refresh starts; the handler and the end of every
     * fetch set it through postValue.
     */
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Starts false and becomes true once the first fetch finishes, whatever its outcome.
     */
    private val _initialLoadComplete = MutableLiveData(false)
    val initialLoadComplete: LiveData<Boolean> = _initialLoadComplete

    /**
     * Reset to false at the start of every refresh; set true only when a successful fetch returns
     * no items and no page was shown before.
     */
    private val _showError = MutableLiveData<Boolean>()
    val showError: LiveData<Boolean> = _showError

    /**
     * Carries the failed result itself, so the observer can inspect it.
     */
    val _connectivityError = MutableLiveData<Event<DataResult<*>>>()
    val connectivityError: LiveData<Event<DataResult<*>>> get() = _connectivityError
    // endregion

    // region data
    val followedMerchants: Flow<List<FollowMerchant>> =
        discoverFollowRepository.db.discoverFollowingDao().getAllMerchantsFlow()

    /**
     * Written only with non-empty successful fetches and by updateLocationState's repost; both
     * derived streams below observe it.
     */
    val _pageContent = MutableLiveData<DiscoverPageV2>()
    /**
     * Example: a page with supportedItems [story stack, container] and authenticated true yields
     * the stack copied with authenticated true and the container unchanged. The emitted page's
     * items are rebuilt from supportedItems, so entries outside that list do not appear.
     */
    val pageContent: LiveData<DiscoverPageV2> = _pageContent.map { pageContent ->
        val updatedItems = pageContent.supportedItems.map { item ->
            if (item is DiscoverStoriesStackItemV2) {
                item.copy(authenticated = pageContent.authenticated)
            } else {
                item
            }
        }
        pageContent.copy(items = updatedItems)
    }

    /**
     * A new Pager is built on every emission of the raw page, including reposts. last() depends on
     * onRefresh posting only pages with at least one supported item.
     */
    val containerPagedItems = _pageContent.switchMap { pageContent ->
        val container: DiscoverItemV2 = pageContent.supportedItems.last()
        // Only a two-column mosaic container at the end of the page is paged
        val containerItem = (container as? DiscoverContainerItemV2)
            ?.takeIf { it.style == DiscoverStyle.TWO_COL_VERT_MOSAIC }
        // When the last item is not a two-column mosaic container, the paging source gets null as
        // its initial container. Pages hold 20 items, and the next load starts once access comes
        // within 10 items of the loaded end.
        Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 10
            ),
            pagingSourceFactory = {
                DiscoverContainerPagingSource(
                    repository = discoveryRepository,
                    dispatchers = dispatchers,
                    scope = viewModelScope,
                    initialContainer = containerItem
                )
            }
        ).flow.asLiveData().cachedIn(viewModelScope)
    }
    // endregion -- data

    val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> = _navigation

    val _requestLocation = MutableLiveData<Event<Unit>>()
    val requestLocation: LiveData<Event<Unit>> get() = _requestLocation

    private val _isLoadingLocation = MutableLiveData(false)
    val isLoadingLocation: LiveData<Boolean> get() = _isLoadingLocation

    private val _showShareSheet = MutableLiveData<Event<Pair<DiscoverShareLinkResponse, String>>>()
    val showShareSheet: LiveData<Event<Pair<DiscoverShareLinkResponse, String>>> get() = _showShareSheet

    /**
     * Identifies the page that getDiscoverPageV2 fetches; set it before calling onRefresh.
     */
    var path: String = ""
    var lastSelectedAction: DiscoverActionV2? = null

    /**
     * Must be called on the main thread, because its first steps assign LiveData values directly.
     */
    fun onRefresh(showPullToRefreshSpinner: Boolean) {
        // We don't need to show the error screen unless data fetch fails
        _showError.value = false
        if (showPullToRefreshSpinner) _isLoading.value = true

        viewModelScope.launch(dispatchers.io) {
            val result = discoveryRepository.getDiscoverPageV2(path)
            // Loading UI is cleared before the branch, so every outcome ends the spinner and marks
            // the initial load complete.
            loadingIndicator.hide()
            _initialLoadComplete.postValue(true)
            _isLoading.postValue(false)
            when (result) {
                is DataResult.Success -> {
                    // An empty page shows the error state only if nothing was loaded before
                    if (result.value.supportedItems.isEmpty()) {
                        // Example: an empty first load shows the error screen, while an empty
                        // refresh after content posts false and keeps the old page visible.
                        _showError.postValue(_pageContent.value == null)
                    } else {
                        _pageContent.postValue(result.value)
                    }
                }
                else -> {
                    when {
                        // Checked before the Failure case, so a connectivity failure never closes
                        // the page.
                        result.isConnectivityError -> {
                            // Report only on pull-to-refresh or when nothing was loaded yet
                            if (showPullToRefreshSpinner || _pageContent.value == null)
                                _connectivityError.postValue(Event(result))
                        }
                        result is DataResult.Failure -> {
                            // A failure that is not generic shows its own message without a
                            // dialog. After that, and for any other non-success result, the page
                            // closes.
                            if (!result.isGenericError) {
                                result.showErrorMessage(showDialog = false)
                            }
                            _navigateBack.postValue(Event(Unit))
                        }
                        else -> _navigateBack.postValue(Event(Unit))
                    }
                }
            }
        }
    }

    /**
     * Reposts the current mapped page into the raw field, so both derived streams emit again and
     * the Pager is rebuilt.
     */
    fun updateLocationState(isLoading: Boolean) {
        _isLoadingLocation.postValue(isLoading)
        _pageContent.postValue(pageContent.value)
    }

    /**
     * Forwards tap analytics to monitoring unchanged, including null.
     */
    private fun onItemTapped(analytic: DiscoverAnalyticV2?) {
        monitoring.trackItemTapped(analytic)
    }
}
