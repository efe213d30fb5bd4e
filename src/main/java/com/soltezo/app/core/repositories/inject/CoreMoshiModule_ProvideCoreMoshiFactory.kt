/*
 * Static form of CoreMoshiModule.provideCoreMoshi. Its companion function adds an EmailAdapter to
 * the Moshi.Builder it is given, then builds and returns the Moshi.
 */
package com.soltezo.app.core.repositories.inject

import com.soltezo.app.api.adapters.EmailAdapter
import com.squareup.moshi.Moshi

import dagger.internal.Provider

class CoreMoshiModule_ProvideCoreMoshiFactory : Provider<Moshi> {
    override fun get(): Moshi = throw UnsupportedOperationException()

    companion object {
        @JvmStatic
        fun provideCoreMoshi(module: CoreMoshiModule, builder: Moshi.Builder): Moshi {
            builder.add(EmailAdapter())
            return builder.build()
        }
    }
}
