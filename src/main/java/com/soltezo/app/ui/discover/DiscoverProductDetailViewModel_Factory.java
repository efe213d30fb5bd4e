/*
 * Produces a DiscoverProductDetailViewModel from a discover repository and coroutine dispatchers,
 * the same pair the feed and story view models take, resolving both providers on each get call.
 */
package com.soltezo.app.ui.discover;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.discover.repositories.DiscoverRepository;

import javax.inject.Provider;

public final class DiscoverProductDetailViewModel_Factory implements Provider {
  public final Provider<DiscoverRepository> discoveryRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public DiscoverProductDetailViewModel_Factory(
      Provider<DiscoverRepository> discoveryRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    // Repository first, dispatchers second; each provider is asked once per call.
    return new DiscoverProductDetailViewModel(discoveryRepositoryProvider.get(), dispatchersProvider.get());
  }
}
