/*
 * Drives a screen with two server feeds, a main discover feed and a following feed, and exposes
 * their content, loading state, errors and one-off UI events as LiveData and flows. Construction
 * shows a global loading indicator and fires both refreshes at once; each refresh posts its page
 * into a private LiveData that derived streams read. The main page is split in two:
 * feedPageContent drops a trailing container that still has a nextUrl, and feedPagedItems hands
 * that container to a Pager so it can load the rest. Popover records from the database are
 * combined with the page to choose which media item to surface. DiscoverActionHandler reports back
 * only through callbacks that post into these fields.
 */
package com.soltezo.app.ui.discover.feed.presentation

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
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
import androidx.paging.liveData
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.database.model.FollowMerchant
import com.soltezo.app.database.model.PopoverRecord
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.discover.repositories.DiscoverFollowRepository
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.DiscoverPageV2
import com.soltezo.app.discover.repositories.model.DiscoverShareLinkResponse
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.location.repositories.model.UserLocation
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.ui.discover.DiscoverActionHandler
import com.soltezo.app.ui.discover.DiscoverContainerPagingSource
import com.soltezo.app.ui.discover.helpers.DiscoverShareViewHelper
import com.soltezo.app.ui.discover.monitoring.DiscoverMonitoringImpl
import com.soltezo.app.util.StringResourceHolder
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverFeedViewModel @Inject constructor(
    private val discoveryRepository: DiscoverRepository,
    val discoverFollowRepository: DiscoverFollowRepository,
    private val settingsRepository: SettingsRepository,
    private val locationRepository: LocationRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val loadingIndicator: LoadingIndicator,
    discoverShareViewHelper: DiscoverShareViewHelper,
    private val monitoring: DiscoverMonitoringImpl,
) : ViewModel() {

    /**
     * The callbacks read fields declared further down, such as _navigation and _showToast. This
     * works because they run only when invoked, not while the handler is built. The getLocation
     * callback turns on the location spinner; updateLocation or a feed refresh turns it off again.
     */
    val discoverActionHandler = DiscoverActionHandler(
        eventManager = { monitoring.trackItemTapped(it) },
        viewModelScope = viewModelScope,
        dispatchers = dispatchers,
        discoverShareViewHelper = discoverShareViewHelper,
        discoverRepository = discoveryRepository,
        discoverFollowRepository = discoverFollowRepository,
        navigate = { directions ->
            _navigation.postValue(Event(directions))
        },
        navigateToFeedPage = {
            _navigateToFeedPage.postValue(Event(Unit))
        },
        getLocation = {
            updateLocationState(true)
            _requestLocation.postValue(Event(Unit))
        },
        showShareSheet = { _showShareSheet.postValue(Event(it)) },
        showConnectivityError = { result ->
            _connectivityError.postValue(Event(result))
        },
        setIsLoading = { _isLoading.postValue(it) },
        showToast = { stringResource ->
            viewModelScope.launch {
                // emit is a suspend call, so it is launched. With DROP_OLDEST it never actually
                // suspends.
                _showToast.emit(stringResource)
            }
        },
    )

    // UI Events
    private val _showToast = MutableSharedFlow<StringResourceHolder>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Replay is zero, so a toast emitted while nothing collects is lost. With a slow collector,
     * the one-slot buffer keeps only the newest pending toast.
     */
    val showToast = _showToast.asSharedFlow()
    private val _feedPageContent = MutableLiveData<DiscoverPageV2>()
    /**
     * Runs again on every emission, including re-posts from updateLocationState, so screen-view
     * tracking is called each time. Example: items [A, B, C] with C a container whose nextUrl is
     * set becomes [A, B]; C is then loaded through feedPagedItems instead.
     */
    val feedPageContent: LiveData<DiscoverPageV2> =
        _feedPageContent.map { pageContent ->
            val lastItem = pageContent.supportedItems.lastOrNull()
            val analytics = pageContent.analytics?.screenView
            monitoring.trackScreenViewedIfNeeded(analytics)

            if (lastItem is DiscoverContainerItemV2 && lastItem.nextUrl != null) {
                // Page item with more to load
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
     * Record ids whose shouldNotify is exactly true; a false or null flag excludes the record.
     */
    val popoverIds: Flow<List<String>> = discoveryRepository.db.discoverPopoverRecordDao().observe().map {
        it.mapNotNull { record ->
            if (record.shouldNotify == true) {
                record.id
            } else {
                null
            }
        }
    }
    var dropTimerRefreshed: Boolean = false
    /**
     * A second observation of the same DAO query, held as LiveData so it can feed the
     * MediatorLiveData below.
     */
    val _popoverRecords = discoveryRepository.db.discoverPopoverRecordDao().observe().asLiveData()
    /**
     * Recomputes whenever either source changes, but only once both have a value. Example: the
     * page has media items m1 and m2 and a record exists for m1, so m2 is chosen; once m2 is
     * recorded too, the value becomes null.
     */
    val feedPopover = MediatorLiveData<DiscoverMediaItemV2>().apply {
        fun updateValues() {
            val records = _popoverRecords.value ?: return
            val page = feedPageContent.value ?: return
            // First media item that has not been recorded as a shown popover yet
            value = page.supportedItems
                .filterIsInstance<DiscoverMediaItemV2>()
                .firstOrNull { item -> records.none { it.id == item.id } }
        }
        addSource(_popoverRecords) {
            updateValues()
        }
        addSource(feedPageContent) {
            updateValues()
        }
    }

    private val _followingPageContent = MutableLiveData<DiscoverPageV2>()
    val followingPageContent: LiveData<DiscoverPageV2>
        get() = _followingPageContent

    // Flag to determine if following feed should refresh
    var shouldRefreshFollowing = false

    /**
     * In init, every emission of this flow sets shouldRefreshFollowing to true. No shown code
     * resets it.
     */
    val followedMerchants: Flow<List<FollowMerchant>> =
        discoverFollowRepository.db.discoverFollowingDao().getAllMerchantsFlow()

    /**
     * Each emission of the raw page, including re-posts, replaces the Pager with a new one. Uses
     * last() rather than lastOrNull(), so it relies on onFeedRefresh only posting pages that have
     * items. If the trailing item is not a container with a nextUrl, the paging source gets a null
     * initial container.
     */
    val feedPagedItems: LiveData<PagingData<DiscoverItemV2>> =
        _feedPageContent.switchMap { pageContent ->
            val lastItem = pageContent.supportedItems.last()
            val item = when {
                lastItem is DiscoverContainerItemV2 && lastItem.nextUrl != null -> lastItem
                else -> null
            }
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false, prefetchDistance = 10),
                pagingSourceFactory = {
                    DiscoverContainerPagingSource(
                        repository = discoveryRepository,
                        dispatchers = dispatchers,
                        scope = viewModelScope,
                        initialContainer = item
                    )
                }
            ).liveData.cachedIn(viewModelScope)
        }

    // Loading indicators
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading
    private val _showError = MutableLiveData<Boolean>()
    val showError: LiveData<Boolean>
        get() = _showError
    private val _connectivityError = MutableLiveData<Event<DataResult<*>>>()
    val connectivityError: LiveData<Event<DataResult<*>>>
        get() = _connectivityError

    private val _navigateToFeedPage = MutableLiveData<Event<Unit>>()
    val navigateToFeedPage: LiveData<Event<Unit>>
        get() = _navigateToFeedPage

    val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>>
        get() = _navigation

    private val _requestLocation = MutableLiveData<Event<Unit>>()
    val requestLocation get() = _requestLocation

    private var onboardingStatus = DiscoverOnboardingStatus.DEFAULT

    private val _showShareSheet = MutableLiveData<Event<Pair<DiscoverShareLinkResponse, String>>>()
    val showShareSheet get() = _showShareSheet

    private val _isLoadingLocation = MutableLiveData(false)
    val isLoadingLocation: LiveData<Boolean> get() = _isLoadingLocation

    var showFollowingFeedIndicator = false

    /**
     * The indicator shown here is hidden inside onFeedRefresh once the first feed result arrives.
     */
    init {
        loadingIndicator.show()
        viewModelScope.launch(dispatchers.io) {
            onboardingStatus = settingsRepository.getDiscoverOnBoardingStatus()
            // collect does not return while the flow is active, so this coroutine stays alive
            // until viewModelScope is cancelled. onboardingStatus is therefore read before
            // collection starts.
            followedMerchants.collect {
                shouldRefreshFollowing = true
            }
        }
        // The two refreshes run concurrently and both write _isLoading and _showError, so
        // whichever finishes last decides those values.
        onFeedRefresh(false)
        onFollowRefresh(false)

        // A missing preference defaults to 0, which is the epoch, so the indicator shows on first
        // run. Example: a last view 30 hours ago gives a diff above 24 hours, so the indicator is
        // set.
        val lastViewDateFollowingFeed =
            Date(
                discoverFollowRepository.sharedPreferences.getLong(
                    "following_feed_last_view_time",
                    0L,
                ),
            )
        val currentDate = Date()
        val diff = currentDate.time - lastViewDateFollowingFeed.time
        if (diff > TimeUnit.HOURS.toMillis(24L)) {
            showFollowingFeedIndicator = true
        }
    }

    /**
     * Every path ends by clearing the location spinner set through the action handler's
     * getLocation.
     */
    fun updateLocation(userLocation: UserLocation, isSilentUpdate: Boolean = false) {
        viewModelScope.launch(dispatchers.io) {
            // A manually chosen location takes precedence, so the device location is neither sent
            // nor used for a refresh.
            if (settingsRepository.userDataStore.getValue(UserSettingsKey.HasManuallyUpdatedLocation)) {
                updateLocationState(false)
                return@launch
            }

            val dataResult = locationRepository.updateUserLocation(userLocation)

            // A visible reload happens only when permission was granted, the update was not
            // silent, and the server accepted the location. Generic failures are not shown to the
            // user.
            if (userLocation.permissionGranted && !isSilentUpdate) {
                when (dataResult) {
                    is DataResult.Success -> {
                        onFeedRefresh(true)
                    }
                    is DataResult.Failure -> {
                        if (!dataResult.isGenericError) {
                            dataResult.showErrorMessage(true)
                        }
                    }
                }
            }
            updateLocationState(false)
        }
    }

    /**
     * showLoading controls only the pull-to-refresh flag; the global loadingIndicator is hidden on
     * every completion regardless.
     */
    fun onFeedRefresh(showLoading: Boolean) {
        _showError.postValue(false)
        if (showLoading) {
            _isLoading.postValue(true)
        }
        viewModelScope.launch(dispatchers.io) {
            val dataResult = discoveryRepository.discoverService.getDiscoverFeedV2()
            _isLoading.postValue(false)
            loadingIndicator.hide()
            // Re-posts the current page before the new result lands, so the old page is emitted
            // once more.
            updateLocationState(false)

            when (dataResult) {
                is DataResult.Success -> {
                    if (dataResult.value.supportedItems.isNotEmpty()) {
                        _feedPageContent.postValue(dataResult.value)
                    } else {
                        // An empty result keeps the page already on screen, and the error is shown
                        // only when nothing was ever loaded. Example: first load empty gives an
                        // error; a later empty result after a good page gives no error.
                        _showError.postValue(_feedPageContent.value == null)
                    }
                }
                is DataResult.Failure -> {
                    if (!dataResult.isGenericError) {
                        dataResult.showErrorMessage(true)
                    }
                    _showError.postValue(_feedPageContent.value == null)
                }
            }
        }
    }

    /**
     * Mirrors onFeedRefresh for the following feed but leaves the global indicator and the
     * location spinner alone. It still resets the shared _showError at the start.
     */
    fun onFollowRefresh(showLoading: Boolean) {
        _showError.postValue(false)
        if (showLoading) {
            _isLoading.postValue(true)
        }
        viewModelScope.launch(dispatchers.io) {
            val dataResult =
                discoveryRepository.discoverService.getDiscoverFollowingFeed()
            _isLoading.postValue(false)
            when (dataResult) {
                is DataResult.Success -> {
                    if (dataResult.value.supportedItems.isNotEmpty()) {
                        _followingPageContent.postValue(dataResult.value)
                    } else {
                        _showError.postValue(_followingPageContent.value == null)
                    }
                }

                is DataResult.Failure -> {
                    if (!dataResult.isGenericError) {
                        dataResult.showErrorMessage(true)
                    }
                    _showError.postValue(_followingPageContent.value == null)
                }
            }
        }
    }

    /**
     * Besides setting the spinner, re-posting the page reruns feedPageContent's mapping, with its
     * tracking call, and rebuilds the Pager in feedPagedItems.
     */
    fun updateLocationState(isLocationLoading: Boolean) {
        _isLoadingLocation.postValue(isLocationLoading)
        // Re-emit the unmapped page so the paging container is not stripped again
        _feedPageContent.value?.let {
            _feedPageContent.postValue(it)
        }
    }

    /**
     * Launched without a dispatcher, so the repository call starts on viewModelScope's main
     * dispatcher.
     */
    fun onLocationPermissionDenied() {
        viewModelScope.launch {
            locationRepository.updateAppPermissionStatus(PermissionStatus.DENIED)
        }
    }

    /**
     * Once stored, the DAO observation emits again. feedPopover then moves on to the next
     * unrecorded media item, and popoverIds updates.
     */
    fun recordPopOverShown(popoverRecord: PopoverRecord) {
        viewModelScope.launch {
            discoveryRepository.db.discoverPopoverRecordDao().insertPopover(popoverRecord)
        }
    }
}
