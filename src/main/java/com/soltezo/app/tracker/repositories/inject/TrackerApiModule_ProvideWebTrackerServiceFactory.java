/*
 * Provider for WebTrackerService that mirrors TrackerApiModule.provideWebTrackerService: get()
 * pulls a builder and the converter factory, and the static method attaches the converter, builds
 * Retrofit and creates the proxy.
 */
package com.soltezo.app.tracker.repositories.inject;

import com.soltezo.app.tracker.repositories.api.WebTrackerService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class TrackerApiModule_ProvideWebTrackerServiceFactory implements Provider<WebTrackerService> {
  private final TrackerApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public TrackerApiModule_ProvideWebTrackerServiceFactory(TrackerApiModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public WebTrackerService get() {
    // No caching happens here, so every get() builds a fresh Retrofit instance and proxy from
    // whatever the two providers return.
    return provideWebTrackerService(module, builderProvider.get(), moshiConverterFactoryProvider.get());
  }

  public static WebTrackerService provideWebTrackerService(TrackerApiModule instance,
      Retrofit.Builder builder, MoshiConverterFactory moshiConverterFactory) {
    WebTrackerService service = builder.addConverterFactory(moshiConverterFactory).build()
        .create(WebTrackerService.class);
    // A null service fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(service);
  }
}
