/*
 * Creates a DiscoverVideoPlayerViewModel whose only dependency is an event manager, resolved from
 * its provider on each get() call, which returns a new instance every time.
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class DiscoverVideoPlayerViewModel_Factory implements Provider {
  public final Provider<EventManager> eventManagerProvider;

  public DiscoverVideoPlayerViewModel_Factory(Provider<EventManager> eventManagerProvider) {
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    return new DiscoverVideoPlayerViewModel(eventManagerProvider.get());
  }
}
