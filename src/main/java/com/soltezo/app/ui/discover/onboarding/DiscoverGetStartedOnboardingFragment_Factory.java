/*
 * Creates a DiscoverGetStartedOnboardingFragment from a view-model factory provider and an event
 * manager provider. The constructor keeps both without resolving them.
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class DiscoverGetStartedOnboardingFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public DiscoverGetStartedOnboardingFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // Each call resolves both providers again and returns a new fragment; nothing is cached
    // between calls.
    return new DiscoverGetStartedOnboardingFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
