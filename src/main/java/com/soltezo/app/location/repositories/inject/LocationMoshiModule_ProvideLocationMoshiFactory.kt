/*
 * Static counterpart of provideLocationMoshi: calls build on the given Moshi.Builder and returns
 * the result directly, with no null check, unlike the converter-factory provider.
 */
package com.soltezo.app.location.repositories.inject

import com.squareup.moshi.Moshi
import dagger.internal.Provider

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public abstract class LocationMoshiModule_ProvideLocationMoshiFactory : Provider<Moshi> {
  public companion object {
    @JvmStatic
    public fun provideLocationMoshi(instance: LocationMoshiModule, `builder`: Moshi.Builder):
        Moshi = builder.build()
  }
}
