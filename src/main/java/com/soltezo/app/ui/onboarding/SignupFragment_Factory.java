/*
 * Supplies SignupFragment instances, constructing each from the RouteViewModelFactory and
 * EventManager that the stored providers return at get() time.
 */
package com.soltezo.app.ui.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class SignupFragment_Factory implements Provider<SignupFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public SignupFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public SignupFragment get() {
    // A new fragment per call, with providers resolved in argument order; an exception from either
    // stops the build.
    return new SignupFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
