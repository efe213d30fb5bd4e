/*
 * Holds the state of the email connection animation screen and decides where to go once it
 * finishes. determineDestination reads the public fromOnboarding and openVariableOnboardingOption,
 * which default to true and DONT_OPEN, may emit the current email on checkEmail, and then either
 * emits an onboarding action or posts a pop-back event.
 */
package com.soltezo.app.ui.emailConnection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.onboarding.OnboardingAction
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EmailConnectionAnimationViewModel @Inject constructor(
    private val dispatcher: CoroutineDispatchProvider
) : ViewModel() {

    val _email = MutableLiveData("")
    val email = _email

    val _importAnimationPlaying = MutableLiveData(true)
    val importAnimationPlaying = _importAnimationPlaying

    private val _popBackNavigation = MutableLiveData<Event<Int>>()
    val popBackNavigation = _popBackNavigation

    var fromOnboarding: Boolean = true
    var openVariableOnboardingOption: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN

    /**
     * No replay and a one-slot buffer that drops the oldest value, so emits never suspend and a
     * collector that subscribes later misses earlier values.
     */
    private val _checkEmail: MutableSharedFlow<String?> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val checkEmail = _checkEmail.asSharedFlow()

    private val _onboardingAction: MutableSharedFlow<OnboardingAction> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onboardingAction = _onboardingAction.asSharedFlow()

    fun determineDestination() {
        if(openVariableOnboardingOption != OpenVariableOnboardingOption.DONT_OPEN) {
            // open variable
            viewModelScope.launch(dispatcher.main) {
                _checkEmail.emit(email.value)
            }
        }
        // Runs whatever the option is, so with an option set and fromOnboarding true both flows
        // receive a value.
        if (fromOnboarding) {
            _onboardingAction.tryEmit(OnboardingAction.EmailAnimationComplete)
        } else {
            // postValue delivers on the main thread later; if posted again before then, only the
            // last event is kept.
            _popBackNavigation.postValue(Event(R.id.emailConnectionNavGraph))
        }
    }
}
