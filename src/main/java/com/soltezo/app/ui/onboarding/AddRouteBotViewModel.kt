/*
 * Backs an onboarding screen by recording analytics events and publishing one-off UI signals as
 * streams the screen can collect. Pressing skip records a popup-viewed event and emits the popup's
 * content on skipTracking. Confirming the skip is a separate call that asks the user repository to
 * skip the connection in the background. The three event streams all buffer one value and drop the
 * oldest, so emitting never suspends.
 */
package com.soltezo.app.ui.onboarding

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.ui.onboarding.emailEducation.DefaultEmailEducationMonitoring
import com.soltezo.app.ui.onboarding.emailEducation.EmailEducationMonitoring
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddRouteBotViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val userRepository: UserRepository,
    val eventManager: EventManager,
    private val getSkipConnectionPopupData: GetSkipConnectionPopupDataUseCase,
    monitoring: DefaultEmailEducationMonitoring,
    val gmailConnectionUseCase: GmailConnectionUseCase,
) : ViewModel() {
    /**
     * Exposed as the interface, but the constructor always supplies the default implementation, so
     * the cast in skipTrackingPressed holds.
     */
    val monitoring: EmailEducationMonitoring = monitoring

    val _navigateToPrivacy = MutableLiveData<Event<Unit>>()
    val navigateToPrivacy = _navigateToPrivacy

    /**
     * With no replay, a value emitted while nothing collects is discarded. If two values arrive
     * before the collector reads, only the newer one is kept.
     */
    private val _skipTracking = MutableSharedFlow<SkipConnectionPopupData>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val skipTracking = _skipTracking.asSharedFlow()

    val _startGmailConnection = MutableSharedFlow<Intent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val startGmailConnection = _startGmailConnection.asSharedFlow()

    val _onboardingAction = MutableSharedFlow<OnboardingAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val onboardingAction = _onboardingAction.asSharedFlow()

    fun skipTrackingPressed()  {
        val defaultMonitoring = this.monitoring as DefaultEmailEducationMonitoring
        defaultMonitoring.eventManager.track(
            TrackEvent.GrowthOnboardingEmailEducationSkipPopupViewed(EventProvider.GOOGLE)
        )
        // tryEmit cannot fail here because the oldest buffered value is dropped instead.
        _skipTracking.tryEmit(getSkipConnectionPopupData())
    }

    fun confirmSkipTrackingPressed() {
        // The coroutine is cancelled if the ViewModel is cleared before the repository call
        // finishes.
        viewModelScope.launch {
            userRepository.skipDispatcherConnection()
        }
    }

    fun tappedEvent(action: TappedAction) {
        eventManager.track(TrackEvent.Tapped(action, null))
    }
}
