package com.soltezo.app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.mparticle.MParticle
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.interceptors.UserAgentInterceptor
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.deeplinks.DeepLinkManager
import com.soltezo.app.discover.media.MediaPlayerManager
import com.soltezo.app.model.ApplicationTab
import com.soltezo.app.model.ProfileBadge
import com.soltezo.app.settings.repositories.datastore.loveDialog.LoveDialogKey
import com.soltezo.app.tracking.TabSessionTracker
import com.soltezo.app.tracking.trackers.AnalyticsInspectorTracker
import com.soltezo.app.ui.core.AnalyticsInspectorItem
import com.soltezo.app.ui.loveDialog.LoveDialogManager
import com.soltezo.app.ui.profile.domain.DCFMProfileUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** MainActivity's state: deep links to navigate to, the profile tab's icon and badge, app updates and the analytics inspector. */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val handle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    val eventManager: EventManager,
    val dispatchers: CoroutineDispatchProvider,
    val userAgentInterceptor: UserAgentInterceptor,
    val loveDialogManager: LoveDialogManager,
    val dcfmProfileUseCase: DCFMProfileUseCase,
    val mediaPlayerPool: MediaPlayerManager,
    mParticle: MParticle?,
    private val deepLinkManager: DeepLinkManager,
    private val connectivity: Connectivity,
    analyticsInspectorTracker: AnalyticsInspectorTracker,
    loadingIndicator: LoadingIndicator,
) : ViewModel() {

    enum class BadgeColor { GREEN, RED }

    /** What the app last reported about itself; a change is sent to analytics. */
    data class AppState(val notificationsGranted: Boolean)

    var appState = AppState(notificationsGranted = areNotificationsEnabled())
    var selectedTab: ApplicationTab? = null
    val tabSessionTracker = TabSessionTracker(mParticle)

    val deepLinkFlow: Flow<NavDeepLinkRequest> = deepLinkManager.deepLinks.map { it.first }
    val loveDialog: Flow<Boolean> = flow { emit(loveDialogManager.showLoveDialogIfNeeded()) }

    val _resetIntent = MutableStateFlow<Boolean?>(null)
    val resetIntent: Flow<Boolean> = _resetIntent.filterNotNull()

    val _errorMessage = MutableLiveData<Pair<String?, String?>?>()
    val errorMessage: LiveData<Pair<String?, String?>?> = _errorMessage

    val _showLoadingIndicator = MutableLiveData<Event<Boolean>>()
    val showProfileBadge = MutableLiveData<ProfileBadge>()
    val profileImageUrl = MutableLiveData<String>()
    val _reloadProfileIcon = MutableLiveData<Event<Unit>>()
    val reloadProfileIcon: LiveData<Event<Unit>> = _reloadProfileIcon
    var selectedProfileDrawable: Drawable? = null
    var unselectedProfileDrawable: Drawable? = null

    val showAnalyticsInspector = MutableStateFlow(analyticsInspectorTracker.isEnabled)
    val _allAnalyticsEvents = MutableStateFlow<List<AnalyticsInspectorItem>>(emptyList())
    val _filterName = MutableStateFlow("")
    val analyticsEvents: Flow<List<AnalyticsInspectorItem>> =
        combine(_allAnalyticsEvents, _filterName) { events, filter ->
            events.filter { filter.isBlank() || it.toString().contains(filter, ignoreCase = true) }
        }

    private val _updatePercentage = MutableLiveData<Event<String?>>()
    val updatePercentage: LiveData<Event<String?>> = _updatePercentage
    val updateProgressListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADING && state.totalBytesToDownload() > 0) {
            _updatePercentage.postValue(Event("${state.bytesDownloaded() * 100 / state.totalBytesToDownload()}%"))
        }
    }

    init {
        viewModelScope.launch {
            loadingIndicator.showLoadingIndicator.collect { _showLoadingIndicator.value = Event(it) }
        }
        viewModelScope.launch {
            analyticsInspectorTracker.events.collect { _allAnalyticsEvents.value = _allAnalyticsEvents.value + it }
        }
        updateProfileIcon(context.resources)
    }

    fun updateProfileIcon(resources: Resources) {
        selectedProfileDrawable = ResourcesCompat.getDrawable(resources, R.drawable.cds_profile_icon_selector, null)
        unselectedProfileDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_cds_profile, null)
    }

    fun resetDeferredDeepLinks() {
        deepLinkManager.deferredDeeplink = null
        _resetIntent.value = null
    }

    fun hideAnalyticsInspector() {
        showAnalyticsInspector.value = false
    }

    fun submitFeedback(feedback: String) {
        eventManager.track(TrackEvent.CoreLoveDialogFeedbackDialogSubmitButtonTapped(feedback))
    }

    fun trackSystemRatingPromptViewed() {
        viewModelScope.launch(dispatchers.io) {
            loveDialogManager.loveDialogDataStore.updateValue(LoveDialogKey.HasSeenSystemRatingPrompt, true)
        }
    }

    /** No remote flag gives the update version codes here, so both stay 0 and no update flow starts. */
    fun checkAppUpdateFlag(
        info: AppUpdateInfo,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        handleAvailableUpdate: (AppUpdateInfo, Int, Int, ActivityResultLauncher<IntentSenderRequest>) -> Unit,
    ) {
        handleAvailableUpdate(info, 0, 0, launcher)
    }

    fun clearAnalyticsEvents() {
        _allAnalyticsEvents.value = emptyList()
    }

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun verifyConnectivityStatus() {
        viewModelScope.launch(dispatchers.io) { connectivity.isConnected() }
    }

    suspend fun handleOnPause() {
        mediaPlayerPool.urlToPlayerMap.values.forEach { it?.pause() }
    }

    suspend fun handleOnStop() {
        deepLinkManager.mostRecentDeeplink = null
    }
}
