/*
 * Keeps the tracking-URL screen's state in a flow and writes the entered URL into the active claim
 * data. Typing updates the URL and its blank check, while pressing Continue copies the URL into
 * activeClaimData and then puts a navigation request into the state.
 */
package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingUrl

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.soltezo.app.analytics.events.ResolveClaimBlockingScreenName
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EnterTrackingUrlViewModel @Inject constructor(
  eventManager: EventManager,
  activeClaimHandler: ActiveClaimHandler,
  private val monitoring: ClaimBlockingMonitoring
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler), DefaultLifecycleObserver {
  val _uiState = MutableStateFlow(EnterTrackingUrlUiState())
  override fun getContent(): BaseResolveFlowViewModel.DialogContent = BaseResolveFlowViewModel.DialogContent(shouldShowToolbar = true)
  override val isClaimBlockingFlow = true
  val uiState = _uiState.asStateFlow()

  override fun onScreenViewed() {
    monitoring.trackQuestionnaireScreenViewed(activeClaimData, ResolveClaimBlockingScreenName.ENTER_TRACKING_URL, null)
  }

  // Clears any previously entered URL when the screen comes back.
  override fun onResume(owner: LifecycleOwner) {
    activeClaimData.userProvidedTrackingUrl = ""
  }

  fun handleUrlChange(url: String) {
    // Validity is only a non-blank check, so "  " gives false and "a" gives true.
    _uiState.update { it.copy(url = url, isUrlValid = url.isNotBlank()) }
  }

  fun handleContinueClicked() {
    // The URL is stored first, so it is already set when the navigation appears in the state.
    activeClaimData.userProvidedTrackingUrl = uiState.value.url
    // Nothing in this class resets navigation, so the Continue button stays disabled after the
    // first press.
    _uiState.update { it.copy(navigation = EnterTrackingUrlFragmentDirections.ActionEnterTrackingUrlFragmentToTransferringToClaimFragment()) }
  }
}
