/*
 * Runs the phone verification step of a claim flow: it loads the country list, requests a code by
 * call or text, submits the entered code and then picks the next screen from the claim type.
 * Screen state lives in one immutable state object that each handler replaces through update with
 * copy, while the dialog's buttons are driven separately by posting changed copies of the base
 * class's dialog content. A tap on call or text must set the verification type before a code is
 * requested, and claimType must be assigned before verification can finish. Every failed request
 * goes through a single handler that turns server reasons into field errors, a warning, navigation
 * or a generic message.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.response.RouteApiError
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.resolve.model.CountryCode
import com.soltezo.app.resolve.model.enums.PhoneVerificationErrorType
import com.soltezo.app.resolve.model.enums.PhoneVerificationType
import com.soltezo.app.resolve.repositories.PhoneVerificationRepository
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Dialog-style step of the resolve flow; the base class owns the active claim data and the dialog
 * content this class edits.
 */
@HiltViewModel
class PhoneVerificationViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    private val phoneVerificationRepository: PhoneVerificationRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val phoneNumberHandler: PhoneNumberHandler,
    private val monitoring: PhoneVerificationMonitoring,
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

    /**
     * Single source of screen state; every change copies the current value, so collectors of
     * uiState receive a whole new state each time.
     */
    val _uiState =
        MutableStateFlow(PhoneVerificationUiState())
    val uiState: StateFlow<PhoneVerificationUiState> = _uiState.asStateFlow()

    /**
     * Must be assigned before onPhoneVerified runs; reading it earlier throws, as with any
     * uninitialized lateinit property.
     */
    lateinit var claimType: ClaimDetailType
    /**
     * Set only by the call and text handlers, so a resend reuses whichever channel was tapped
     * last; requesting a code before either tap would throw on this read.
     */
    private lateinit var verificationType: PhoneVerificationType

    init {
        viewModelScope.launch(dispatchers.io) {
            // On success the countries are stored sorted alphabetically by name; on failure the
            // list keeps its default from the initial state.
            when (val result = phoneVerificationRepository.getCountryCodes()) {
                is DataResult.Success ->
                    _uiState.update {
                        it.copy(countries = result.value.sortedBy { countryCode -> countryCode.name })
                    }

                is DataResult.Failure ->
//                    todo: implement error state
                    return@launch
            }
        }
    }

    /**
     * Shared by code requests and code submission; isGettingCode selects how a wait-limit error is
     * shown.
     */
    private suspend fun handleFailureResult(
        failureResult: DataResult.Failure,
        isGettingCode: Boolean
    ) {
        // Only an invalid-route error carries a body that can be parsed into a verification
        // reason; any other error gives null and falls to the generic branch below.
        val phoneVerificationError = when (val routeApiError = failureResult.value.apiError) {
            is RouteApiError.InvalidRouteApiError -> {
                phoneVerificationRepository.parsePhoneVerificationError(routeApiError.body)
            }

            else -> null
        }

        if (phoneVerificationError != null) {
            // Each known reason goes to the field or screen it concerns, so a wrong code and an
            // unsupported number show their errors under different inputs.
            when (phoneVerificationError.invalidReason) {
                PhoneVerificationErrorType.INCORRECT_CODE -> {
                    _uiState.update {
                        it.copy(verificationCodeErrorMessage = R.string.verification_code_err)
                    }
                    monitoring.eventManager.track(
                        TrackEvent.ViewScreen(ScreenViewed.RESOLVE_PHONE_VERIFICATION_CODE_WRONG, null)
                    )
                }

                PhoneVerificationErrorType.INVALID_PHONE_NUMBER -> {
                    _uiState.update {
                        it.copy(phoneNumberErrorMessage = R.string.phone_number_country_err)
                    }
                    monitoring.eventManager.track(
                        TrackEvent.ViewScreen(ScreenViewed.RESOLVE_PHONE_NUMBER_NOT_SUPPORTED, null)
                    )
                }

                // While requesting a code, the failure itself becomes a warning whose plural
                // message uses the wait time as its quantity, for example a waitTime of 3 selects
                // the plural form for 3; while submitting, the user is sent to the limit-reached
                // screen with that wait time instead.
                PhoneVerificationErrorType.MUST_WAIT -> {
                    val numberOfDaysUntilAllowed = phoneVerificationError.waitTime
                    if (isGettingCode) {
                        failureResult.value.icon = R.drawable.ic_cds_warning
                        failureResult.value.customPluralMessageRes = R.plurals.code_limit_message
                        failureResult.value.customPluralMessageQuantity =
                            numberOfDaysUntilAllowed
                        failureResult.showErrorMessage(false)
                        monitoring.eventManager.track(
                            TrackEvent.ViewScreen(ScreenViewed.RESOLVE_PHONE_VERIFICATION_LIMIT_REACHED_WARNING, null)
                        )
                    } else {
                        _uiState.update {
                            it.copy(
                                navigateTo = PhoneVerificationNavigation.VerificationLimitReached(
                                    waitTime = numberOfDaysUntilAllowed
                                )
                            )
                        }
                    }
                }

                // Treated like a successful verification, so the flow moves on rather than showing
                // an error.
                PhoneVerificationErrorType.ALREADY_VERIFIED -> {
                    onPhoneVerified()
                }
            }
        } else {
            // Connectivity failures keep their own message; every other unparsed failure is
            // replaced with a generic retry-or-contact-support message.
            if (!failureResult.isConnectivityError) {
                failureResult.value.changeMessage(R.string.something_wrong_try_again_or_contact_support)
            }
            failureResult.showErrorMessage(true)
        }
    }

    private fun hideLoadingIndicator() {
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Rebuilds the buttons from the current state: while no code has been requested, the call and
     * text buttons are shown; once a code can be entered, only the submit button is shown. Both
     * split buttons always share one enabled flag and one animation flag.
     */
    private fun updateActionButtonsState(
        isEnabled: Boolean,
        shouldAnimate: Boolean = false,
        isPrimaryButtonBordered: Boolean = false
    ) {
        _dialogContent.postValue(
            _dialogContent.value?.copy(
                shouldDisablePrimaryLoadingButton = !isEnabled,
                // Call and text until a code is sent, then submit for the code.
                showPrimaryButton = uiState.value.isVerificationCodeEditable,
                splitButtonsShown = !uiState.value.isVerificationCodeEditable,
                isPrimaryButtonEnabled = isEnabled,
                splitButtonsEnabled = Pair(isEnabled, isEnabled),
                loadingAnimationFlags = Pair(shouldAnimate, shouldAnimate),
                reversePrimaryButtonBackground = isPrimaryButtonBordered
            )
        )
    }

    /**
     * Initial layout before any number is typed: call and text are visible, submit is hidden and
     * disabled, and each button is bound to its handler here.
     */
    override fun getContent(): DialogContent {
        return DialogContent(
            screenTitle = R.string.verify_phone_number_title,
            shouldShowTitleSubTextView = false,
            titleSubText = R.string.submit,
            titleIcon = null,
            primaryButtonText = R.string.submit,
            primaryButtonCallback = ::submitVerificationCode,
            shouldDisablePrimaryLoadingButton = true,
            loadingAnimationFlags = Pair(false, false),
            splitButtonsDrawable = Pair(R.drawable.ic_cds_phone_32, R.drawable.ic_cds_message_32),
            splitButtonsText = Pair(R.string.call, R.string.text),
            splitButtonsCallback = Pair(::handleCallClicked, ::handleTextClicked),
            splitButtonsShown = true,
            showInputFields = true,
            hideKeyboardOnDismiss = true
        )
    }

    fun getSelectedCountry() = uiState.value.selectedCountry

    override fun handleCloseButton() {
        monitoring.eventManager.track(
            TrackEvent.Tapped(TappedAction.CLOSED_RESOLVE_PHONE_VERIFICATION, null)
        )
        super.handleCloseButton()
    }

    /**
     * Marks the claim as phone-verified, then chooses the route. For example, a lost claim with
     * one perishable-eligible item goes to PerishableItem, a stolen claim with none goes to
     * AddDetails, and any damaged claim goes to DamagedItem.
     */
    fun onPhoneVerified() {
        activeClaimData.hasVerifiedPhone = true
        val navigation = when (claimType) {
            ClaimDetailType.LOST, ClaimDetailType.STOLEN -> {
                val hasPerishableItem =
                    activeClaimData.data.items.any { item -> item.isEligibleForPerishable }
                if (hasPerishableItem) PhoneVerificationNavigation.PerishableItem(claimType)
                else PhoneVerificationNavigation.AddDetails(claimType)
            }

            ClaimDetailType.DAMAGED -> PhoneVerificationNavigation.DamagedItem
        }
        _uiState.update {
            it.copy(navigateTo = navigation)
        }
    }

    /**
     * Sends the order id and the number, normalized with the selected country's code, using the
     * channel chosen last.
     */
    fun requestVerificationCode(isResendCodeFlow: Boolean) {
        showLoadingIndicator()
        viewModelScope.launch(dispatchers.io) {
            val requestResult = phoneVerificationRepository.requestCode(
                platformToken = activeClaimData.data.orderId,
                phoneNumber = phoneNumberHandler.normalizeNumber(
                    uiState.value.phoneNumber,
                    getSelectedCountry().code
                ),
                type = verificationType
            )

            when (requestResult) {
                is DataResult.Success -> {
                    // Switches the screen into code-entry mode: the number is locked, and the
                    // change-number and resend options appear.
                    _uiState.update {
                        it.copy(
                            isPhoneNumberEditable = false,
                            showChangeNumberButton = true,
                            isVerificationCodeEditable = true,
                            showResendCodeButton = true,
                            toastMessageString = R.string.verification_code_sent
                        )
                    }
                    // Because the state now allows code entry, this shows the disabled submit
                    // button in place of call and text until a code is typed.
                    updateActionButtonsState(isEnabled = false)
                    // The code-entry screen view is tracked only on the first request, not on
                    // resends.
                    if (!isResendCodeFlow) {
                        monitoring.eventManager.track(
                            TrackEvent.ViewScreen(ScreenViewed.RESOLVE_VERIFY_VERIFICATION_CODE, null)
                        )
                    }
                }

                is DataResult.Failure -> {
                    handleFailureResult(requestResult, true)
                }
            }
            // Runs after both branches, so the spinner is cleared whether the request succeeded or
            // failed.
            hideLoadingIndicator()
        }
    }

    fun showLoadingIndicator() {
        _uiState.update { it.copy(isLoading = true) }
    }

//    region event handling

    fun onCountrySelected(code: CountryCode) {
        // Choosing a country clears any earlier unsupported-number error, since the same digits
        // may be valid under the new code.
        _uiState.update { it.copy(selectedCountry = code, phoneNumberErrorMessage = null) }
    }

    fun onNewPhoneNumber(phoneNumber: String) {
        _uiState.update { it.copy(phoneNumber = phoneNumber, phoneNumberErrorMessage = null) }
        // Call and text can only send a code once a number is entered.
        updateActionButtonsState(isEnabled = phoneNumber.isNotBlank())
    }

    fun onNewVerificationCode(code: String) {
        // Typing clears the wrong-code error, and submit is enabled only while the code is not
        // blank.
        _uiState.update { it.copy(verificationCode = code, verificationCodeErrorMessage = null) }
        updateActionButtonsState(isEnabled = code.isNotBlank())
    }

    fun onResendCodeClicked() = requestVerificationCode(true)

    fun onChangeNumberClicked() {
        // Back to the state before a code was requested.
        _uiState.update {
            it.copy(
                isPhoneNumberEditable = true,
                showChangeNumberButton = false,
                verificationCode = "",
                isVerificationCodeEditable = false,
                showResendCodeButton = false,
            )
        }
        // The typed number is kept, so call and text come back enabled if it is still not blank.
        updateActionButtonsState(isEnabled = uiState.value.phoneNumber.isNotBlank())
    }

    /**
     * The info dialog is shown while infoDialogString is set; the two info taps below set it and
     * dismissal clears it.
     */
    fun onInfoDialogDismissed() = _uiState.update { it.copy(infoDialogString = null) }

    fun onPhoneNumberInfoClicked() = _uiState.update { it.copy(infoDialogString = R.string.phone_number_info) }

    fun onVerificationCodeInfoClicked() = _uiState.update { it.copy(infoDialogString = R.string.verification_code_info) }

    fun onTermsOfServiceClicked() = _uiState.update { it.copy(navigateTo = PhoneVerificationNavigation.TermsOfService) }

    private fun handleCallClicked() {
        monitoring.eventManager.track(
            TrackEvent.Tapped(TappedAction.PHONE_VERIFICATION_CALL, null)
        )
        // The channel must be stored before the request, because requestVerificationCode reads it.
        verificationType = PhoneVerificationType.CALL
        requestVerificationCode(false)
    }

    private fun handleTextClicked() {
        monitoring.eventManager.track(
            TrackEvent.Tapped(TappedAction.PHONE_VERIFICATION_TEXT, null)
        )
        verificationType = PhoneVerificationType.SMS
        requestVerificationCode(false)
    }

    /**
     * The buttons are disabled before the request starts, so further taps cannot send the same
     * code again while it is in flight.
     */
    private fun submitVerificationCode() {
        showLoadingIndicator()
        updateActionButtonsState(isEnabled = false)
        viewModelScope.launch(dispatchers.io) {
            val verificationResult = phoneVerificationRepository.verifyPhone(
                platformToken = activeClaimData.data.orderId,
                phoneNumber = phoneNumberHandler.normalizeNumber(
                    uiState.value.phoneNumber,
                    getSelectedCountry().code
                ),
                code = uiState.value.verificationCode.trim()
            )

            when (verificationResult) {
                is DataResult.Success -> {
                    onPhoneVerified()
                }

                is DataResult.Failure -> {
                    handleFailureResult(
                        failureResult = verificationResult,
                        isGettingCode = false
                    )
                }
            }
            hideLoadingIndicator()
        }
    }
}
