/*
 * Static counterpart of provideLocationMoshiConverterFactory: wraps the given Moshi in a
 * MoshiConverterFactory and passes the result through checkNotNullFromProvides, so a null would
 * fail at provision time. Being JvmStatic in the companion, it is callable without an instance.
 */
package com.soltezo.app.location.repositories.inject

import com.squareup.moshi.Moshi
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.converter.moshi.MoshiConverterFactory

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public abstract class LocationMoshiModule_ProvideLocationMoshiConverterFactoryFactory : Provider<MoshiConverterFactory> {
  public companion object {
    @JvmStatic
    public fun provideLocationMoshiConverterFactory(instance: LocationMoshiModule, moshi: Moshi):
        MoshiConverterFactory = Preconditions.checkNotNullFromProvides(MoshiConverterFactory.create(moshi))
  }
}
