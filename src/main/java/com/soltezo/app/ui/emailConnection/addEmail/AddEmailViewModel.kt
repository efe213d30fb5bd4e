/*
 * Backs the add-email screen. It keeps the typed address and an enabled flag in a state flow, and
 * sends one-off events to the screen through shared flows. Linking an email, starting Google
 * sign-in and fetching a Yahoo sign-in URL each end in such an event. userActionStarted disables
 * input and shows the loading indicator, and userActionCompleted undoes both.
 */
package com.soltezo.app.ui.emailConnection.addEmail

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.feature.email.connection.YahooConnectionUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddEmailViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val loadingIndicator: LoadingIndicator,
    private val devOptions: DevOptions,
    val monitor: AddEmailMonitor,
    val gmailConnectionUseCase: GmailConnectionUseCase,
    val yahooConnectionUseCase: YahooConnectionUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        AddEmailUiState(
            email = "",
            isUserActionEnabled = true
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Each event flow has no replay. An event emitted while nothing collects is lost. With a
     * collector, one value can wait in the buffer, and a further one that arrives before it is
     * taken is dropped.
     */
    val _emailConnectedWithSuccess = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val emailConnectedWithSuccess = _emailConnectedWithSuccess.asSharedFlow()

    private val _startGoogleConnection = MutableSharedFlow<Intent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val startGoogleConnection = _startGoogleConnection.asSharedFlow()

    private val _startYahooOAuth = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val startYahooOAuth = _startYahooOAuth.asSharedFlow()

    private val _startVerifyEmail = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val startVerifyEmail = _startVerifyEmail.asSharedFlow()

    private val _popExit = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val popExit = _popExit.asSharedFlow()

    fun userActionCompleted() {
        _uiState.update { it.copy(isUserActionEnabled = true) }
        loadingIndicator.hide()
    }

    fun userActionStarted() {
        _uiState.update { it.copy(isUserActionEnabled = false) }
        loadingIndicator.show()
    }

    /**
     * Links the email through the repository. On success it emits the address to start
     * verification, and on failure it shows the error. Both paths re-enable input and hide the
     * loading indicator, although this method never calls userActionStarted itself.
     */
    fun handleNext(email: String) {
        viewModelScope.launch {
            val emailResult = userRepository.linkEmail(email)
            when (emailResult) {
                is DataResult.Failure -> {
                    emailResult.showErrorMessage(true)
                    userActionCompleted()
                }

                is DataResult.Success -> {
                    // The tryEmit result is ignored, so a dropped event is not retried.
                    _startVerifyEmail.tryEmit(email)
                    userActionCompleted()
                }
            }
        }
    }

    fun handleClose() {
        // Asks the screen to close and carries no data.
        _popExit.tryEmit(Unit)
    }

    /**
     * Only stores the text; no validation happens here.
     */
    fun onEmailChange(email: String) {
        _uiState.update { it.copy(email = email) }
    }

    /**
     * Input stays disabled after the chooser intent is emitted, until userActionCompleted is
     * called.
     */
    fun startGoogleOAuth() {
        userActionStarted()
        _startGoogleConnection.tryEmit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
    }

    fun startYahooOAuth() {
        userActionStarted()
        viewModelScope.launch {
            with(yahooConnectionUseCase) {
                val url = getYahooUrl(false)

                when {
                    // A blank URL leaves nothing to open, so input is re-enabled at once. A
                    // non-blank URL is emitted, and input stays disabled until userActionCompleted
                    // is called.
                    url.isBlank() -> {
                        userActionCompleted()
                    }

                    else -> _startYahooOAuth.tryEmit(url)
                }
            }
        }
    }
}
