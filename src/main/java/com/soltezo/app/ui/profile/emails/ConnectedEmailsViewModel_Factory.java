/*
 * Wires ConnectedEmailsViewModel to a user repository, the app database, an event manager and
 * coroutine dispatchers. The four providers are held unresolved, and get() resolves each one to
 * build a new view model.
 */
package com.soltezo.app.ui.profile.emails;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.database.db.AppDatabase;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class ConnectedEmailsViewModel_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<AppDatabase> dbProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public ConnectedEmailsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppDatabase> dbProvider, Provider<EventManager> eventManagerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dbProvider = dbProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    // Each call resolves all four providers again, so the view model receives whatever instance
    // each provider yields at that time, in constructor order.
    return new ConnectedEmailsViewModel(userRepositoryProvider.get(), dbProvider.get(), eventManagerProvider.get(), dispatchersProvider.get());
  }
}
