/*
 * Hands out a new ClaimItemSelectionFragment per get() call; the constructor only keeps the two
 * providers, and their values are fetched when a fragment is built.
 */
package com.soltezo.app.ui.claims.route_covered;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ClaimItemSelectionFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public ClaimItemSelectionFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Nothing is cached, so two calls give two distinct fragments; the result is typed Object.
   */
  @Override
  public Object get() {
    return new ClaimItemSelectionFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
