/*
 * Builds FeatureFlagsViewModel objects from three stored providers, resolving them only when get()
 * runs.
 */
package com.soltezo.app.ui.profile.dev;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.api.featureFlag.FeatureFlagManager;
import com.soltezo.app.discover.repositories.DiscoverRepository;

import javax.inject.Provider;

public final class FeatureFlagsViewModel_Factory implements Provider {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<DiscoverRepository> discoverRepositoryProvider;

  public FeatureFlagsViewModel_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.discoverRepositoryProvider = discoverRepositoryProvider;
  }

  @Override
  public Object get() {
    // The discover repository is passed first although it is stored last. Argument order follows
    // the view model's constructor, not the field layout, so the two can be edited independently.
    return new FeatureFlagsViewModel(discoverRepositoryProvider.get(), featureFlagManagerProvider.get(), dispatchersProvider.get());
  }
}
