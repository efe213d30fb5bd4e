/*
 * Builds a new MapFragment on each get() call, taking a RouteViewModelFactory and an EventManager
 * from the two stored providers at that moment rather than when the factory is created.
 */
package com.soltezo.app.ui.map;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class MapFragment_Factory implements Provider<MapFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public MapFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public MapFragment get() {
    // Arguments evaluate left to right, so the view model factory is fetched before the
    // EventManager; if either get() throws, no fragment is made.
    return new MapFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
