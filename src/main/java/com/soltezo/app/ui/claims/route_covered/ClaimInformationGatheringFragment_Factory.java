/*
 * Creates a new ClaimInformationGatheringFragment each time get() is called, passing it a
 * view-model factory and an event manager drawn from the two providers kept since construction.
 */
package com.soltezo.app.ui.claims.route_covered;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ClaimInformationGatheringFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public ClaimInformationGatheringFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * The view-model factory provider is asked first because Java evaluates arguments left to right.
   */
  @Override
  public Object get() {
    return new ClaimInformationGatheringFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
