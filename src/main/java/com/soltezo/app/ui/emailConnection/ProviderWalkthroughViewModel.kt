/*
 * Walks the user through a provider's setup steps one call at a time, publishing each step's texts
 * through LiveData for the screen to observe. Once the steps run out, it posts a navigation action
 * to the lets-connect screen instead. The three lateinit fields must be assigned before the first
 * call.
 */
package com.soltezo.app.ui.emailConnection

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProviderWalkthroughViewModel @Inject constructor(
    val eventManager: EventManager,
    val monitor: EmailConnectionFlowMonitor
) : ViewModel() {

    private val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> = _navigation
    val _popBackNavigation = MutableLiveData<Event<Unit>>()
    val popBackNavigation: LiveData<Event<Unit>> = _popBackNavigation
    val _showSkipDialog = MutableLiveData<Event<Unit>>()
    val showSkipDialog: LiveData<Event<Unit>> = _showSkipDialog

    private val _directionsText = MutableLiveData<String>()
    val directionsText: LiveData<String> = _directionsText

    private val _clickableDirectionsText = MutableLiveData("")
    val clickableDirectionsText: LiveData<String> = _clickableDirectionsText

    private val _continueButtonText = MutableLiveData<String>()
    val continueButtonText: LiveData<String> = _continueButtonText

    private val _continueButtonVisibility = MutableLiveData<Int>()
    val continueButtonVisibility: LiveData<Int> = _continueButtonVisibility

    /**
     * Starts at -1 so that the first call pre-increments it to 0 and shows the first step.
     */
    var currentStepIndex = -1

    lateinit var connectionInfo: ProviderConnectionInfo
    lateinit var successSource: String
    lateinit var connectionSource: ConnectionSource
    var openVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN

    fun handleStepProgression(shouldTrackEvent: Boolean) {
        // Tracking is optional per call. connectionInfo is read here and below, so it must be set
        // whatever the flag is.
        if (shouldTrackEvent) eventManager.track(
            TrackEvent.EmailProviderConnectionSetupContinueTapped(
                connectionInfo.provider.eventName
            )
        )
        // The index advances even when the last step has been passed
        val currentStep = ++currentStepIndex
        // With three steps, calls one to three set the index to 0, 1 and 2 and show each step. The
        // fourth call makes it 3, equal to the size, so it navigates instead, and any later call
        // navigates again.
        if (currentStep >= connectionInfo.steps.size) {
            _navigation.postValue(
                Event(
                    ProviderWalkthroughFragmentDirections.ActionProviderWalkthroughFragmentToLetsConnectFragment(
                        connectionSource, connectionInfo, successSource, openVariableOnboardingOption
                    )
                )
            )
            return
        }
        val continueButtonText = connectionInfo.steps[currentStep].buttonText

        _directionsText.postValue(connectionInfo.steps[currentStep].directions)
        _continueButtonText.postValue(continueButtonText)
        // A blank or whitespace-only label hides the button with GONE, which also frees its layout
        // space.
        _continueButtonVisibility.postValue(if (continueButtonText.isBlank()) View.GONE else View.VISIBLE)
        _clickableDirectionsText.postValue(connectionInfo.steps[currentStep].clickableDirections)
    }
}
