/*
 * Provider for TrackerService: get() asks the builder and converter providers for their values and
 * hands them to the static method, which adds the converter, builds Retrofit and creates the
 * proxy, as TrackerApiModule.provideTrackerService does.
 */
package com.soltezo.app.tracker.repositories.inject;

import com.soltezo.app.tracker.repositories.api.TrackerService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class TrackerApiModule_ProvideTrackerServiceFactory implements Provider<TrackerService> {
  private final TrackerApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public TrackerApiModule_ProvideTrackerServiceFactory(TrackerApiModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public TrackerService get() {
    // Each call resolves both dependencies again and builds a new Retrofit and proxy; nothing in
    // this class caches the result.
    return provideTrackerService(module, builderProvider.get(), moshiConverterFactoryProvider.get());
  }

  public static TrackerService provideTrackerService(TrackerApiModule instance,
      Retrofit.Builder builder, MoshiConverterFactory moshiConverterFactory) {
    TrackerService service = builder.addConverterFactory(moshiConverterFactory).build()
        .create(TrackerService.class);
    // checkNotNullFromProvides throws a NullPointerException if the created service is null,
    // because a @Provides result may not be null unless marked @Nullable.
    return Preconditions.checkNotNullFromProvides(service);
  }
}
