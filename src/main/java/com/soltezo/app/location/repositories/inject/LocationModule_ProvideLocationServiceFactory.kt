/*
 * Builds LocationService through a static call that mirrors LocationModule: the converter is added
 * to the builder, then Retrofit is built and asked for a LocationService proxy by class.
 */
package com.soltezo.app.location.repositories.inject

import com.soltezo.app.location.repositories.api.LocationService
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public abstract class LocationModule_ProvideLocationServiceFactory : Provider<LocationService> {
  public companion object {
    /**
     * Callable without an instance of this abstract class; checkNotNullFromProvides makes a null
     * result fail here instead of later.
     */
    @JvmStatic
    public fun provideLocationService(
      instance: LocationModule,
      builder: Retrofit.Builder,
      moshiConverterFactory: MoshiConverterFactory,
    ): LocationService =
      Preconditions.checkNotNullFromProvides(
        builder.addConverterFactory(moshiConverterFactory).build().create(LocationService::class.java),
      )
  }
}
