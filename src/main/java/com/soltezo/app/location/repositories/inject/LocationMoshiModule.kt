package com.soltezo.app.location.repositories.inject

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class LocationMoshiModule {
    @Provides
    fun provideLocationMoshi(
        builder: Moshi.Builder,
    ): Moshi = builder.build()

    /**
     * The converter wraps the Moshi built above, so the adapters registered on that builder apply
     * to Retrofit bodies.
     */
    @Provides
    fun provideLocationMoshiConverterFactory(
        moshi: Moshi,
    ): MoshiConverterFactory = MoshiConverterFactory.create(moshi)
}
