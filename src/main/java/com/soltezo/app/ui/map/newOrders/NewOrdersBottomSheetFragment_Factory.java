/*
 * Creates a NewOrdersBottomSheetFragment per get() call, passing it the RouteViewModelFactory and
 * EventManager obtained from the providers at call time, so the factory itself holds no resolved
 * dependencies.
 */
package com.soltezo.app.ui.map.newOrders;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class NewOrdersBottomSheetFragment_Factory implements Provider<NewOrdersBottomSheetFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public NewOrdersBottomSheetFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public NewOrdersBottomSheetFragment get() {
    // Both providers are queried once per call, view model factory first; if either throws,
    // construction is abandoned.
    return new NewOrdersBottomSheetFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
