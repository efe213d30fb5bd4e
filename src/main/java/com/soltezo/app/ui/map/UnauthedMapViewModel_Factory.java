/*
 * Builds UnauthedMapViewModel instances from an AppDatabase, an OrderRepository, coroutine
 * dispatchers, a loading indicator and an EventManager. Unlike MapViewModel_Factory it takes a
 * database handle and no user repository or authentication, and all five providers are resolved
 * only inside get().
 */
package com.soltezo.app.ui.map;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.tracker.repositories.OrderRepository;
import com.soltezo.app.database.db.AppDatabase;
import com.soltezo.app.api.tracker.EventManager;
import com.soltezo.app.core.utils.LoadingIndicator;

import javax.inject.Provider;

public final class UnauthedMapViewModel_Factory implements Provider<UnauthedMapViewModel> {
  public final Provider<AppDatabase> dbProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public final Provider<EventManager> eventManagerProvider;

  /**
   * Provider order is positional: get() uses the same order, so dbProvider supplies the first
   * constructor argument.
   */
  public UnauthedMapViewModel_Factory(Provider<AppDatabase> dbProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<EventManager> eventManagerProvider) {
    this.dbProvider = dbProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public UnauthedMapViewModel get() {
    // Evaluated left to right, from database to EventManager, once per call; a new view model is
    // returned every time.
    return new UnauthedMapViewModel(dbProvider.get(), orderRepositoryProvider.get(), dispatchersProvider.get(), loadingIndicatorProvider.get(), eventManagerProvider.get());
  }
}
