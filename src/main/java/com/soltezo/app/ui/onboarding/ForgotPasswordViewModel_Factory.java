/*
 * Turns three stored providers into a ForgotPasswordViewModel on demand, one new instance per
 * get() call.
 */
package com.soltezo.app.ui.onboarding;

import com.soltezo.app.api.repository.AuthRepository;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

/**
 * Supplies ForgotPasswordViewModel with AuthRepository, dispatchers and EventManager. The
 * providers are stored unresolved, so creating the factory never calls into them.
 */
public final class ForgotPasswordViewModel_Factory implements Provider<ForgotPasswordViewModel> {
  /**
   * Holds the AuthRepository provider; get() passes its value as the first constructor argument.
   */
  public final Provider<AuthRepository> authenticationProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<EventManager> eventManagerProvider;

  public ForgotPasswordViewModel_Factory(Provider<AuthRepository> authenticationProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EventManager> eventManagerProvider) {
    this.authenticationProvider = authenticationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Arguments resolve left to right, AuthRepository, then dispatchers, then EventManager; an
    // exception from any provider stops the build before later ones are called.
    return new ForgotPasswordViewModel(authenticationProvider.get(), dispatchersProvider.get(), eventManagerProvider.get());
  }
}
