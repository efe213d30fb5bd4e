/*
 * Creates a DiscoverRequestAccessViewModel from four providers: discover repository, user
 * repository, coroutine dispatchers and event manager. The constructor only stores them; get()
 * resolves them and builds a new view model on each call.
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.discover.repositories.DiscoverRepository;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class DiscoverRequestAccessViewModel_Factory implements Provider {
  public final Provider<DiscoverRepository> discoveryRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<EventManager> eventManagerProvider;

  /**
   * The parameters are kept in the same order in which get() passes their values on, so adding a
   * dependency means updating the fields, the constructor and get() together.
   */
  public DiscoverRequestAccessViewModel_Factory(
      Provider<DiscoverRepository> discoveryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EventManager> eventManagerProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // The providers are asked left to right, discover repository first and event manager last. An
    // exception from one skips the rest, and no view model is created.
    return new DiscoverRequestAccessViewModel(discoveryRepositoryProvider.get(), userRepositoryProvider.get(), dispatchersProvider.get(), eventManagerProvider.get());
  }
}
