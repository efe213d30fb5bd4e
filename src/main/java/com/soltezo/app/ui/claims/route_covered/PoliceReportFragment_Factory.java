/*
 * Returns a fresh PoliceReportFragment per get() call, constructed with a view-model factory and
 * an event manager pulled from the two stored providers at that moment.
 */
package com.soltezo.app.ui.claims.route_covered;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class PoliceReportFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public PoliceReportFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Arguments are fetched left to right, and nothing is cached between calls.
   */
  @Override
  public Object get() {
    return new PoliceReportFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
