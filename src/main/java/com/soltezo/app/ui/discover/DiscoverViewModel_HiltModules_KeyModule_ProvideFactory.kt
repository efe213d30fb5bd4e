/*
 * Wraps the given Moshi instance in a Retrofit converter factory. Each call creates a new factory,
 * so parsing follows whatever adapters that Moshi has.
 */
package com.soltezo.app.ui.discover

import com.soltezo.app.core.repositories.inject.CoreMoshiModule
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

public class DiscoverViewModel_HiltModules_KeyModule_ProvideFactory  {
  public companion object {
    @JvmStatic
    public fun provideResolveMoshiConverterFactory(module: CoreMoshiModule, moshi: Moshi):
        MoshiConverterFactory = MoshiConverterFactory.create(moshi)
  }
}
