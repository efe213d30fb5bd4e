/*
 * Supplies a new OrderHistorySettingsFragment each time get() is called, built from the
 * RouteViewModelFactory that the single stored provider returns at that moment.
 */
package com.soltezo.app.ui.orderHistory;

import com.soltezo.app.di.factory.RouteViewModelFactory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OrderHistorySettingsFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public OrderHistorySettingsFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    return new OrderHistorySettingsFragment(viewModelFactoryProvider.get());
  }
}
