/*
 * Creates a DiscoverProductDetailFragment from a view-model factory and an event manager. The
 * constructor keeps only the two providers, and get resolves them each time.
 */
package com.soltezo.app.ui.discover;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class DiscoverProductDetailFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public DiscoverProductDetailFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so the view-model factory provider is always queried
    // before the event manager provider.
    return new DiscoverProductDetailFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
