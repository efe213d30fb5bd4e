package com.soltezo.app.ui.discover;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.settings.repositories.SettingsRepository;
import com.soltezo.app.discover.repositories.DiscoverRepository;

import javax.inject.Provider;

public final class DiscoverViewModel_Factory implements Provider {
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<DiscoverRepository> discoverRepositoryProvider;

  public DiscoverViewModel_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.discoverRepositoryProvider = discoverRepositoryProvider;
  }

  @Override
  public Object get() {
    // The argument order here is dispatchers, settings repository, then discover repository, and it
    // must match the view model's constructor. Each call builds a separate instance.
    return new DiscoverViewModel(dispatchersProvider.get(), settingsRepositoryProvider.get(), discoverRepositoryProvider.get());
  }
}
