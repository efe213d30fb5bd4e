/*
 * Loads one claim's issue status from the resolve-center repository on an IO coroutine as soon as
 * the view model is created, and exposes the outcome as a StateFlow of UI state. Each load
 * replaces the whole state with either DONE plus the issue details or ERROR with none. A retry
 * first publishes LOADING, then runs the same load. The screen-view analytics event is sent once,
 * from the first load only, whether it succeeds or fails.
 */
package com.soltezo.app.ui.resolve.issueSummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.analytics.events.ResolveClaimSummaryScreenName
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.resolve.repositories.ResolveCenterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ClaimSummaryViewModel @Inject constructor(
    val handle: SavedStateHandle,
    val dispatchers: CoroutineDispatchProvider,
    val resolveCenterRepository: ResolveCenterRepository,
    val eventManager: EventManager
) : ViewModel() {

    /**
     * The state starts as a default ClaimSummaryUIState(). Every later update assigns a whole new
     * object, so no field from an earlier load carries over.
     */
    private val _uiState = MutableStateFlow(ClaimSummaryUIState())
    val uiState: StateFlow<ClaimSummaryUIState> = _uiState.asStateFlow()

    /**
     * Lazy, so the navigation argument is read on first use, inside the first load. It then stays
     * fixed for the life of the view model, and retries query the same issue.
     */
    private val issueId by lazy {
        ClaimSummaryFragmentArgs.fromSavedStateHandle(handle).issueId
    }

    /**
     * navigateBack refers to this same MutableLiveData instance, not a read-only view, so a value
     * posted under either name reaches the same observers.
     */
    val _navigateBack = MutableLiveData<Event<Unit>>()
    val navigateBack = _navigateBack

    init {
        // viewModelScope cancels this load when the view model is cleared. Passing true marks this
        // as the only call that tracks the screen view.
        viewModelScope.launch(dispatchers.io) {
            loadIssueSummary(true)
        }
    }

    // Only the initial load reports the screen view; retries pass false.
    private suspend fun loadIssueSummary(trackEvent: Boolean) {
        // Every result other than DataResult.Success, including any failure type, falls into the
        // else branch and ends in ERROR.
        when (val response = resolveCenterRepository.getIssueStatus(issueId)) {
            is DataResult.Success -> {
                if (trackEvent) {
                    // A null orderId is sent as an empty string, the same value the failure branch
                    // reports.
                    eventManager.track(
                        TrackEvent.ResolveClaimSummaryViewed(
                            screenName = ResolveClaimSummaryScreenName.RESOLVE_CLAIM_SUMMARY,
                            screenType = ScreenType.SCREEN,
                            orderId = response.value.orderId.orEmpty(),
                            protectPurchaseChannel = ProtectPurchaseChannel.MERCHANT
                        )
                    )
                }

                _uiState.value = ClaimSummaryUIState(
                    issueDetails = response.value,
                    pageState = ClaimSummaryPageState.DONE
                )
            }
            else -> {
                // A failed first load still records the screen view, with an empty orderId.
                if (trackEvent) {
                    eventManager.track(
                        TrackEvent.ResolveClaimSummaryViewed(
                            screenName = ResolveClaimSummaryScreenName.RESOLVE_CLAIM_SUMMARY,
                            screenType = ScreenType.SCREEN,
                            orderId = "",
                            protectPurchaseChannel = ProtectPurchaseChannel.MERCHANT
                        )
                    )
                }

                _uiState.value = ClaimSummaryUIState(
                    issueDetails = null,
                    pageState = ClaimSummaryPageState.ERROR
                )
            }
        }
    }

    /**
     * Example: the first load fails and shows ERROR. Calling this sets LOADING, then DONE or
     * ERROR, and sends no second analytics event.
     */
    fun retryLoadIssueSummary() {
        viewModelScope.launch(dispatchers.io) {
            _uiState.value = ClaimSummaryUIState(
                issueDetails = null,
                pageState = ClaimSummaryPageState.LOADING
            )

            loadIssueSummary(false)
        }
    }
}
