/*
 * Builds the @CoreMoshi chain. An injected Moshi.Builder gains an EmailAdapter and becomes a
 * singleton Moshi. That Moshi is wrapped in a singleton MoshiConverterFactory, which CoreApiModule
 * then hands to Retrofit.
 */
package com.soltezo.app.core.repositories.inject

import com.soltezo.app.api.adapters.EmailAdapter
import com.soltezo.app.inject.CoreMoshi
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.internal.Preconditions
import javax.inject.Singleton
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class CoreMoshiModule {

    @Provides
    @Singleton
    @CoreMoshi
    fun provideCoreMoshi(builder: Moshi.Builder): Moshi {
        // EmailAdapter is registered before build() so that the Moshi returned can use it.
        builder.add(EmailAdapter())
        return builder.build()
    }

    @Provides
    @Singleton
    @CoreMoshi
    fun provideResolveMoshiConverterFactory(@CoreMoshi moshi: Moshi):
        MoshiConverterFactory = Preconditions.checkNotNullFromProvides(
        MoshiConverterFactory.create(moshi)
    )
}
