package com.soltezo.app.ui.profile.dev;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.api.featureFlag.FeatureFlagManager;
import com.soltezo.app.api.repository.UserRepository;

import javax.inject.Provider;

/**
 * Raw Provider, so get() returns Object and callers cast.
 */
public final class FeatureFlagsViewModel_Factory implements Provider {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public FeatureFlagsViewModel_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call creates a new view model and re-reads all three providers; nothing is cached here.
    return new FeatureFlagsViewModel(featureFlagManagerProvider.get(), dispatchersProvider.get(), userRepositoryProvider.get());
  }
}
