/*
 * Builds an OrderInfoSharedViewModel from eight providers: the order and merchant repositories, an
 * event manager, UserInfo, Android SharedPreferences, coroutine dispatchers, a loading indicator
 * and a FeatureFlagManager. The constructor just captures each provider in a public final field,
 * so building the factory resolves none of them. Every get() call resolves all eight and
 * constructs a new view model, so two results share nothing except what the providers themselves
 * hand back.
 */
package com.soltezo.app.ui.orderInfo;

import android.content.SharedPreferences;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.UserInfo;
import com.soltezo.app.api.featureFlag.FeatureFlagManager;
import com.soltezo.app.tracker.repositories.MerchantRepository;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.core.utils.LoadingIndicator;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OrderInfoSharedViewModel_Factory implements Provider {
  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<MerchantRepository> merchantRepositoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<UserInfo> userInfoProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public OrderInfoSharedViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<EventManager> eventManagerProvider, Provider<UserInfo> userInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public Object get() {
    // Arguments resolve left to right, so the order repository is requested first and the feature
    // flag manager last. An exception from any provider stops the ones after it, and no view model
    // is returned.
    return new OrderInfoSharedViewModel(orderRepositoryProvider.get(), merchantRepositoryProvider.get(), eventManagerProvider.get(), userInfoProvider.get(), sharedPreferencesProvider.get(), dispatchersProvider.get(), loadingIndicatorProvider.get(), featureFlagManagerProvider.get());
  }
}
