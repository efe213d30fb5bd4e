/*
 * Provider that wraps the Moshi from its provider in a MoshiConverterFactory each time get() runs,
 * then rejects a null result with a NullPointerException via checkNotNullFromProvides.
 */
package com.soltezo.app.tracker.repositories.inject;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class TrackerMoshiModule_ProvideTrackerMoshiConverterFactoryFactory implements Provider<MoshiConverterFactory> {
  private final TrackerMoshiModule module;

  private final Provider<Moshi> moshiProvider;

  public TrackerMoshiModule_ProvideTrackerMoshiConverterFactoryFactory(TrackerMoshiModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    // No caching here: repeated calls create separate converter factories around whatever Moshi
    // the provider returns.
    return provideTrackerMoshiConverterFactory(module, moshiProvider.get());
  }

  public static MoshiConverterFactory provideTrackerMoshiConverterFactory(TrackerMoshiModule instance,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(MoshiConverterFactory.create(moshi));
  }
}
