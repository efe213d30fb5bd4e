/*
 * Creates a DiscoverStartOnboardingFragment from a view-model factory provider and an event
 * manager provider, which are stored once and resolved only inside get().
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class DiscoverStartOnboardingFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public DiscoverStartOnboardingFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Each call resolves both providers again and constructs a new fragment; no instance is cached
    // here.
    return new DiscoverStartOnboardingFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
