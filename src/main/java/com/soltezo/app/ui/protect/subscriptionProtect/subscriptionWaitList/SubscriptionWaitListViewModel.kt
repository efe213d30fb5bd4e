/*
 * Runs once when the view model is created, off the main thread: it asks the painted-door flag use
 * case for its info (passing true) and, only if that returns something, tracks a
 * waitlist-screen-viewed event built from the flag treatment and the returned analytics fields.
 * After that it stores that the painted door is completed in the user data store. The screen
 * closes through a separate path: handleClose pushes a signal into a shared flow that the UI
 * collects from close.
 */
package com.soltezo.app.ui.protect.subscriptionProtect.subscriptionWaitList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.ui.protect.subscriptionProtect.GetSubscriptionPaintedDoorFlagInfoUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.SubPaintedDoorMonitoring
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionWaitListViewModel @Inject constructor(
  dispatchers: CoroutineDispatchProvider,
  settingsRepository: SettingsRepository,
  private val getSubscriptionPaintedDoorFlagInfo: GetSubscriptionPaintedDoorFlagInfoUseCase,
  private val subPaintedDoorMonitoring: SubPaintedDoorMonitoring,
) : ViewModel() {
  init {
    viewModelScope.launch(dispatchers.io) {
      getSubscriptionPaintedDoorFlagInfo(
        true,
      )?.let {
        // The treatment is read from the use case's own flag property, not from the returned
        // value; a null treatment is sent as "".
        val splitTreatment = getSubscriptionPaintedDoorFlagInfo.flag.treatment ?: ""
        val analytics = it.analytics
        subPaintedDoorMonitoring.eventManager.track(
          TrackEvent.ProtectInAppProtectSubscriptionWaitlistScreenViewed(
            splitTreatment,
            analytics.testRound,
            analytics.subscriptionCommitLength,
            analytics.subscriptionPrice,
            analytics.freeTrialDays,
          ),
        )
      }
      // Runs after the tracking step, and also when the flag info came back null, because it sits
      // outside the let block.
      settingsRepository.userDataStore.updateValue(UserSettingsKey.SubscriptionPaintedDoorCompleted, true)
    }
  }

  /**
   * No replay, so a collector that starts later never sees an earlier close. The one-slot buffer
   * lets tryEmit succeed even when no collector is waiting, and a second close while one is still
   * buffered is dropped.
   */
  private val _close = MutableSharedFlow<Unit>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_LATEST,
  )
  val close = _close.asSharedFlow()

  fun handleClose() {
    // tryEmit never suspends, so this is safe to call from a click handler; when the buffer is
    // full it returns false and the extra close is lost.
    _close.tryEmit(Unit)
  }
}
