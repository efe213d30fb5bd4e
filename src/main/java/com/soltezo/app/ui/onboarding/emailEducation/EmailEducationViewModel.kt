/*
 * Drives the email-education onboarding screen: it reads the page type and email from navigation
 * arguments, reports a view event at construction and publishes screen state through a StateFlow
 * plus three one-shot event flows. Skip and back both open a confirmation dialog whose popup data
 * is fetched once and kept in state; confirming marks the connection as skipped, hides the loader
 * and emits a completion action. Continuing with Google emits a permission intent when an email is
 * known, otherwise an account-chooser intent whose result returns through onAccountSelected, and
 * handleGmailConnected ends the flow with the connected email.
 */
package com.soltezo.app.ui.onboarding.emailEducation

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.EmailEducationCohort
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.ui.onboarding.GetSkipConnectionPopupDataUseCase
import com.soltezo.app.ui.onboarding.OnboardingAction
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmailEducationViewModel @Inject constructor(
    handle: SavedStateHandle,
    val dispatchers: CoroutineDispatchProvider,
    val getSkipConnectionPopupData: GetSkipConnectionPopupDataUseCase,
    val loadingIndicator: LoadingIndicator,
    val userRepository: UserRepository,
    monitoring: DefaultEmailEducationMonitoring,
    val gmailConnectionUseCase: GmailConnectionUseCase,
) : ViewModel() {

    /**
     * Exposed as the interface type but always assigned the injected
     * DefaultEmailEducationMonitoring, which is why the casts to that class in the handlers below
     * succeed.
     */
    val monitoring: EmailEducationMonitoring = monitoring

    /**
     * Resolved on first access, which happens in init, so the arguments are read once while the
     * ViewModel is being built.
     */
    private val args: EmailEducationFragmentArgs by lazy {
        EmailEducationFragmentArgs.fromSavedStateHandle(handle)
    }

    val _uiState = MutableStateFlow(EmailEducationUiState())
    val uiState: StateFlow<EmailEducationUiState> = _uiState.asStateFlow()

    /**
     * No replay and one extra slot with DROP_OLDEST mean tryEmit never fails: an event reaches
     * only collectors active at that moment, and if one is still busy the newer event replaces the
     * pending one. The two intent flows below follow the same rule.
     */
    private val _onboardingAction = MutableSharedFlow<OnboardingAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val onboardingAction: SharedFlow<OnboardingAction> = _onboardingAction.asSharedFlow()

    private val _startGmailOAuth = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val startGmailOAuth: SharedFlow<Intent> = _startGmailOAuth.asSharedFlow()

    private val _startGmailChooseAccount = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val startGmailChooseAccount: SharedFlow<Intent> = _startGmailChooseAccount.asSharedFlow()

    init {
        val cohort = EmailEducationCohort.GOOGLE_SIGNUP
        // Treatment name reported for the page variant
        val variant = when (args.type) {
            EmailEducationPageType.SKIP_VARIANT -> "v1_skip"
            EmailEducationPageType.FORCED_CHOICE_VARIANT -> "v3_forced_choice"
            EmailEducationPageType.DIRECT_VARIANT -> "v4_direct"
            else -> ""
        }
        // Inside init, monitoring names the constructor parameter, which has the concrete type, so
        // eventManager is reachable here without a cast.
        monitoring.eventManager.track(
            TrackEvent.GrowthOnboardingEmailEducationEmailConnectionPromptViewed(
                variant,
                cohort,
                EventProvider.GOOGLE,
            )
        )
        _uiState.update {
            it.copy(
                pageState = args.type,
            )
        }
    }

    fun showSkipConfirmationDialog() {
        _uiState.update {
            // Popup data is fetched only the first time the dialog opens; later openings reuse the
            // copy already stored in state.
            val popupData = it.skipPopupData ?: getSkipConnectionPopupData()
            val eventProvider = EventProvider.GOOGLE
            (monitoring as DefaultEmailEducationMonitoring).eventManager.track(
                TrackEvent.GrowthOnboardingEmailEducationSkipPopupViewed(eventProvider)
            )
            it.copy(
                showSkipConfirmationDialog = true,
                skipPopupData = popupData,
            )
        }
    }

    fun handleSkipConfirmed() {
        // The steps run in order, so completion is emitted only after the skip call returns; if
        // that call throws, the loader is not hidden and no action is emitted.
        viewModelScope.launch {
            userRepository.skipDispatcherConnection()
            loadingIndicator.hide()
            _onboardingAction.tryEmit(OnboardingAction.GoogleEducationComplete())
        }
    }

    /**
     * Skip and back share one path, so both show the same dialog and send the same popup-viewed
     * event.
     */
    fun handleSkipClicked() = showSkipConfirmationDialog()

    fun onBackButtonClicked() = showSkipConfirmationDialog()

    fun handleSkipCancelled() {
        (monitoring as DefaultEmailEducationMonitoring).eventManager.track(
            TrackEvent.GrowthOnboardingEmailEducationSkipPopupSkipCancelled(EventProvider.GOOGLE)
        )
    }

    fun onSkipConfirmationDialogDismiss() {
        _uiState.update { it.copy(showSkipConfirmationDialog = false) }
    }

    fun handleLearnMoreTapped() {
        _uiState.update { it.copy(showRouteUserDataPolicy = true) }
    }

    fun handleAutomaticCardSelected() {
        (monitoring as DefaultEmailEducationMonitoring).eventManager.track(
            TrackEvent.GrowthOnboardingEmailEducationAutomaticTrackOptionTapped
        )
        _uiState.update { it.copy(isAutomaticOptionHighlighted = true) }
    }

    fun handleManualCardSelected() {
        (monitoring as DefaultEmailEducationMonitoring).eventManager.track(
            TrackEvent.GrowthOnboardingEmailEducationManualTrackOptionTapped
        )
        _uiState.update { it.copy(isAutomaticOptionHighlighted = false) }
    }

    fun handleContinueWithGoogleTapped() {
        (monitoring as DefaultEmailEducationMonitoring).eventManager.track(
            TrackEvent.GrowthOnboardingEmailEducationContinueWithProviderButtonTapped(EventProvider.GOOGLE, null)
        )
        startGoogleOAuth()
    }

    /** The chosen account's permission intent goes to the same launcher as a known email's. */
    fun onAccountSelected(permissionIntent: Intent) {
        _startGmailOAuth.tryEmit(permissionIntent)
    }

    fun handleGmailConnected(email: String?) {
        // A null email is sent on as an empty string.
        _onboardingAction.tryEmit(OnboardingAction.GoogleEducationComplete(true, email.orEmpty()))
    }

    fun startGoogleOAuth() {
        // A blank or whitespace-only email falls through to the account chooser; the chosen
        // account's permission intent then comes back through onAccountSelected and onto the same
        // OAuth flow.
        if (args.email.isNotBlank()) {
            _startGmailOAuth.tryEmit(
                gmailConnectionUseCase.getGooglePermissionIntent(
                    args.email,
                    false,
                    true,
                )
            )
        } else {
            _startGmailChooseAccount.tryEmit(
                gmailConnectionUseCase.getGoogleChooseAccountIntent()
            )
        }
    }
}
