/*
 * Wraps a supplied Moshi instance in a Retrofit converter factory. Request and response bodies are
 * then converted with that Moshi's adapters, including the @Json enum name mappings.
 */
package com.soltezo.app.discover.repositories.inject

import com.squareup.moshi.Moshi
import javax.inject.Provider
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class
DiscoverMoshiModule_ProvideDiscoverMoshiConverterFactoryFactory : Provider<MoshiConverterFactory> {
  companion object {
    @JvmStatic
    fun provideDiscoverMoshiConverterFactory(instance: DiscoverMoshiModule, moshi: Moshi):
        MoshiConverterFactory = MoshiConverterFactory.create(moshi)
  }
}
