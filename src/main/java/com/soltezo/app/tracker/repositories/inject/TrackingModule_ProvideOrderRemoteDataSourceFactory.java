/*
 * Provider that builds an OrderRemoteDataSource around a TrackerServiceImpl and creates a new data
 * source on every get(); it holds no module instance, only the service provider.
 */
package com.soltezo.app.tracker.repositories.inject;

import com.soltezo.app.tracker.repositories.api.TrackerServiceImpl;
import com.soltezo.app.tracker.repositories.sources.OrderRemoteDataSource;

import dagger.internal.Provider;

public final class TrackingModule_ProvideOrderRemoteDataSourceFactory implements Provider<OrderRemoteDataSource> {
  private final Provider<TrackerServiceImpl> trackerServiceProvider;

  public TrackingModule_ProvideOrderRemoteDataSourceFactory(
      Provider<TrackerServiceImpl> trackerServiceProvider) {
    this.trackerServiceProvider = trackerServiceProvider;
  }

  @Override
  public OrderRemoteDataSource get() {
    return provideOrderRemoteDataSource(trackerServiceProvider.get());
  }

  /**
   * Takes TrackerServiceImpl, not the TrackerService Retrofit interface.
   */
  public static OrderRemoteDataSource provideOrderRemoteDataSource(TrackerServiceImpl trackerService) {
    return new OrderRemoteDataSource(trackerService);
  }
}
