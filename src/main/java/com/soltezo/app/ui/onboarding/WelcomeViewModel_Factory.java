/*
 * Creates a WelcomeViewModel on every get() call from the single EventManager provider, resolved
 * at call time.
 */
package com.soltezo.app.ui.onboarding;

import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Provider<WelcomeViewModel> {
  public final Provider<EventManager> eventManagerProvider;

  public WelcomeViewModel_Factory(Provider<EventManager> eventManagerProvider) {
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // If the EventManager provider throws, no view model is built.
    return new WelcomeViewModel(eventManagerProvider.get());
  }
}
