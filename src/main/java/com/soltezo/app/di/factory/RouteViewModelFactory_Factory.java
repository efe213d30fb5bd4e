/*
 * Builds a new RouteViewModelFactory on each get from the map the held provider returns. The map
 * is keyed by ViewModel subclass, and each value is a Provider of a ViewModel rather than a built
 * model.
 */
package com.soltezo.app.di.factory;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class RouteViewModelFactory_Factory implements Provider {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public RouteViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public Object get() {
    return new RouteViewModelFactory(creatorsProvider.get());
  }
}
