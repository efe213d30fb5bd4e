/*
 * Adds the email adapter to the given builder, which changes that builder object, then builds a
 * Moshi from it.
 */
package com.soltezo.app.api.inject

import com.soltezo.app.api.adapters.EmailAdapter
import com.squareup.moshi.Moshi
import dagger.internal.Provider

abstract class ApiMoshiModule_ProvideBaseMoshiFactory : Provider<Moshi> {

  companion object {
    @JvmStatic
    fun provideBaseMoshi(instance: ApiMoshiModule, builder: Moshi.Builder): Moshi =
        builder.add(EmailAdapter()).build()
  }
}
