/*
 * Creates a DiscoverOnboardingDemographicSelectionFragment from a view-model factory provider and
 * an event manager provider, and resolves them only when get() is called.
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class DiscoverOnboardingDemographicSelectionFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public DiscoverOnboardingDemographicSelectionFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Each call yields a new fragment. A null provider field throws NullPointerException here,
    // because the constructor does not check its arguments.
    return new DiscoverOnboardingDemographicSelectionFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
