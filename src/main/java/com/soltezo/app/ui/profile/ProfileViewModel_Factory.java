/*
 * Supplies ProfileViewModel instances for dependency injection. The constructor captures nine
 * providers without resolving any of them, so building the factory creates no dependency. Only
 * get() pulls one value from each provider and passes them to a new view model.
 */
package com.soltezo.app.ui.profile;

import com.soltezo.app.core.Authentication;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.utils.DevOptions;
import com.soltezo.app.core.UserInfo;
import com.soltezo.app.api.featureFlag.FeatureFlagManager;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.core.utils.LoadingIndicator;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() is typed as Object and callers must cast the result
 * to ProfileViewModel.
 */
public final class ProfileViewModel_Factory implements Provider {
  public final Provider<Authentication> authenticationProvider;

  public final Provider<UserInfo> userInfoProvider;

  public final Provider<DevOptions> devOptionsProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Stores references only. A null provider is not rejected here; it would surface as a
   * NullPointerException on the first get().
   */
  public ProfileViewModel_Factory(Provider<Authentication> authenticationProvider,
      Provider<UserInfo> userInfoProvider, Provider<DevOptions> devOptionsProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EventManager> eventManagerProvider, Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.authenticationProvider = authenticationProvider;
    this.userInfoProvider = userInfoProvider;
    this.devOptionsProvider = devOptionsProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public Object get() {
    // The arguments follow the view model constructor's parameter order. Adding a dependency means
    // adding a field, a constructor parameter, an assignment, and an argument here in the matching
    // position.
    return new ProfileViewModel(authenticationProvider.get(), userInfoProvider.get(), devOptionsProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), dispatchersProvider.get(), eventManagerProvider.get(), loadingIndicatorProvider.get(), featureFlagManagerProvider.get());
  }
}
