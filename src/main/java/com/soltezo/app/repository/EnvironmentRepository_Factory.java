/*
 * Builds a new EnvironmentRepository on each get from the application and coroutine dispatchers,
 * which the two stored providers supply at that moment.
 */
package com.soltezo.app.repository;

import android.app.Application;

import com.soltezo.app.api.CoroutineDispatchers;

import javax.inject.Provider;

public final class EnvironmentRepository_Factory implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public EnvironmentRepository_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    return new EnvironmentRepository(applicationProvider.get(), dispatchersProvider.get());
  }
}
