/*
 * Creates a DiscoverOnboardingDemographicSelectionViewModel from three providers: repository,
 * coroutine dispatchers and event manager. The constructor stores them in final fields, and get()
 * resolves each one and builds a new view model per call.
 */
package com.soltezo.app.ui.discover.onboarding;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.discover.repositories.DiscoverRepository;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class DiscoverOnboardingDemographicSelectionViewModel_Factory implements Provider {
  public final Provider<DiscoverRepository> repositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<EventManager> eventManagerProvider;

  public DiscoverOnboardingDemographicSelectionViewModel_Factory(
      Provider<DiscoverRepository> repositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EventManager> eventManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public Object get() {
    // The three arguments are evaluated left to right, so the repository provider is asked first
    // and the event manager provider last. If one throws, the later ones are not asked.
    return new DiscoverOnboardingDemographicSelectionViewModel(repositoryProvider.get(), dispatchersProvider.get(), eventManagerProvider.get());
  }
}
