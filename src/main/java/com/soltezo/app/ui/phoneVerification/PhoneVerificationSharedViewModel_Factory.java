/*
 * Creates a PhoneVerificationSharedViewModel from five providers: coroutine dispatchers, a loading
 * indicator, a PhoneVerificationRepository, an EventManager and DevOptions. The providers are
 * stored unresolved and are all queried inside get(), which builds a new view model on every call.
 */
package com.soltezo.app.ui.phoneVerification;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.core.utils.DevOptions;
import com.soltezo.app.resolve.repositories.PhoneVerificationRepository;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.core.utils.LoadingIndicator;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PhoneVerificationSharedViewModel_Factory implements Provider {
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public final Provider<PhoneVerificationRepository> repositoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<DevOptions> devOptionsProvider;

  public PhoneVerificationSharedViewModel_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<PhoneVerificationRepository> repositoryProvider,
      Provider<EventManager> eventManagerProvider, Provider<DevOptions> devOptionsProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.devOptionsProvider = devOptionsProvider;
  }

  @Override
  public Object get() {
    // Arguments evaluate left to right, so the dispatchers are fetched first and DevOptions last.
    // If a provider throws, the rest are skipped and no view model is made.
    return new PhoneVerificationSharedViewModel(dispatchersProvider.get(), loadingIndicatorProvider.get(), repositoryProvider.get(), eventManagerProvider.get(), devOptionsProvider.get());
  }
}
