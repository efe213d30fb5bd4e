/*
 * Creates PersonalViewModel objects from six stored providers. Construction only keeps the
 * provider references. On each get(), the user repository, session manager, dispatchers, loading
 * indicator, event manager and error manager are fetched in that order and handed to a new view
 * model, so every call returns a separate instance.
 */
package com.soltezo.app.ui.profile.personal;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.api.SessionManager;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.core.utils.LoadingIndicator;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.api.error.ErrorManager;

import javax.inject.Provider;

public final class PersonalViewModel_Factory implements Provider<PersonalViewModel> {
  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<ErrorManager> errorManagerProvider;

  /**
   * No provider is called here, so building the factory never depends on the dependencies being
   * ready. A null provider would only surface as a NullPointerException when get() runs.
   */
  public PersonalViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<EventManager> eventManagerProvider, Provider<ErrorManager> errorManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public PersonalViewModel get() {
    return new PersonalViewModel(userRepositoryProvider.get(), sessionManagerProvider.get(), dispatchersProvider.get(), loadingIndicatorProvider.get(), eventManagerProvider.get(), errorManagerProvider.get());
  }
}
