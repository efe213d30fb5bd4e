/*
 * Loads the subscription painted-door flag info once, on the io dispatcher, when the view model is
 * created, and exposes it to the screen through uiState. If no info comes back, it only sets
 * shouldExit; otherwise it records one view and the current time in settings, then tracks a
 * screen-viewed event. onContinue fetches the info again to track a button-tap event, then sets
 * navigation to either the payment sheet or the wait list. That choice reads
 * shouldShowPaymentAfter from uiState, so it depends on the init coroutine having already run its
 * update.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionDetailsViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val settingsRepository: SettingsRepository,
    private val getSubscriptionPaintedDoorFlagInfo: GetSubscriptionPaintedDoorFlagInfoUseCase,
    private val subPaintedDoorMonitoring: SubPaintedDoorMonitoring,
) : ViewModel() {

    /**
     * Holds the next destination for the screen to observe; it stays null until onContinue assigns
     * one.
     */
    val _navigation: MutableStateFlow<NavDirections?> = MutableStateFlow(null)
    val navigation: StateFlow<NavDirections?> = _navigation.asStateFlow()

    /**
     * Starts from the SubscriptionDetailsUiState defaults until the init coroutine copies in flag
     * content, shouldShowPaymentAfter or shouldExit.
     */
    val _uiState: MutableStateFlow<SubscriptionDetailsUiState> =
        MutableStateFlow(SubscriptionDetailsUiState())
    val uiState: StateFlow<SubscriptionDetailsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch(dispatchers.io) {
            val detailsFlagInfo = getSubscriptionPaintedDoorFlagInfo(ignoreSeenProperty = true)
            if (detailsFlagInfo == null) { // no longer in treatment.
                _uiState.update { it.copy(shouldExit = true) }
                return@launch
            }

            // shouldShowPaymentAfter needs both showPayment and a non-null paymentScreenObject:
            // showPayment true with paymentScreenObject null gives false, which later sends
            // onContinue to the wait list.
            _uiState.update {
                it.copy(
                    flagInfo = detailsFlagInfo.detailPageObject,
                    shouldShowPaymentAfter = detailsFlagInfo.showPayment && detailsFlagInfo.paymentScreenObject != null,
                )
            }

            // Mark it as seen.
            settingsRepository.setNumberSubscriptionPaintedDoorViews(1)
            // Stored as epoch milliseconds through Date.time, under
            // LastSeenSubscriptionPaintedDoorDate.
            val now = Date()
            settingsRepository.userDataStore.updateValue(
                key = UserSettingsKey.LastSeenSubscriptionPaintedDoorDate,
                value = now.time,
            )

            // Analytics
            subPaintedDoorMonitoring.eventManager.track(
                TrackEvent.ProtectInAppProtectSubscriptionUpsellScreenViewed(
                    treatment = getSubscriptionPaintedDoorFlagInfo.flag.treatment.orEmpty(),
                    testRound = detailsFlagInfo.analytics.testRound,
                    subscriptionCommitLength = detailsFlagInfo.analytics.subscriptionCommitLength,
                    subscriptionPrice = detailsFlagInfo.analytics.subscriptionPrice,
                    freeTrialDays = detailsFlagInfo.analytics.freeTrialDays,
                ),
            )
        }
    }

    fun onContinue() {
        viewModelScope.launch(dispatchers.io) {
            // Fetches again instead of reading uiState, because the tap event needs the analytics
            // fields and the button label, and uiState keeps only the detail page object; when the
            // fetch returns null, the event is skipped but navigation still happens.
            val detailsFlagInfo = getSubscriptionPaintedDoorFlagInfo(ignoreSeenProperty = true)
            if (detailsFlagInfo != null) {
                // Analytics
                subPaintedDoorMonitoring.eventManager.track(
                    TrackEvent.ProtectInAppProtectSubscriptionUpsellButtonTapped(
                        treatment = getSubscriptionPaintedDoorFlagInfo.flag.treatment.orEmpty(),
                        testRound = detailsFlagInfo.analytics.testRound,
                        subscriptionCommitLength = detailsFlagInfo.analytics.subscriptionCommitLength,
                        subscriptionPrice = detailsFlagInfo.analytics.subscriptionPrice,
                        freeTrialDays = detailsFlagInfo.analytics.freeTrialDays,
                        buttonLabel = detailsFlagInfo.detailPageObject.button,
                    ),
                )
            }

            // Reads the flag that init stored, so a tap before init's update lands sees the
            // initial state's value.
            if (_uiState.value.shouldShowPaymentAfter) {
                _navigation.value = ActionOnlyNavDirections(R.id.to_paymentBottomSheet)
            } else {
                _navigation.value = ActionOnlyNavDirections(R.id.to_subscriptionWaitListFragment)
            }
        }
    }

    fun handleClose() {
        // Sets the same exit flag that init sets when no flag info is available; no settings or
        // analytics are touched here.
        _uiState.update { it.copy(shouldExit = true) }
    }
}
