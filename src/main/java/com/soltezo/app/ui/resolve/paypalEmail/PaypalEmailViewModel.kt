/*
 * Drives a form where the user enters a PayPal email twice. Each keystroke revalidates both fields
 * into one `PaypalEmailUiState`. The same check enables or disables Continue in the dialog content
 * inherited from the base resolve-flow model. A separate dialog offers PayPal setup through a web
 * page. Tapping Continue logs an analytics event, hands the first email to the `savePayPalEmail`
 * callback and requests navigation to claim review. The host must assign `savePayPalEmail` before
 * Continue can be tapped.
 */
package com.soltezo.app.ui.resolve.paypalEmail

import androidx.lifecycle.MutableLiveData

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.extensions.isValidEmail
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaypalEmailViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    private val monitoring: PaypalEmailMonitoring,
    val featureFlagManager: FeatureFlagManager,
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {
    /**
     * Must be assigned before Continue is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var savePayPalEmail: (String) -> Unit
    /**
     * Sent with both the Continue and back-button analytics events.
     */
    var merchantId = ""

    val _uiState: MutableStateFlow<PaypalEmailUiState> = MutableStateFlow(PaypalEmailUiState())
    val uiState: StateFlow<PaypalEmailUiState> = _uiState.asStateFlow()

    val titleKey = "paypal_enter_email_title"
    val descriptionKey = "paypal_enter_email_description"
    val setupTitleKey = "setup_paypal_title"
    val setupDescriptionKey = "setup_paypal_description"
    val setupPaypalConfirmCTAKey = "setup_paypal_cta"

    fun changePaypalSetupDialogVisibility(show: Boolean) {
        _uiState.update {
            it.copy(showSetupPayPalDialog = show)
        }
    }

    /**
     * Each field change rechecks the pair, taking the other field's current value from state, so a
     * mismatch error updates whichever field is edited.
     */
    fun onFirstEmailChange(email: String) = checkEmailsForErrors(email, uiState.value.secondEmail)

    fun onSecondEmailChange(email: String) = checkEmailsForErrors(uiState.value.firstEmail, email)

    fun handleDontHavePaypalClicked() = changePaypalSetupDialogVisibility(true)

    fun onPaypalSetupDialogDismissed() = changePaypalSetupDialogVisibility(false)

    /**
     * Hides the dialog and requests the web navigation in one state update.
     */
    fun handleSetupPaypal() {
        _uiState.update { it.copy(showSetupPayPalDialog = false, navigation = PaypalEmailNavigation.SetupPaypalWebview) }
    }

    fun checkEmailsForErrors(
        firstEmail: String,
        secondEmail: String,
    ) {
        val emailsEqual = firstEmail == secondEmail
        _uiState.update { state ->
            state.copy(
                firstEmail = firstEmail,
                firstEmailError =
                    if (!firstEmail.isBlank() &&
                        !firstEmail.isValidEmail()
                    ) {
                        // Shown only for non-blank text that fails `isValidEmail`, so an empty
                        // field shows no error.
                        R.string.invalid_email
                    } else {
                        null
                    },
                secondEmail = secondEmail,
                secondEmailError =
                    if (!secondEmail.isBlank() && !emailsEqual) {
                        R.string.mismatched_email_error
                    } else {
                        null
                    },
            )
        }
        // Continue is only enabled for a valid, confirmed email
        _dialogContent.value =
            _dialogContent.value?.copy(
                isPrimaryButtonEnabled = !firstEmail.isBlank() && firstEmail.isValidEmail() && emailsEqual,
            )
    }

    /**
     * A new DialogContent is built on each read, with Continue disabled until a valid, confirmed
     * email is entered.
     */
    override fun getContent(): DialogContent =
            DialogContent(
                isPrimaryButtonEnabled = false,
                showPrimaryButton = true,
                primaryButtonText = R.string.continue_button,
                primaryButtonCallback = ::handleContinueClicked,
                hideLogo = true,
                showFreeOfCharge = true,
            )

    /**
     * Only the first email is saved, because the enabling check has already required the second
     * one to match it.
     */
    private fun handleContinueClicked() {
        monitoring.eventManager.track(
            TrackEvent.ResolvePayPalRefundEmailSavedButtonTapped(
                merchantId = merchantId,
            ),
        )
        _uiState.update {
            // The callback runs inside the update lambda, after the tap has been tracked and
            // before navigation is set.
            savePayPalEmail(it.firstEmail)
            it.copy(navigation = PaypalEmailNavigation.ReviewClaimScreen)
        }
    }

    /**
     * Logs the tap with this screen and merchant before the base class handles going back.
     */
    override fun handleBackButton() {
        monitoring.eventManager.track(
            TrackEvent.ResolveClaimBackButtonTapped(
                ScreenViewed.RESOLVE_PAY_PAL_EMAIL_ADDRESS,
                merchantId,
            ),
        )
        super.handleBackButton()
    }
}
