/*
 * Creates SignupFormFragment instances with a RouteViewModelFactory and an EventManager, both
 * obtained from their providers only when get() is invoked.
 */
package com.soltezo.app.ui.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class SignupFormFragment_Factory implements Provider<SignupFormFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public SignupFormFragment_Factory(Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public SignupFormFragment get() {
    // View model factory first, EventManager second, each once per call; if either get() throws,
    // construction does not happen.
    return new SignupFormFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
