/*
 * Builds the AuthService from the Retrofit builder it is given, after adding the Moshi converter
 * to that builder, and throws if the result is null.
 */
package com.soltezo.app.api.inject

import com.soltezo.app.api.AuthService
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class ApiDataModule_ProvideAuthServiceFactory : Provider<AuthService> {

  companion object {
    @JvmStatic
    fun provideAuthService(
      instance: ApiDataModule,
      builder: Retrofit.Builder,
      moshiConverterFactory: MoshiConverterFactory
    ): AuthService = Preconditions.checkNotNullFromProvides(
        builder.addConverterFactory(moshiConverterFactory).build().create(AuthService::class.java))
  }
}
