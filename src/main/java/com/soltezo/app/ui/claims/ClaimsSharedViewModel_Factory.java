/*
 * Produces a ClaimsSharedViewModel from four stored providers for dispatchers, the claims
 * repository, the event manager and user info. Each get() call asks every provider once, left to
 * right, and wraps the results in a new view model, so two calls give two distinct view models
 * even if the providers hand back the same dependencies.
 */
package com.soltezo.app.ui.claims;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.UserInfo;
import com.soltezo.app.repository.ClaimsRepository;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ClaimsSharedViewModel_Factory implements Provider {
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<ClaimsRepository> claimsRepositoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<UserInfo> userInfoProvider;

  public ClaimsSharedViewModel_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ClaimsRepository> claimsRepositoryProvider,
      Provider<EventManager> eventManagerProvider, Provider<UserInfo> userInfoProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.claimsRepositoryProvider = claimsRepositoryProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public Object get() {
    return new ClaimsSharedViewModel(dispatchersProvider.get(), claimsRepositoryProvider.get(), eventManagerProvider.get(), userInfoProvider.get());
  }
}
