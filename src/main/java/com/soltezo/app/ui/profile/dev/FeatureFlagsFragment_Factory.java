package com.soltezo.app.ui.profile.dev;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

/**
 * Raw Provider returning Object; it takes two dependencies and no DevOptions, unlike the other
 * fragment factories.
 */
public final class FeatureFlagsFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public FeatureFlagsFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // A fresh fragment per call. It takes no constructor arguments (Hilt injects its
    // dependencies), so the stored providers are not asked.
    return new FeatureFlagsFragment();
  }
}
