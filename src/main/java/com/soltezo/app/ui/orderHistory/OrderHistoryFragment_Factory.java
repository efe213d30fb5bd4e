/*
 * Builds an OrderHistoryFragment on demand from two stored providers, one for a
 * RouteViewModelFactory and one for an EventManager.
 */
package com.soltezo.app.ui.orderHistory;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OrderHistoryFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OrderHistoryFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Each call asks both providers again and returns a new fragment. Nothing is kept here, and
    // because Provider is raw, callers get Object and must cast it.
    return new OrderHistoryFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
