/*
 * Creates a DiscoverEarlyAccessFragment from three providers: a view-model factory, an event
 * manager and a media player manager. The constructor only stores them, and each get() call
 * resolves all three again and returns a new fragment.
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.ui.discover.media.MediaPlayerManager;

import javax.inject.Provider;

public final class DiscoverEarlyAccessFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  public DiscoverEarlyAccessFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.mediaPlayerManagerProvider = mediaPlayerManagerProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. A
    // null provider fails here, not in the constructor.
    return new DiscoverEarlyAccessFragment(viewModelFactoryProvider.get(), eventManagerProvider.get(), mediaPlayerManagerProvider.get());
  }
}
