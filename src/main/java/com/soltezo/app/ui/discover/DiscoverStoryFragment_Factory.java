/*
 * Builds a DiscoverStoryFragment by fetching a view-model factory and an event manager from the
 * stored providers and passing them to its constructor each time get runs.
 */
package com.soltezo.app.ui.discover;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class DiscoverStoryFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public DiscoverStoryFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // One lookup per provider per call, in argument order.
    return new DiscoverStoryFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
