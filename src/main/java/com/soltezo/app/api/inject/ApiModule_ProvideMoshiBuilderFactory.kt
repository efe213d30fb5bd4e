/*
 * Returns a new Moshi builder on each call that maps java.util.Date to RFC 3339 text. It falls
 * back to reflection-based Kotlin adapters, which are added last so that adapters added later take
 * priority.
 */
package com.soltezo.app.api.inject

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.internal.Provider
import java.util.Date

abstract class ApiModule_ProvideMoshiBuilderFactory : Provider<Moshi.Builder> {

  companion object {
    @JvmStatic
    fun provideMoshiBuilder(instance: ApiModule): Moshi.Builder =
        Moshi
            .Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .addLast(KotlinJsonAdapterFactory())
  }
}
