/*
 * Drives a discover story screen: it loads the page at storyPath through the repository and
 * exposes it as LiveData, splitting off a trailing container that has a next page into a paged
 * stream. Action callbacks from DiscoverActionHandler and the results of refreshes and location
 * updates become one-shot Event values or flags for the screen to observe. _pageContent is the
 * single source for both pageContent and containerPagedItems, so every post to it recomputes both.
 * storyPath must be assigned before onRefresh is called.
 */
package com.soltezo.app.ui.discover.story.presentation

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
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.FollowMerchant
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.discover.repositories.DiscoverFollowRepository
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.discover.repositories.model.DiscoverAnalyticV2
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverPageV2
import com.soltezo.app.discover.repositories.model.DiscoverShareLinkResponse
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.location.repositories.model.UserLocation
import com.soltezo.app.ui.discover.DiscoverActionHandler
import com.soltezo.app.ui.discover.DiscoverContainerPagingSource
import com.soltezo.app.ui.discover.helpers.DiscoverShareViewHelper
import com.soltezo.app.ui.discover.monitoring.DiscoverMonitoring
import com.soltezo.app.ui.discover.monitoring.DiscoverMonitoringImpl
import com.soltezo.app.ui.loveDialog.LoveDialogManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class DiscoverStoryViewModel @Inject constructor(
    private val discoveryRepository: DiscoverRepository,
    discoverFollowRepository: DiscoverFollowRepository,
    private val locationRepository: LocationRepository,
    private val dispatchers: CoroutineDispatchProvider,
    discoverShareViewHelper: DiscoverShareViewHelper,
    monitoring: DiscoverMonitoringImpl,
    private val loveDialogManager: LoveDialogManager
) : ViewModel() {

    /**
     * Kept under the DiscoverMonitoring type, so the class calls it only through that interface.
     */
    private val monitoring: DiscoverMonitoring = monitoring

    /**
     * The lambdas read the LiveData fields declared further down only when they are invoked, so
     * they must not run before construction completes. getLocation marks location as loading,
     * which also re-posts the page, before it asks the screen for a location.
     */
    val discoverActionHandler = DiscoverActionHandler(
        eventManager = ::onItemTapped,
        viewModelScope = viewModelScope,
        dispatchers = dispatchers,
        discoverShareViewHelper = discoverShareViewHelper,
        discoverRepository = discoveryRepository,
        discoverFollowRepository = discoverFollowRepository,
        navigate = { _navigation.postValue(Event(it)) },
        navigateToFeedPage = { },
        getLocation = {
            updateLocationState(true)
            _requestLocation.postValue(Event(Unit))
        },
        showShareSheet = { _showShareSheet.postValue(Event(it)) },
        showConnectivityError = { _connectivityError.postValue(Event(it)) },
        setIsLoading = { _isLoading.postValue(it) },
        showToast = { }
    )

    val _navigateBack: MutableLiveData<Event<Unit>> = MutableLiveData()
    val navigateBack: LiveData<Event<Unit>> = _navigateBack

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _showError: MutableLiveData<Boolean> = MutableLiveData()
    val showError: LiveData<Boolean> = _showError

    private val _connectivityError: MutableLiveData<Event<DataResult<*>>> = MutableLiveData()
    val connectivityError: LiveData<Event<DataResult<*>>> = _connectivityError

    /**
     * Written by onRefresh and re-posted by updateLocationState; pageContent and
     * containerPagedItems both derive from it.
     */
    val _pageContent: MutableLiveData<DiscoverPageV2> = MutableLiveData()

    /**
     * Read straight from the follow DAO as a Flow, separately from the page LiveData.
     */
    val followedMerchants: Flow<List<FollowMerchant>> =
        discoverFollowRepository.db.discoverFollowingDao().getAllMerchantsFlow()

    /**
     * Runs again for every post to _pageContent, including re-posts, so screen-view tracking is
     * called each time and trackScreenViewedIfNeeded decides whether to record it. For example,
     * items [A, B, C], where C is a container with a nextUrl, come out as [A, B], and C is loaded
     * through containerPagedItems instead.
     */
    val pageContent: LiveData<DiscoverPageV2> = _pageContent.map { pageContent ->
        val lastItem = pageContent.supportedItems.lastOrNull()
        monitoring.trackScreenViewedIfNeeded(pageContent.analytics?.screenView)
        // A trailing container with a next page is rendered through containerPagedItems instead
        if (lastItem is DiscoverContainerItemV2 && lastItem.nextUrl != null) {
            pageContent.copy(
                items = pageContent.supportedItems.toMutableList().apply {
                    removeLastOrNull()
                }
            )
        } else {
            pageContent
        }
    }

    /**
     * Builds a new Pager for every _pageContent value, so a refresh or re-post restarts paging
     * from the new page's trailing container. onRefresh posts only pages with at least one
     * supported item.
     */
    val containerPagedItems: LiveData<PagingData<DiscoverItemV2>> =
        _pageContent.switchMap { content ->
            val lastItem = content.supportedItems.last() as? DiscoverContainerItemV2
            // Null when the last item is not a container or has no next page, and the paging
            // source is then given no initial container.
            val itemsWithNextUrl = lastItem?.takeIf { it.nextUrl != null }

            // Loads 20 items per page and fetches the next page when 10 or fewer unseen items
            // remain.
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
                        initialContainer = itemsWithNextUrl
                    )
                }
            ).flow.asLiveData()
                .cachedIn(viewModelScope)
        }

    private val _navigation: MutableLiveData<Event<NavDirections>> = MutableLiveData()
    val navigation: LiveData<Event<NavDirections>> = _navigation

    private val _requestLocation: MutableLiveData<Event<Unit>> = MutableLiveData()
    val requestLocation: LiveData<Event<Unit>> = _requestLocation

    private val _isLoadingLocation: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoadingLocation: LiveData<Boolean> = _isLoadingLocation

    private val _showShareSheet: MutableLiveData<Event<Pair<DiscoverShareLinkResponse, String>>> =
        MutableLiveData()
    val showShareSheet: LiveData<Event<Pair<DiscoverShareLinkResponse, String>>> = _showShareSheet

    /**
     * Must be set before onRefresh runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storyPath: String

    private fun onItemTapped(analytic: DiscoverAnalyticV2?) {
        monitoring.trackItemTapped(analytic)
    }

    /**
     * Must be called on the main thread, because the first two flags are set synchronously with
     * value; the request itself runs on the IO dispatcher.
     */
    fun onRefresh(triggeredByUser: Boolean) {
        _showError.value = false
        _isLoading.value = true

        viewModelScope.launch(dispatchers.io) {
            val response = discoveryRepository.getDiscoverPageV2(storyPath)
            _isLoading.postValue(false)
            when (response) {
                is DataResult.Success -> {
                    if (response.value.supportedItems.isEmpty()) {
                        // An empty result shows the error only when nothing has loaded yet, and
                        // any page already shown stays.
                        _showError.postValue(_pageContent.value == null)
                    } else {
                        _pageContent.postValue(response.value)
                    }
                }

                is DataResult.Failure -> {
                    if (response.isConnectivityError) {
                        // A connectivity error is surfaced only for a user refresh or when there
                        // is no content, so background refreshes of a loaded page fail silently.
                        if (triggeredByUser || _pageContent.value == null) {
                            _connectivityError.postValue(Event(response))
                        }
                    } else {
                        // Any other failure closes the screen, and shows its message first unless
                        // the error is generic.
                        if (!response.isGenericError) {
                            response.showErrorMessage(false)
                        }
                        _navigateBack.postValue(Event(Unit))
                    }
                }
            }
        }
    }

    fun checkShouldShowLoveDialog() {
        viewModelScope.launch {
            loveDialogManager.showLoveDialogIfNeeded()
        }
    }

    fun onLocationPermissionDenied() {
        viewModelScope.launch {
            locationRepository.updateAppPermissionStatus(PermissionStatus.DENIED)
        }
    }

    fun updateLocation(userLocation: UserLocation) {
        // The location is saved on the IO dispatcher; the result is handled on main.
        viewModelScope.launch(dispatchers.io) {
            val response = locationRepository.updateUserLocation(userLocation)
            // Switching to main is needed because onRefresh sets LiveData values directly, which
            // must happen on the main thread.
            withContext(dispatchers.main) {
                // When permission was not granted, the response is ignored and only the loading
                // state is cleared.
                if (userLocation.permissionGranted) {
                    when (response) {
                        is DataResult.Success -> {
                            // Counts as user-triggered, so a connectivity failure in the refresh
                            // is shown even though content is already loaded.
                            onRefresh(triggeredByUser = true)
                        }

                        is DataResult.Failure -> {
                            if (response.isConnectivityError) {
                                _connectivityError.postValue(Event(response))
                            } else if (!response.isGenericError) {
                                response.showErrorMessage(false)
                            }
                        }
                    }
                }
                // Runs for every outcome, so the location spinner always stops.
                updateLocationState(false)
            }
        }
    }

    /**
     * Also called from the action handler's getLocation with true. Because postValue is applied
     * later, the page posted is the value current at this call.
     */
    fun updateLocationState(isLoading: Boolean) {
        _isLoadingLocation.postValue(isLoading)
        // Re-post the current page so its observers update
        _pageContent.postValue(_pageContent.value)
    }
}
