/*
 * Verifies an onboarding email code and resends codes, each returning a LiveData whose block runs
 * only once it is observed. Verification either asks the auth repository or, when the dev option
 * is on, builds a fake token. After a success it opens a session and records sign-up analytics,
 * then emits true. Failures show an error message and emit false, except connectivity errors,
 * which emit nothing.
 */
package com.soltezo.app.ui.onboarding

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.response.SessionTokenResponse
import com.soltezo.app.api.repository.AuthRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.core.utils.LoadingIndicator
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

@HiltViewModel
class EmailVerificationViewModel @Inject constructor(
  val sessionManager: SessionManager,
  val authRepository: AuthRepository,
  val dispatchers: CoroutineDispatchProvider,
  val loadingIndicator: LoadingIndicator,
  val eventManager: EventManager,
  val onboardingMonitoring: OnboardingMonitoring,
  val devOptions: DevOptions
) : ViewModel() {

  val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
    Timber.d(exception)
  }
  /**
   * With no replay, a collector that subscribes late never sees earlier actions. The single extra
   * buffer slot with DROP_OLDEST lets tryEmit succeed without suspending, and an unconsumed action
   * is replaced by the newer one.
   */
  val _onboardingAction = MutableSharedFlow<OnboardingAction>(
      replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  val onboardingAction: SharedFlow<OnboardingAction> = _onboardingAction.asSharedFlow()

  fun handleVerificationCodeEntered(
      code: String,
      email: String,
      emailId: String,
      fromMagicLink: Boolean
  ): LiveData<Boolean> = liveData {
    loadingIndicator.show()
    // The dev option skips the API call and uses a fake session token
    when (val result = if (devOptions.simulateEmailVerification) {
        DataResult.Success(SessionTokenResponse("simulateEmailVerification", "simulateEmailVerification", 1000, Date()))
    } else {
      // A blank email falls back to emailId, so either one can identify the address; for example,
      // email "" with emailId "abc" sends "abc".
      authRepository.verifyPrimaryEmail(code, if (email.isBlank()) emailId else email)
    }) {
      is DataResult.Success -> {
        // The fake token is never stored, so simulated runs leave no session behind.
        if (!devOptions.simulateEmailVerification) {
          sessionManager.createSession(result.value)
        }
      }
      is DataResult.Failure -> {
        result.showErrorMessage(true)
        loadingIndicator.hide()
        // Ending the block here means a connectivity error produces no emission at all, while any
        // other failure emits false.
        if (result.isConnectivityError) return@liveData
        emit(false)
        return@liveData
      }
    }
    // This is reached only after a success, real or simulated, so the sign-up analytics also fire
    // in simulation.
    onboardingMonitoring.trackSignUp(EventState.COMPLETED, EventProvider.EMAIL, firstSignUp = true)
    onboardingMonitoring.trackSignInUpCompleted(OnboardingScreenName.SIGN_UP_FORM, EventProvider.EMAIL, EventState.COMPLETED, true)
    onboardingMonitoring.eventManager.track(TrackEvent.AccountCreated(EventProvider.EMAIL, fromMagicLink))
    emit(true)
  }

  fun resendCode(email: String): LiveData<Boolean> = liveData {
    // The tap is tracked before the request, so it is recorded even when the request fails.
    eventManager.track(TrackEvent.Tapped(TappedAction.EMAIL_VERIFICATION_RESEND_CODE, null))
    when (val result = authRepository.resendCode(email)) {
      is DataResult.Success -> emit(result.value)
      is DataResult.Failure -> {
        result.showErrorMessage(true)
        // As in verification, a connectivity error emits nothing, and only other failures emit
        // false.
        if (result.isConnectivityError) return@liveData
        emit(false)
      }
    }
  }
}
