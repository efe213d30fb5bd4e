/*
 * Builds the UserService from the Retrofit builder it is given, after adding the Moshi converter
 * to that builder, and throws if the result is null.
 */
package com.soltezo.app.api.inject

import com.soltezo.app.api.UserService
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class ApiDataModule_ProvideUserServiceFactory : Provider<UserService> {

  companion object {
    @JvmStatic
    fun provideUserService(
      instance: ApiDataModule,
      builder: Retrofit.Builder,
      moshiConverterFactory: MoshiConverterFactory
    ): UserService = Preconditions.checkNotNullFromProvides(
        builder.addConverterFactory(moshiConverterFactory).build().create(UserService::class.java))
  }
}
