/*
 * Creates OnboardingRouteBotFragment instances, resolving a RouteViewModelFactory and an
 * EventManager from the stored providers each time get() is called.
 */
package com.soltezo.app.ui.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class OnboardingRouteBotFragment_Factory implements Provider<OnboardingRouteBotFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public OnboardingRouteBotFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public OnboardingRouteBotFragment get() {
    // Every call builds a separate fragment; the view model factory is obtained first, and a
    // throwing provider prevents construction.
    return new OnboardingRouteBotFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
