/*
 * Runs the support screen's account deletion flow. A confirmation popup's positive button starts
 * the delete request on the IO dispatcher. On success the code flags a pending sign-out and shows
 * a "give us time" popup, worded for OAuth or email-password users. The session is then destroyed
 * either by that popup's okay button or, failing that, by `onStop`, delivered through
 * `DefaultLifecycleObserver`. Popups reach the UI only through `uiState`.
 */
package com.soltezo.app.ui.profile.support

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.base.BaseRouteViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SupportViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val userRepository: UserRepository,
    private val sessionManager: SessionManager,
    private val eventManager: EventManager,
) : BaseRouteViewModel(), DefaultLifecycleObserver {

    private val _uiState = MutableStateFlow(SupportUiState())
    val uiState: StateFlow<SupportUiState> = _uiState.asStateFlow()

    /**
     * Set only after a successful deletion, and cleared by either sign-out path, so that the
     * session is destroyed only once.
     */
    private var isSignOutNeeded: Boolean = false

    /**
     * Covers the user leaving the screen without tapping okay on the time popup; if `signOutUser`
     * already ran, the flag is false and this does nothing.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (isSignOutNeeded) {
            eventManager.track(TrackEvent.SignedOut)
            sessionManager.destroySession(fullClear = false)
            isSignOutNeeded = false
        }
    }

    fun showConfirmDeletionPopup() {
        // The request is sent only from the popup's positive button.
        _uiState.update {
            // Dismissing only nulls this popup's field, so no deletion request is sent.
            it.copy(
                confirmDeletionPopupData = SupportPopupData(
                    title = R.string.delete_account,
                    message = R.string.are_you_sure,
                    onDismiss = { _uiState.update { state -> state.copy(confirmDeletionPopupData = null) } },
                    positiveButtonText = R.string.delete,
                    positiveButtonCallback = ::handleDeleteAccountClicked,
                    negativeButtonText = R.string.cancel,
                )
            )
        }
    }

    /**
     * The event is tracked on the calling thread before the coroutine starts, and the repository
     * call then runs on `dispatchers.io`.
     */
    fun handleDeleteAccountClicked() {
        eventManager.track(TrackEvent.AccountDeletionRequestReceived)
        viewModelScope.launch(dispatchers.io) {
            deleteAccount()
        }
    }

    fun signOutUser() {
        eventManager.track(TrackEvent.SignedOut)
        sessionManager.destroySession(fullClear = false)
        isSignOutNeeded = false
    }

    /**
     * Only `Success` and `Failure` are handled; any other result leaves the state and the sign-out
     * flag unchanged.
     */
    private suspend fun deleteAccount() {
        val response = userRepository.userService.deleteAccount()
        if (response is DataResult.Success<*>) {
            isSignOutNeeded = true

            // OAuth sign-ups, and users whose primary mailbox is a known provider, get the OAuth wording
            val showOauthVersion = when (sessionManager.currentUser?.signupProvider) {
                // A Google, Microsoft or Apple sign-up always gets the OAuth wording, whatever its
                // mailbox.
                EventProvider.GOOGLE.value,
                EventProvider.MICROSOFT.value,
                EventProvider.APPLE.value -> true

                EventProvider.EMAIL.value -> false

                else -> sessionManager.currentUser?.primaryEmail?.provider?.let {
                    // Reached when the sign-up provider is neither OAuth nor email, including
                    // null. For example, a null provider with a `GMAIL` mailbox gives true, while
                    // a missing user or email gives false.
                    when (it) {
                        EmailProvider.GMAIL,
                        EmailProvider.MICROSOFT,
                        EmailProvider.EXCHANGE,
                        EmailProvider.HOTMAIL,
                        EmailProvider.OUTLOOK -> true

                        else -> false
                    }
                } ?: false
            }

            // The okay button is bound to `signOutUser`, and the passed `{}` makes dismissing a
            // no-op, so `isSignOutNeeded` stays set until okay or `onStop`.
            _uiState.update {
                it.copy(
                    timeInfoPopupData = SupportPopupData(
                        title = R.string.give_us_time_popup_title,
                        message = if (showOauthVersion) {
                            R.string.give_us_time_popup_description_oauth_version
                        } else {
                            R.string.give_us_time_popup_description_email_password_version
                        },
                        {},
                        R.string.okay,
                        ::signOutUser,
                        null,
                    )
                )
            }

            // Tracked only after the popup state is set.
            eventManager.track(
                TrackEvent.ViewScreen(screen = ScreenViewed.ACCOUNT_DELETION_REQUEST_CONFIRMATION_POPUP)
            )
        } else if (response is DataResult.Failure) {
            // On failure the result's own value is shown, and no sign-out is flagged.
            response.value.show(true)
        }
    }
}
