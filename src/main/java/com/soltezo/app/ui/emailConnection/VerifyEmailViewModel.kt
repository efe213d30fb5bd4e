/*
 * Drives the email verification screen and reports each outcome to the screen through one-shot
 * Event values in LiveData. setEmail records where the flow came from, refreshes the session user,
 * and then keeps watching that user so the screen can be closed once verification is already
 * finished. handleVerificationCodeEntered sends the code to the repository on the IO dispatcher.
 * If it fails, the entered code is cleared. If the code is accepted, the linked email is marked
 * verified in the local database, and handleCodeValid picks the next screen: a provider landing
 * page, the "working on more" sheet, or leaving the flow. The loading indicator is hidden before
 * each of these outcomes is posted.
 */
package com.soltezo.app.ui.emailConnection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.feature.email.connection.GetEmailProviderUseCase
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VerifyEmailViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val sessionManager: SessionManager,
    private val dispatchers: CoroutineDispatchProvider,
    private val loadingIndicator: LoadingIndicator,
    private val eventManager: EventManager,
    val monitor: EmailConnectionFlowMonitor,
    private val devOptions: DevOptions,
    private val getEmailProvider: GetEmailProviderUseCase,
) : ViewModel() {

    /**
     * Cache for getEmailFromId. It is only filled when it is blank, so the first non-blank address
     * found stays for the life of the ViewModel.
     */
    private var email: String? = null

    private val _codeValid = MutableLiveData<Event<NavDirections>>()
    /**
     * Carries the next destination wrapped in an Event, so an observer handles each navigation
     * only once.
     */
    val codeValid: MutableLiveData<Event<NavDirections>> = _codeValid

    private val _clearCode = MutableLiveData<Event<Unit>>()
    val clearCode: MutableLiveData<Event<Unit>> = _clearCode

    private val _codeInvalid = MutableLiveData<Event<Unit>>()
    val codeInvalid: MutableLiveData<Event<Unit>> = _codeInvalid

    private val _exitFlow = MutableLiveData<Event<Unit>>()
    val exitFlow: MutableLiveData<Event<Unit>> = _exitFlow

    /**
     * Set only by setEmail and read while handleCodeValid builds destinations. setEmail must run
     * before a valid code is handled, or reading this property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectionSource: ConnectionSource
    /**
     * Only the simulation branch of handleCodeValid passes this value on. Every other destination
     * passes DONT_OPEN.
     */
    var openVariableOnboardingOption: OpenVariableOnboardingOption =
        OpenVariableOnboardingOption.DONT_OPEN

    fun setEmail(email: String, connectionSource: ConnectionSource, openVariableOnboardingOption: OpenVariableOnboardingOption) {
        this.connectionSource = connectionSource
        this.openVariableOnboardingOption = openVariableOnboardingOption
        // This collector runs until the ViewModel is cleared. Each call to setEmail launches one
        // more collector.
        viewModelScope.launch {
            // Refresh the user before observing it.
            sessionManager.refreshUser()

            // The check uses the email passed to setEmail, not the cached field. In simulation
            // mode the automatic exit is suppressed, so the screen stays open.
            sessionManager.userFlow.collect { user ->
                user ?: return@collect
                if (!devOptions.simulateEmailVerification && user.didFinishEmailVerification(email)) {
                    eventManager.track(TrackEvent.EmailVerificationDismissed)
                    // Signal the screen to dismiss via LiveData.
                    _exitFlow.postValue(Event(Unit))
                }
            }
        }
    }

    fun handleVerificationCodeEntered(
        code: String,
        email: String?,
        emailId: String,
        fromMagicLink: Boolean,
        successSource: String,
    ) {
        // Runs off the main thread, which is why every signal further down uses postValue instead
        // of setValue.
        viewModelScope.launch(dispatchers.io) {
            handleVerifyAdditionalEmail(
                code = code,
                email = email,
                emailId = emailId,
                fromMagicLink = fromMagicLink,
                successSource = successSource
            )
        }
    }

    private suspend fun handleVerifyAdditionalEmail(
        code: String,
        email: String?,
        emailId: String,
        fromMagicLink: Boolean,
        successSource: String,
    ) {
        // A null email is sent as an empty string, and emailId identifies the linked address.
        when (val result = userRepository.verifyEmail(code, email.orEmpty(), emailId)) {
            is DataResult.Failure -> {
                loadingIndicator.hide()
                // Besides showing the error, the entered code is cleared so the user can type it
                // again.
                result.showErrorMessage(true)
                _clearCode.postValue(Event(Unit))
            }
            is DataResult.Success -> {
                // The success payload says whether the code matched. A false value still goes on
                // to handleCodeValid, which then posts codeInvalid.
                val codeIsValid = result.value as Boolean
                // Copies the stored user and sets isVerified on the linked email whose id matches
                // emailId, leaving every other email unchanged. If no user row exists, the update
                // is skipped.
                if (codeIsValid) {
                    // Mark the linked email as verified in the local database.
                    userRepository.userDb.userDao().getUser()?.let { currentUser ->
                        userRepository.userDb.userDao().update(currentUser.copy(linkedEmails = currentUser.linkedEmails.map { if (it.id == emailId) it.copy(isVerified = true) else it }))
                    }
                    // Only accepted codes are tracked as a linked email.
                    eventManager.track(TrackEvent.LinkedEmail(fromMagicLink, successSource))
                }
                handleCodeValid(
                    email = email,
                    emailId = emailId,
                    successSource = successSource,
                    codeIsValid = codeIsValid,
                )
            }
        }
    }

    /**
     * Returns the cached address if it is non-blank, whatever emailId is. Otherwise it looks up
     * the current user's linked email with that id. It returns null when there is no user or no
     * match, and that null is not kept, so the next call looks again.
     */
    fun getEmailFromId(emailId: String): String? {
        if (email.isNullOrBlank()) {
            email = sessionManager.currentUser?.linkedEmails?.find { it.id == emailId }?.address
        }
        return email
    }

    fun handleCodeValid(
        email: String?,
        emailId: String,
        successSource: String,
        codeIsValid: Boolean,
    ) {
        if (codeIsValid) {
            // An explicitly passed, non-blank email takes priority over the lookup by id.
            val emailAddress = if (email.isNullOrBlank()) {
                getEmailFromId(emailId)
            } else {
                email
            }
            viewModelScope.launch(dispatchers.io) {
                var destination: NavDirections? = null
                // Simulation always goes to the Gmail landing page without looking up the
                // provider. A null address becomes empty here, so destination is never null in
                // this branch.
                if (devOptions.simulateEmailVerification) {
                    // In simulation mode, default to GMAIL without hitting the API
                    val provider = EmailProvider.GMAIL
                    destination = VerifyEmailFragmentDirections.actionVerifyEmailFragmentToProviderLandingFragment(
                        connectionSource,
                        ProviderConnectionInfo(provider, "", emptyList(), emailAddress.orEmpty(), null),
                        successSource,
                        openVariableOnboardingOption
                    )
                } else if (emailAddress != null) {
                    // The provider lookup runs on the main dispatcher. The result is written into
                    // the captured destination variable and read after withContext returns.
                    withContext(dispatchers.main) {
                        when (val providerInfo = getEmailProvider(emailAddress)) {
                            EmailProvider.UNKNOWN -> {
                                val domain = emailAddress.split("@").last()
                                eventManager.track(TrackEvent.EmailProviderUnknown(domain))
                                // An unrecognised provider is still offered a landing page, set up
                                // as IMAP.
                                destination =
                                    VerifyEmailFragmentDirections.actionVerifyEmailFragmentToProviderLandingFragment(
                                        connectionSource,
                                        providerConnectionInfo = ProviderConnectionInfo(
                                            EmailProvider.IMAP,
                                            "",
                                            emptyList(),
                                            emailAddress,
                                            null,
                                        ),
                                        successSource,
                                        OpenVariableOnboardingOption.DONT_OPEN,
                                    )
                            }
                            else -> {
                                // Only a known provider whose status reports supported gets a
                                // landing page. If setupProviderConnectionInfo returns null,
                                // return@withContext leaves destination null, which leads to the
                                // "working on more" sheet below.
                                if (providerInfo != null && getEmailProvider.getEmailProviderStatus(
                                        providerInfo
                                    ).isSupported()
                                ) {
                                    destination =
                                        VerifyEmailFragmentDirections.actionVerifyEmailFragmentToProviderLandingFragment(
                                            connectionSource,
                                            providerConnectionInfo = getEmailProvider.setupProviderConnectionInfo(
                                                providerInfo,
                                                emailAddress
                                            ) ?: return@withContext,
                                            successSource,
                                            OpenVariableOnboardingOption.DONT_OPEN,
                                        )
                                } else {
                                    // missing or unsupported email provider
                                    destination = null
                                }
                            }
                        }
                    }

                }
                // Resolve the final navigation target. Three possible outcomes:
                //  1. destination != null → a provider landing destination was resolved (or sim mode).
                //  2. emailAddress is non-blank but destination == null → show the "working on more"
                //     bottom sheet.
                //  3. otherwise → no email address is available; exit the flow.
                val finalDestination = when {
                    // For example, outside simulation with a null emailAddress there is no
                    // destination and no address, so the else branch hides the loader and exits
                    // the flow.
                    destination != null -> destination
                    !emailAddress.isNullOrBlank() -> {
                        VerifyEmailFragmentDirections.actionVerifyEmailFragmentToWorkingOnMoreBottomSheetDialog(
                            connectionSource,
                            emailAddress,
                            false,
                        )
                    }
                    else -> null.also {
                        loadingIndicator.hide()
                        _exitFlow.postValue(Event(Unit))
                    }
                }

                // Non-null only in the first two cases, because the exit case has already hidden
                // the loader and posted exitFlow.
                if (finalDestination != null) {
                    loadingIndicator.hide()
                    _codeValid.postValue(Event(finalDestination))
                }
            }
        } else {
            // Reached with codeIsValid false. It runs on whatever thread called the method, so
            // postValue is used here too.
            loadingIndicator.hide()
            _codeInvalid.postValue(Event(Unit))
        }
    }

}
