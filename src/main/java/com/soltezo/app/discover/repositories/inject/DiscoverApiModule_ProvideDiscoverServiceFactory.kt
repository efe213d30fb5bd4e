/*
 * Supplies the Retrofit service for discover calls. The static provider adds the given Moshi
 * converter to the given Retrofit builder, builds it, and creates a DiscoverService proxy from
 * that interface. Its JSON bodies are therefore read through that converter.
 */
package com.soltezo.app.discover.repositories.inject

import com.soltezo.app.discover.repositories.api.DiscoverService
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class DiscoverApiModule_ProvideDiscoverServiceFactory : Provider<DiscoverService> {
  companion object {
    @JvmStatic
    fun provideDiscoverService(
      instance: DiscoverApiModule,
      builder: Retrofit.Builder,
      moshiConverterFactory: MoshiConverterFactory
    ): DiscoverService =
        builder.addConverterFactory(moshiConverterFactory).build().create(DiscoverService::class.java)
  }
}
