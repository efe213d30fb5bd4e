/*
 * Drives the Amazon email capture step. The screen writes the typed email into one
 * MutableStateFlow of AddTrackInfoAmazonEmailUiState, and onNextClicked runs the import use case
 * with that email. A success marks the flow completed. A failure is routed by exception type to a
 * linking prompt, a connection prompt, or navigation to an Amazon sign-in flow. The connection
 * prompt hands off to a lazily built email connection helper, whose connect callback re-runs
 * onNextClicked and whose result callback sets an email connection destination and clears both
 * prompt flags.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.feature.email.connection.VOEmailConnectionHelper
import com.soltezo.app.feature.email.connection.VOEmailConnectionHelperFactory
import com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain.AddTrackInfoAmazonEmailMonitoring
import com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain.AddTrackInfoAmazonEmailMonitoringImpl
import com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain.ImportOrdersFromAmazonUseCase
import com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain.exception.EmailNotConnectedException
import com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain.exception.EmailNotLinkedException
import com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain.exception.UserNotSignedIntoAmazonException
import commons.trackEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel managing state for the email entry screen.
 *
 * @property uiState Represents UI state in the view
 * @property emailConnectionHelper Helper class to handle UI and logic branches when:
 *  - user taps on connect email button,
 *  - when user is selecting an email provider
 *  - when user successfully connects an email
 *  - when user fails to connect email
 * @property importOrdersFromAmazonUseCase Use case to import orders from Amazon
 * @property monitoring Monitoring tracking for Amazon flow
 */
