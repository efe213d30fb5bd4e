/*
 * Builds a new OrderMerchantInfoFragment on each get() call, handing it the current values of a
 * stored view-model factory provider and event manager provider.
 */
package com.soltezo.app.ui.claims.merchant_covered;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class OrderMerchantInfoFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OrderMerchantInfoFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Providers are resolved here, not in the constructor, and the raw Provider type means callers
   * receive Object and must cast it.
   */
  @Override
  public Object get() {
    return new OrderMerchantInfoFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
