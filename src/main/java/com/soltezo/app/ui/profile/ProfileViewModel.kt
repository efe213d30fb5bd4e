/*
 * Holds the profile screen's state. It streams the signed-in user, reports whether order sharing
 * is enabled, checks for pending order shares and performs sign-out. The init block shows the
 * loading indicator, then hides it once the user flow emits a non-null user. handleOnResume posts
 * a fresh pending-shares result on each call. handleSignout deletes local orders first, then signs
 * out, then posts the navigation event to onboarding.
 */
package com.soltezo.app.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.core.Authentication
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.UserInfo
import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.model.User
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.utils.LoadingIndicator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ProfileViewModel(
  private val authentication: Authentication,
  private val userInfo: UserInfo,
  private val devOptions: DevOptions,
  private val orderRepository: OrderRepository,
  private val userRepository: UserRepository,
  private val dispatchers: CoroutineDispatchers,
  val eventManager: EventManager,
  private val loadingIndicator: LoadingIndicator,
  featureFlagManager: FeatureFlagManager
) : ViewModel() {

  private val _currentUser = MutableLiveData<User?>()
  val currentUser: LiveData<User?> = _currentUser

  private val _navigateToOnboard = MutableLiveData<Event<Boolean>>()
  val navigateToOnboard: MutableLiveData<Event<Boolean>> = _navigateToOnboard

  private val _pendingOrderShares = MutableLiveData<Event<Boolean>>()
  val pendingOrderShares: LiveData<Event<Boolean>> = _pendingOrderShares

  private val _showOrdersSharing = MutableLiveData<Boolean>()
  val showOrdersSharing: LiveData<Boolean> = _showOrdersSharing

  init {
    loadingIndicator.show()
    viewModelScope.launch {
        userRepository.observeUser().collect { user ->
          if (user != null) {
            _currentUser.value = user
            loadingIndicator.hide()
          }
        }
    }
    FeatureFlag(FeatureFlagType.OrderSharing).let { featureFlag ->
      featureFlagManager.refreshFeatureFlag(featureFlag)
      // isEnabled is read once, right after the refresh call returns. Later changes to the flag
      // are not pushed to showOrdersSharing.
      _showOrdersSharing.postValue(featureFlag.isEnabled)
    }
  }

  fun handleOnResume() {
    viewModelScope.launch {
      val response = orderRepository.fetchPermissionsPendingOrders()
      // A null or empty response posts false, and any pending entry posts true. For example, two
      // pending orders give Event(true).
      _pendingOrderShares.postValue(Event(!response.isNullOrEmpty()))
    }
  }

  fun handleSignout() {
    viewModelScope.launch {
      // Runs in viewModelScope, so clearing the ViewModel before it finishes cancels the deletion
      // and the sign-out after it.
      orderRepository.deleteAllOrders()
      authentication.signOut()
      // This is posted only after signOut returns, so a failure in deletion or sign-out posts no
      // navigation event.
      _navigateToOnboard.postValue(Event(true))
    }
  }
}
