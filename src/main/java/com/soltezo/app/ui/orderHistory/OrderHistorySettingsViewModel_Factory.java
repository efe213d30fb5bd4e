/*
 * Creates an OrderHistorySettingsViewModel from three providers: a SettingsRepository, a
 * CoroutineDispatchProvider and an OrderHistoryMonitoringImpl. The providers sit in public final
 * fields and are only queried inside get(), so building the factory itself resolves nothing.
 */
package com.soltezo.app.ui.orderHistory;

import com.soltezo.app.api.CoroutineDispatchProvider;
import com.soltezo.app.settings.repositories.SettingsRepository;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OrderHistorySettingsViewModel_Factory implements Provider {
  public final Provider<SettingsRepository> settingRepositoryProvider;

  public final Provider<CoroutineDispatchProvider> dispatchersProvider;

  public final Provider<OrderHistoryMonitoringImpl> monitoringProvider;

  public OrderHistorySettingsViewModel_Factory(Provider<SettingsRepository> settingRepositoryProvider,
      Provider<CoroutineDispatchProvider> dispatchersProvider, Provider<OrderHistoryMonitoringImpl> monitoringProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.monitoringProvider = monitoringProvider;
  }

  /**
   * The settings repository is fetched first, in constructor parameter order.
   */
  @Override
  public Object get() {
    // Java evaluates arguments left to right, so the dispatchers come next and the monitoring
    // object last. A new view model is returned on every call.
    return new OrderHistorySettingsViewModel(settingRepositoryProvider.get(), dispatchersProvider.get(), monitoringProvider.get());
  }
}
