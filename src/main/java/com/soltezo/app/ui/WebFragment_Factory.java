/*
 * Makes a new WebFragment per get() call, giving it the event manager the stored provider returns
 * at that moment; nothing else is kept.
 */
package com.soltezo.app.ui;

import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class WebFragment_Factory implements Provider {
  public final Provider<EventManager> eventManagerProvider;

  public WebFragment_Factory(Provider<EventManager> eventManagerProvider) {
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    return new WebFragment(eventManagerProvider.get());
  }
}
