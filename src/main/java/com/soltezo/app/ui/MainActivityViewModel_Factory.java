/*
 * Assembles a MainActivityViewModel from fourteen stored providers covering connectivity, loading
 * state, error handling, notifications, authentication, repositories, dispatchers, crash handling,
 * event tracking, deep links and feature flags. The constructor only records each provider in its
 * matching final field, and nothing is resolved until get() is called. Each get() call then asks
 * every provider once, in constructor-parameter order, and passes the results by position into a
 * new view model. Because of that positional passing, adding or reordering a dependency means
 * changing the fields, this constructor and the call in get() together.
 */
package com.soltezo.app.ui;

import com.soltezo.app.core.Authentication;
import com.soltezo.app.api.util.Connectivity;
import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.NetworkErrorHandler;
import com.soltezo.app.core.channels.DeepLinkChannel;
import com.soltezo.app.deeplinks.DeepLinkManager;
import com.soltezo.app.notifications.repositories.Notifications;
import com.soltezo.app.api.featureFlag.FeatureFlagManager;
import com.soltezo.app.discover.repositories.DiscoverRepository;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.core.RouteCrashHandler;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Provider {
  public final Provider<Connectivity> connectivityProvider;

  /**
   * Uses the same-package LoadingIndicator that LoadingIndicator_Factory constructs, not the
   * core.utils type that AddTrackInfoSharedViewModel_Factory requests.
   */
  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<Notifications> notificationsProvider;

  public final Provider<Authentication> authenticationProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<DiscoverRepository> discoverRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<RouteCrashHandler> routeCrashHandlerProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<DeepLinkManager> deepLinkManagerProvider;

  public final Provider<DeepLinkChannel> deepLinkChannelProvider;

  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Each parameter is stored unchecked, so a null provider is only noticed as a
   * NullPointerException when get() reaches it.
   */
  public MainActivityViewModel_Factory(Provider<Connectivity> connectivityProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<Notifications> notificationsProvider,
      Provider<Authentication> authenticationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RouteCrashHandler> routeCrashHandlerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DeepLinkChannel> deepLinkChannelProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.connectivityProvider = connectivityProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.notificationsProvider = notificationsProvider;
    this.authenticationProvider = authenticationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.discoverRepositoryProvider = discoverRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.routeCrashHandlerProvider = routeCrashHandlerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.deepLinkChannelProvider = deepLinkChannelProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Providers are queried left to right, so if one throws, those after it are never called and no
   * view model is made; a failure in the feature flag provider, the fourteenth, happens only after
   * the other thirteen lookups have already run.
   */
  @Override
  public Object get() {
    return new MainActivityViewModel(connectivityProvider.get(), loadingIndicatorProvider.get(), networkErrorHandlerProvider.get(), notificationsProvider.get(), authenticationProvider.get(), userRepositoryProvider.get(), discoverRepositoryProvider.get(), dispatchersProvider.get(), orderRepositoryProvider.get(), routeCrashHandlerProvider.get(), eventManagerProvider.get(), deepLinkManagerProvider.get(), deepLinkChannelProvider.get(), featureFlagManagerProvider.get());
  }
}
