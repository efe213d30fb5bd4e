/*
 * Supplies EmailVerificationFragment instances, each built with a RouteViewModelFactory and an
 * EventManager resolved from the stored providers only when get() is called.
 */
package com.soltezo.app.ui.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class EmailVerificationFragment_Factory implements Provider<EmailVerificationFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public EmailVerificationFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public EmailVerificationFragment get() {
    // Each call makes a new fragment, fetching the view model factory before the EventManager; if
    // either get() throws, nothing is constructed.
    return new EmailVerificationFragment(viewModelFactoryProvider.get(), eventManagerProvider.get());
  }
}
