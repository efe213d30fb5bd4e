/*
 * Builds LoginViewModel instances from authentication, coroutine dispatchers, an EventManager and
 * user and order repositories, all held as providers and resolved only inside get(). Each call
 * returns a new view model.
 */
package com.soltezo.app.ui.onboarding;

import com.soltezo.app.core.Authentication;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Provider<LoginViewModel> {
  public final Provider<Authentication> authenticationProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Constructor parameters follow the field order and the order in which get() passes values, so
   * the fifth argument, orderRepositoryProvider, feeds LoginViewModel's last parameter.
   */
  public LoginViewModel_Factory(Provider<Authentication> authenticationProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.authenticationProvider = authenticationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // All five providers are queried once per call, left to right; if one throws, those after it
    // are not called and no view model is returned.
    return new LoginViewModel(authenticationProvider.get(), dispatchersProvider.get(), eventManagerProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get());
  }
}
