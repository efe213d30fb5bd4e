/*
 * Builds a new RouteNavHostFragment on each get, taking a RouteFragmentFactory from the held
 * provider at that moment. Whether fragments share one fragment factory therefore depends on that
 * provider.
 */
package com.soltezo.app.di;

import com.soltezo.app.di.factory.RouteFragmentFactory;

import javax.inject.Provider;

public final class RouteNavHostFragment_Factory implements Provider {
  public final Provider<RouteFragmentFactory> routeFragmentFactoryProvider;

  public RouteNavHostFragment_Factory(Provider<RouteFragmentFactory> routeFragmentFactoryProvider) {
    this.routeFragmentFactoryProvider = routeFragmentFactoryProvider;
  }

  @Override
  public Object get() {
    return new RouteNavHostFragment(routeFragmentFactoryProvider.get());
  }
}
