/*
 * Builds WelcomeFragment instances, passing the RouteViewModelFactory and EventManager taken from
 * the providers when get() is called rather than at factory creation.
 */
package com.soltezo.app.ui.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class WelcomeFragment_Factory implements Provider<WelcomeFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public WelcomeFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public WelcomeFragment get() {
    // Each call resolves both providers once, view model factory first, and returns a separate
    // fragment; a throwing provider prevents construction.
    return new WelcomeFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
