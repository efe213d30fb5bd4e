/*
 * Drives the notification-permission onboarding step by turning taps and lifecycle callbacks into
 * one-shot emissions on SharedFlows that the screen collects. Analytics calls are delegated to the
 * injected monitoring object. The screen must register this as a lifecycle observer for onResume
 * to run, so the step can complete on its own once notifications are enabled.
 */
package com.soltezo.app.ui.onboarding.notificationScreen

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.soltezo.app.ui.onboarding.OnboardingAction
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationPermissionViewModel @Inject constructor(
    val notificationManagerCompat: NotificationManagerCompat,
    val monitoring: DefaultNotificationPermissionMonitoring
) : ViewModel(), DefaultLifecycleObserver, NotificationPermissionMonitoring by monitoring {
    /**
     * With no replay and a one-slot buffer that drops the oldest value, tryEmit never fails or
     * suspends. An event emitted while nothing collects is lost, and a slow collector sees only
     * the latest value.
     */
    private val _enableNotification = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val enableNotification = _enableNotification.asSharedFlow()

    val _showDialog = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val showDialog = _showDialog.asSharedFlow()

    val _onboardingAction = MutableSharedFlow<OnboardingAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onboardingAction = _onboardingAction.asSharedFlow()

    /** Asks the screen to request the permission; its result completes this step. */
    fun onAllowClicked() {
        _enableNotification.tryEmit(true)
    }

    fun onSkipClicked(offset: Int) {
        trackOnSkipTapped()
        goToNextScreen()
    }

    /** Hands the step back to the onboarding navigator, which picks the next screen. */
    fun goToNextScreen() {
        _onboardingAction.tryEmit(OnboardingAction.NotificationPermissionComplete)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Checked on every resume, so if notifications are already enabled, including after
        // returning from the permission dialog or settings, the step completes without a tap. It
        // emits the same action as goToNextScreen.
        if (notificationManagerCompat.areNotificationsEnabled()) {
            _onboardingAction.tryEmit(OnboardingAction.NotificationPermissionComplete)
        }
    }
}
