/*
 * Creates a DiscoverEarlyAccessViewModel from a repository provider and a coroutine dispatchers
 * provider. Both are stored at construction and resolved only when get() runs.
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.discover.repositories.DiscoverRepository;

import javax.inject.Provider;

public final class DiscoverEarlyAccessViewModel_Factory implements Provider {
  public final Provider<DiscoverRepository> discoveryRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public DiscoverEarlyAccessViewModel_Factory(
      Provider<DiscoverRepository> discoveryRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new view model, so any sharing of one instance has to come from whoever
    // calls get().
    return new DiscoverEarlyAccessViewModel(discoveryRepositoryProvider.get(), dispatchersProvider.get());
  }
}
