/*
 * Holds the shared flow of onboarding actions that the Amazon onboarding fragment both emits into
 * and collects from.
 */
package com.soltezo.app.ui.onboarding

import androidx.lifecycle.ViewModel
import com.soltezo.app.api.tracker.EventManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class AmazonOnboardingViewModel @Inject constructor(
    val eventManager: EventManager
) : ViewModel() {

    /**
     * One extra buffer slot with DROP_OLDEST lets tryEmit always succeed; a newer action replaces
     * an older one that has not been collected yet.
     */
    val _onboardingAction = MutableSharedFlow<OnboardingAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val onboardingAction = _onboardingAction.asSharedFlow()
}
