/*
 * Supplies a DiscoverStoryViewModel from a discover repository and coroutine dispatchers. The
 * final fields fix which providers are used, and get asks both for values on every call.
 */
package com.soltezo.app.ui.discover;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.discover.repositories.DiscoverRepository;

import javax.inject.Provider;

public final class DiscoverStoryViewModel_Factory implements Provider {
  public final Provider<DiscoverRepository> discoveryRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public DiscoverStoryViewModel_Factory(Provider<DiscoverRepository> discoveryRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    // Argument order, repository then dispatchers, must match the view model's constructor.
    return new DiscoverStoryViewModel(discoveryRepositoryProvider.get(), dispatchersProvider.get());
  }
}
