/*
 * Builds the Resolve API client for Dagger: the injected Retrofit builder gets the CoreMoshi
 * converter, then Retrofit creates ResolveService, kept as one instance per component.
 */
package com.soltezo.app.resolve.repositories.inject

import com.soltezo.app.inject.CoreMoshi
import com.soltezo.app.resolve.repositories.api.ResolveService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class ResolveApiModule {

    @Provides
    @Singleton
    fun provideResolveService(retrofitBuilder: Retrofit.Builder, @CoreMoshi moshiConverterFactory: MoshiConverterFactory):
        ResolveService = retrofitBuilder.addConverterFactory(moshiConverterFactory).build().create(ResolveService::class.java)
}
