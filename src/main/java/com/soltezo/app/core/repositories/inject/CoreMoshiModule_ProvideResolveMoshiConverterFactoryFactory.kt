/*
 * Static form of CoreMoshiModule.provideResolveMoshiConverterFactory. Its companion function wraps
 * the given Moshi in a MoshiConverterFactory, which Retrofit uses to convert request and response
 * bodies.
 */
package com.soltezo.app.core.repositories.inject

import com.squareup.moshi.Moshi

import dagger.internal.Preconditions
import dagger.internal.Provider

import retrofit2.converter.moshi.MoshiConverterFactory

class CoreMoshiModule_ProvideResolveMoshiConverterFactoryFactory : Provider<MoshiConverterFactory>
    {
    override fun get(): MoshiConverterFactory = throw UnsupportedOperationException()

    companion object {
        @JvmStatic
        fun provideResolveMoshiConverterFactory(module: CoreMoshiModule, moshi: Moshi):
            MoshiConverterFactory = Preconditions.checkNotNullFromProvides(
            MoshiConverterFactory.create(moshi)
        )
    }
}
