/*
 * Supplies LocationService to the dependency graph: the injected Retrofit builder gets the
 * LocationMoshi-qualified converter added, is built, and Retrofit's create turns the
 * LocationService interface into a working proxy.
 */
package com.soltezo.app.location.repositories.inject

import com.soltezo.app.location.repositories.api.LocationService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import com.soltezo.app.inject.LocationMoshi

@Module
class LocationModule {
    @Provides
    fun provideLocationService(
        builder: Retrofit.Builder,
        @LocationMoshi moshiConverterFactory: MoshiConverterFactory,
    ): LocationService =
        builder
            .addConverterFactory(moshiConverterFactory)
            .build()
            .create()
}
