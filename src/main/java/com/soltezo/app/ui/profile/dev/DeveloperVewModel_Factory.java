/*
 * Supplies DeveloperVewModel instances. Seven providers are kept unresolved in final fields, and
 * get() asks each for a value and hands them to a new view model. Nothing is cached, so two calls
 * give two independent view models.
 */
package com.soltezo.app.ui.profile.dev;

import com.soltezo.app.core.Authentication;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.utils.DevOptions;
import com.soltezo.app.core.UserInfo;
import com.soltezo.app.api.featureFlag.FeatureFlagManager;
import com.soltezo.app.api.EnvironmentRepository;
import com.soltezo.app.tracker.repositories.OrderRepository;

import javax.inject.Provider;

/**
 * Raw Provider implementation: get() returns Object, and the caller casts it to DeveloperVewModel.
 */
public final class DeveloperVewModel_Factory implements Provider {
  public final Provider<DevOptions> devOptionsProvider;

  public final Provider<UserInfo> userInfoProvider;

  public final Provider<Authentication> authenticationProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<EnvironmentRepository> environmentRepositoryProvider;

  /**
   * This parameter order leads with dev options and user info, unlike the profile view model
   * factory, so call sites must follow this class's own order.
   */
  public DeveloperVewModel_Factory(Provider<DevOptions> devOptionsProvider,
      Provider<UserInfo> userInfoProvider, Provider<Authentication> authenticationProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    this.devOptionsProvider = devOptionsProvider;
    this.userInfoProvider = userInfoProvider;
    this.authenticationProvider = authenticationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these arguments left to right. A provider that throws stops the later
    // providers from being asked, and no view model is created.
    return new DeveloperVewModel(devOptionsProvider.get(), userInfoProvider.get(), authenticationProvider.get(), dispatchersProvider.get(), orderRepositoryProvider.get(), featureFlagManagerProvider.get(), environmentRepositoryProvider.get());
  }
}
