/*
 * Wraps the given Moshi in a Retrofit converter factory on each call and throws if the result is
 * null, so a null never reaches an injection site.
 */
package com.soltezo.app.api.inject

import com.squareup.moshi.Moshi
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class ApiMoshiModule_ProvideBaseMoshiConverterFactoryFactory : Provider<MoshiConverterFactory> {

  companion object {
    @JvmStatic
    fun provideBaseMoshiConverterFactory(instance: ApiMoshiModule, moshi: Moshi):
            MoshiConverterFactory =
            Preconditions.checkNotNullFromProvides(MoshiConverterFactory.create(moshi))
  }
}
