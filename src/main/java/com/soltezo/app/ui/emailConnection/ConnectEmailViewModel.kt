/*
 * Holds the state of the screen that links an email address. The address comes from the fragment's
 * navigation arguments through SavedStateHandle, and setup records how the screen was opened.
 * handleSubmitEmail tracks the start of linking, then either fakes success through a dev option or
 * calls the repository on the IO dispatcher. It reports results as Event-wrapped LiveData:
 * addSucceeded on success, and a validity flag and an error message on failure. StateFlows and a
 * SharedFlow carry the container visibility, the connected email text and the account-chooser
 * intents.
 */
package com.soltezo.app.ui.emailConnection

import android.content.Intent
import com.soltezo.app.analytics.events.ConnectionSource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.extensions.isValidEmail
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.ui.emailConnection.addEmail.AddEmailMonitor
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConnectEmailViewModel @Inject constructor(
    handle: SavedStateHandle,
    val userRepository: UserRepository,
    val monitor: AddEmailMonitor,
    val dispatchers: CoroutineDispatchProvider,
    val loadingIndicator: LoadingIndicator,
    val devOptions: DevOptions,
    val gmailConnectionUseCase: GmailConnectionUseCase
) : ViewModel() {
    /**
     * Read once from the arguments at construction, but mutable: handleSubmitEmail links whatever
     * value this holds when it is called.
     */
    var email: String = ConnectEmailFragmentArgs.fromSavedStateHandle(handle).email

    val _validEmail = MutableLiveData<Boolean>()
    val validEmail = _validEmail

    private val _addSucceeded = MutableLiveData<Event<Boolean>>()
    val addSucceeded = _addSucceeded

    /**
     * With no replay, an intent emitted while nothing collects is lost. While a collector is busy,
     * one intent waits in the buffer and any further ones are dropped.
     */
    val _chooseAccount = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val chooseAccount = _chooseAccount.asSharedFlow()

    val offlineDialog = MutableLiveData<Event<Unit>>()

    val _popBackNavigation = MutableLiveData<Event<String>>()
    val popBackNavigation = _popBackNavigation

    val _showConnectEmailContainer = MutableStateFlow(false)
    val showConnectEmailContainer = _showConnectEmailContainer.asStateFlow()

    val _emailConnectedWithSuccess = MutableStateFlow("")
    val emailConnectedWithSuccess = _emailConnectedWithSuccess.asStateFlow()

    /**
     * These keep their defaults until setup is called, so connectionSource stays null before then.
     */
    var openVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN
    var connectionSource: ConnectionSource? = null

    fun setup(openVariableOnboardingOption: OpenVariableOnboardingOption, connectionSource: ConnectionSource) {
        this.openVariableOnboardingOption = openVariableOnboardingOption
        this.connectionSource = connectionSource
    }

    fun handleSubmitEmail() {
        monitor.eventManager.track(TrackEvent.LinkEmailStarted)
        // The analytics event above is still tracked when this dev option skips the network call
        // and reports success directly.
        if (devOptions.simulateEmailVerification) {
            _addSucceeded.postValue(Event(true))
            return
        }

        // The block runs off the main thread, so results are posted with postValue rather than
        // assigned.
        viewModelScope.launch(dispatchers.io) {
            val result = userRepository.linkEmail(email)
            when (result) {
                is DataResult.Success ->
                    _addSucceeded.postValue(Event(result.value))

                is DataResult.Failure -> {
                    // Only the failure path updates validEmail, and only with a local format
                    // check. A server rejection of a well-formed address therefore posts true.
                    result.showErrorMessage(true)
                    _validEmail.postValue(email.isValidEmail())
                }
            }
        }
    }
}
