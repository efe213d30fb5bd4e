/*
 * Supplies the CoreService as a singleton. It takes a Retrofit builder from the graph, adds the
 * converter factory tagged @CoreMoshi, builds it and creates a Retrofit proxy for the CoreService
 * interface.
 */
package com.soltezo.app.core.repositories.inject

import com.soltezo.app.core.repositories.api.CoreService
import com.soltezo.app.inject.CoreMoshi
import dagger.Module
import dagger.Provides
import dagger.internal.Preconditions
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class CoreApiModule {

    @Provides
    @Singleton
    fun provideCoreService(builder: Retrofit.Builder, @CoreMoshi moshiConverterFactory: MoshiConverterFactory): CoreService = Preconditions.checkNotNullFromProvides(
        builder.addConverterFactory(moshiConverterFactory)
            .build()
            .create(CoreService::class.java)
    )
}
