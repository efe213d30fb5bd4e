/*
 * Builds a new ClaimSubmittingFragment on every get() call from a view-model factory and an event
 * manager, both fetched from providers held since construction rather than resolved up front.
 */
package com.soltezo.app.ui.claims.route_covered;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ClaimSubmittingFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public ClaimSubmittingFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Each call asks both providers again, so whether fragments share those objects depends on what
   * the providers return.
   */
  @Override
  public Object get() {
    return new ClaimSubmittingFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
