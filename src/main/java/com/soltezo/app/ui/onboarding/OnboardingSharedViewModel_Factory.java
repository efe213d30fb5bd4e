/*
 * Builds OnboardingSharedViewModel from six dependencies: authentication, coroutine dispatchers,
 * an EventManager, UserInfo, and user and order repositories. It takes the same five as
 * LoginViewModel_Factory plus UserInfo, which sits fourth in argument order. The providers stay
 * unresolved until get(), and every call yields a new instance.
 */
package com.soltezo.app.ui.onboarding;

import com.soltezo.app.core.Authentication;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.UserInfo;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class OnboardingSharedViewModel_Factory implements Provider<OnboardingSharedViewModel> {
  public final Provider<Authentication> authenticationProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<UserInfo> userInfoProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Parameters are positional and map one-to-one onto the fields; get() relies on the same
   * sequence when calling the constructor.
   */
  public OnboardingSharedViewModel_Factory(Provider<Authentication> authenticationProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EventManager> eventManagerProvider, Provider<UserInfo> userInfoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.authenticationProvider = authenticationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OnboardingSharedViewModel get() {
    // Six provider calls run left to right, once each per build; an exception in any one stops
    // evaluation there and no view model is returned.
    return new OnboardingSharedViewModel(authenticationProvider.get(), dispatchersProvider.get(), eventManagerProvider.get(), userInfoProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get());
  }
}
