package com.soltezo.app.ui.discover;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.core.utils.LoadingIndicator;

import javax.inject.Provider;

public final class DiscoverViewModel_Factory implements Provider {
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public DiscoverViewModel_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
  }

  @Override
  public Object get() {
    // The argument order here is dispatchers, user repository, then loading indicator, and it must
    // match the view model's constructor. Each call builds a separate instance.
    return new DiscoverViewModel(dispatchersProvider.get(), userRepositoryProvider.get(), loadingIndicatorProvider.get());
  }
}
