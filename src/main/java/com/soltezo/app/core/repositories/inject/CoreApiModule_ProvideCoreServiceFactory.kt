/*
 * Static counterpart of CoreApiModule.provideCoreService. Its companion function takes the Moshi
 * converter factory and the Retrofit builder, adds the factory to the builder, builds it and
 * creates the CoreService proxy.
 */
package com.soltezo.app.core.repositories.inject

import com.soltezo.app.core.repositories.api.CoreService

import dagger.internal.Preconditions
import dagger.internal.Provider

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class CoreApiModule_ProvideCoreServiceFactory : Provider<CoreService> {
    override fun get(): CoreService = throw UnsupportedOperationException()

    companion object {
        @JvmStatic
        fun provideCoreService(
            module: CoreApiModule,
            builder: Retrofit.Builder,
            moshiConverterFactory: MoshiConverterFactory
        ): CoreService = Preconditions.checkNotNullFromProvides(
            builder.addConverterFactory(moshiConverterFactory)
                .build()
                .create(CoreService::class.java)
        )
    }
}
