/*
 * Builds a new RouteFragmentFactory on each get from the map the held provider returns. The map is
 * keyed by Fragment subclass, and each value is a Provider of a Fragment rather than a built
 * fragment.
 */
package com.soltezo.app.di.factory;

import androidx.fragment.app.Fragment;

import java.util.Map;

import javax.inject.Provider;

public final class RouteFragmentFactory_Factory implements Provider {
  public final Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> creatorsProvider;

  public RouteFragmentFactory_Factory(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public Object get() {
    return new RouteFragmentFactory(creatorsProvider.get());
  }
}
