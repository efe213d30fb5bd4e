/*
 * Builds the LocationMoshi-qualified Moshi from an injected Moshi.Builder, then wraps that same
 * qualified instance in a MoshiConverterFactory, which LocationModule adds to its Retrofit
 * builder.
 */
package com.soltezo.app.location.repositories.inject

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import retrofit2.converter.moshi.MoshiConverterFactory
import com.soltezo.app.inject.LocationMoshi

@Module
class LocationMoshiModule {
    @Provides
    @LocationMoshi
    fun provideLocationMoshi(
        builder: Moshi.Builder,
    ): Moshi = builder.build()

    @Provides
    @LocationMoshi
    fun provideLocationMoshiConverterFactory(
        @LocationMoshi moshi: Moshi,
    ): MoshiConverterFactory = MoshiConverterFactory.create(moshi)
}
