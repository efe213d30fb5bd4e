/*
 * Provider that constructs an OrderStaticDataSource from an ErrorManager, an AssetManager and a
 * Moshi, each fetched from its own provider; like the remote data source factory, it keeps no
 * module instance and calls the constructor directly.
 */
package com.soltezo.app.tracker.repositories.inject;

import android.content.res.AssetManager;

import com.soltezo.app.api.error.ErrorManager;
import com.soltezo.app.tracker.repositories.sources.OrderStaticDataSource;
import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

public final class TrackingModule_ProvideStaticOrderDataSourceFactory implements Provider<OrderStaticDataSource> {
  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<Moshi> moshiProvider;

  public TrackingModule_ProvideStaticOrderDataSourceFactory(
      Provider<ErrorManager> errorManagerProvider, Provider<AssetManager> assetManagerProvider,
      Provider<Moshi> moshiProvider) {
    this.errorManagerProvider = errorManagerProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public OrderStaticDataSource get() {
    // All three dependencies are resolved on each call, and a new data source is made each time;
    // no instance is reused here.
    return provideStaticOrderDataSource(errorManagerProvider.get(), assetManagerProvider.get(), moshiProvider.get());
  }

  public static OrderStaticDataSource provideStaticOrderDataSource(ErrorManager errorManager,
      AssetManager assetManager, Moshi moshi) {
    return new OrderStaticDataSource(errorManager, assetManager, moshi);
  }
}
