/*
 * Returns an OrderSharePendingDialog built from a view-model factory and an event manager, both
 * looked up from their providers only when get runs, not when this factory is constructed.
 */
package com.soltezo.app.ui.dialog.orderSharePending;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class OrderSharePendingDialog_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OrderSharePendingDialog_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Each call makes one lookup per provider, view-model factory first.
    return new OrderSharePendingDialog(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