@HiltViewModel
public class AddTrackInfoAmazonEmailViewModel @Inject constructor(
    monitoring: AddTrackInfoAmazonEmailMonitoringImpl,
    private val importOrdersFromAmazonUseCase: ImportOrdersFromAmazonUseCase,
    emailConnectionHelperFactory: VOEmailConnectionHelperFactory,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * The constructor only ever supplies AddTrackInfoAmazonEmailMonitoringImpl, so the casts back
     * to that type before each trackEvent call below succeed.
     */
    private val monitoring: AddTrackInfoAmazonEmailMonitoring = monitoring

    /**
     * Built on first access, after construction has finished, so its callbacks can read _uiState
     * even though that field is declared further down. For example, after EmailNotLinkedException,
     * isEmailLinkingRequired is true, so onResult picks the NOT_LINKED success source and then
     * clears both flags.
     */
    val emailConnectionHelper: VOEmailConnectionHelper by lazy {
        emailConnectionHelperFactory.create(
            scope = viewModelScope,
            onConnect = ::onNextClicked,
            onResult = { _, email ->
                updateDestination(
                    navigation = AddTrackInfoAmazonEmailNavigation.EmailConnectionFlow(
                        connectionSource = ConnectionSource.ADD_ORDER_MANUALLY,
                        successSource = if (
                            uiState.value.isEmailLinkingRequired
                        ) {
                            "ADD_ORDER_MANUALLY_EMAIL_NOT_LINKED"
                        } else {
                            "ADD_ORDER_MANUALLY_EMAIL_NOT_CONNECTED"
                        },
                        email = email.orEmpty(),
                    )
                )
                _uiState.update { currentState ->
                    currentState.copy(
                        isEmailConnectionRequired = false,
                        isEmailLinkingRequired = false,
                    )
                }
            },
            getEmail = {
                if (_uiState.value.isEmailLinkingRequired) {
                    "ADD_ORDER_MANUALLY_EMAIL_NOT_LINKED"
                } else {
                    "ADD_ORDER_MANUALLY_EMAIL_NOT_CONNECTED"
                }
            },
        )
    }


    /**
     * Every change goes through update with copy, so each method alters only its own fields
     * against the latest state.
     */
    val _uiState = MutableStateFlow(AddTrackInfoAmazonEmailUiState())
    /**
     * Read-only view of the same state for collectors.
     */
    val uiState = _uiState.asStateFlow()

    /**
     * Closes whichever prompt is open by clearing both flags, after logging the cancel tap.
     */
    fun dismissDialog() {
        (monitoring as AddTrackInfoAmazonEmailMonitoringImpl).trackEvent(TrackEvent.TrackAmazonConnectionRequiredCancelButtonTapped)
        _uiState.update { currentState ->
            currentState.copy(
                isEmailConnectionRequired = false,
                isEmailLinkingRequired = false
            )
        }
    }

    fun onConnectEmailClicked() {
        (monitoring as AddTrackInfoAmazonEmailMonitoringImpl).trackEvent(TrackEvent.TrackAmazonConnectionRequiredConnectButtonTapped)
        // Only the connection flag is cleared here. isEmailLinkingRequired keeps its value, so the
        // helper's getEmail and onResult can still tell linking apart from connecting.
        _uiState.update { currentState ->
            currentState.copy(
                isEmailConnectionRequired = false
            )
        }
        // The helper's provider is assigned first, ahead of handleConnectEmail, and both calls run
        // in viewModelScope.
        viewModelScope.launch {
            // The single typed Amazon email is what is passed as connectedEmails.
            val connectedEmails = _uiState.value.amazonEmail
            val emailProvider = emailConnectionHelper.determineEmailProvider(connectedEmails)
            emailConnectionHelper.emailProvider = emailProvider
            emailConnectionHelper.handleConnectEmail(connectedEmails)
        }
    }

    /**
     * Reached only after a successful import. It logs the completion event with the entered email
     * and sets amazonConnectedWithSuccess.
     */
    fun onFlowCompleted() {
        val amazonEmail = _uiState.value.amazonEmail
        (monitoring as AddTrackInfoAmazonEmailMonitoringImpl).trackEvent(
            event = TrackEvent.TrackAmazonAmazonEmailCaptureScreenCompleted(
                emailAddress = amazonEmail
            )
        )
        _uiState.update { currentState ->
            currentState.copy(
                amazonConnectedWithSuccess = true
            )
        }
    }

    /**
     * Also wired as the helper's onConnect, so a finished email connection runs the import again.
     */
    fun onNextClicked() {
        // Loading is set before the coroutine starts, so the busy state appears right away.
        setLoading(true)
        viewModelScope.launch {
            val result = importOrdersFromAmazonUseCase(
                email = _uiState.value.amazonEmail
            )

            if (result is DataResult.Success) {
                onFlowCompleted()
            }

            // Success and Failure are checked separately, so any other DataResult variant skips
            // both blocks and only clears loading.
            if (result is DataResult.Failure) {
                // Any exception other than the three listed matches no branch, and the state is
                // left unchanged apart from loading.
                when (result.value.exception) {
                    is EmailNotLinkedException -> {
                        (monitoring as AddTrackInfoAmazonEmailMonitoringImpl).trackEvent(
                            event = TrackEvent.TrackAmazonConnectionRequiredPopupViewed
                        )
                        // Opens the linking prompt, which dismissDialog or onConnectEmailClicked
                        // later handle.
                        _uiState.update { currentState ->
                            currentState.copy(
                                isEmailLinkingRequired = true
                            )
                        }
                    }

                    is EmailNotConnectedException -> {
                        (monitoring as AddTrackInfoAmazonEmailMonitoringImpl).trackEvent(
                            event = TrackEvent.TrackAmazonConnectionRequiredPopupViewed
                        )
                        // Opens the connection prompt.
                        _uiState.update { currentState ->
                            currentState.copy(
                                isEmailConnectionRequired = true
                            )
                        }
                    }

                    is UserNotSignedIntoAmazonException -> {
                        // Sends the user to Amazon sign-in, carrying the email currently in state.
                        updateDestination(
                            navigation = AddTrackInfoAmazonEmailNavigation.AmazonSignInFlow(
                                email = uiState.value.amazonEmail
                            )
                        )
                    }
                }
            }

            // Runs after the Success and Failure handling for every result, so loading is cleared
            // whatever the outcome.
            setLoading(false)
        }
    }


    fun setLoading(isLoading: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(isLoading = isLoading)
        }
    }

    /**
     * Passing null clears any pending destination.
     */
    fun updateDestination(navigation: AddTrackInfoAmazonEmailNavigation?) {
        _uiState.update { currentState ->
            currentState.copy(destination = navigation)
        }
    }

    /**
     * Replaces the stored email on every change, with no validation here.
     */
    fun onEmailTextChanged(email: String) {
        _uiState.update { currentState ->
            currentState.copy(amazonEmail = email)
        }
    }
}
