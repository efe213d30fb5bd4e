/*
 * Creates a DiscoverVideoPlayerFragment from a view-model factory provider and a media player
 * manager provider. Unlike the other fragment factories here, it takes no event manager.
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.ui.discover.media.MediaPlayerManager;

import javax.inject.Provider;

public final class DiscoverVideoPlayerFragment_Factory implements Provider {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  public DiscoverVideoPlayerFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediaPlayerManagerProvider = mediaPlayerManagerProvider;
  }

  @Override
  public Object get() {
    // Each call resolves both providers again and returns a new fragment. Whether the media player
    // manager is shared depends on what its provider returns.
    return new DiscoverVideoPlayerFragment(viewModelFactoryProvider.get(), mediaPlayerManagerProvider.get());
  }
}
