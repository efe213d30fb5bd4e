/*
 * Creates an EmailVerificationViewModel from four providers: authentication, user repository,
 * coroutine dispatchers and event manager. The constructor only stores the providers, so nothing
 * is resolved until get is called, and then each provider is asked once per call.
 */
package com.soltezo.app.ui.dialog.emailVerification;

import com.soltezo.app.core.Authentication;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class EmailVerificationViewModel_Factory implements Provider {
  public final Provider<Authentication> authenticationProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<EventManager> eventManagerProvider;

  public EmailVerificationViewModel_Factory(Provider<Authentication> authenticationProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EventManager> eventManagerProvider) {
    this.authenticationProvider = authenticationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Argument order must match the view model's constructor: authentication, user repository,
    // dispatchers, event manager. A null provider field throws NullPointerException here, not when
    // the factory is constructed.
    return new EmailVerificationViewModel(authenticationProvider.get(), userRepositoryProvider.get(), dispatchersProvider.get(), eventManagerProvider.get());
  }
}
