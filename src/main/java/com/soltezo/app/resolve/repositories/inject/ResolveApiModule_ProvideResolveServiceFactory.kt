/*
 * Builds a Retrofit instance from the given builder with the Moshi converter added and returns a
 * ResolveService implementation. The converter is added to the passed builder object itself.
 */
package com.soltezo.app.resolve.repositories.inject

import com.soltezo.app.resolve.repositories.api.ResolveService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

public class ResolveApiModule_ProvideResolveServiceFactory  {
  public companion object {
    @JvmStatic
    public fun provideResolveService(module: ResolveApiModule,
        retrofitBuilder: Retrofit.Builder, moshiConverterFactory: MoshiConverterFactory):
        ResolveService = retrofitBuilder.addConverterFactory(moshiConverterFactory).build().create(ResolveService::class.java)
  }
}
