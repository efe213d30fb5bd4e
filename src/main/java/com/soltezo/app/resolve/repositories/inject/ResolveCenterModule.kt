package com.soltezo.app.resolve.repositories.inject

import android.content.res.AssetManager
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.resolve.repositories.DefaultResolveCenterRepository
import com.soltezo.app.resolve.repositories.ResolveCenterRepository
import com.soltezo.app.resolve.repositories.api.ResolveServiceImpl
import com.soltezo.app.resolve.repositories.sources.ResolveCenterRemoteDataSource
import com.soltezo.app.resolve.repositories.sources.ResolveCenterStaticDataSource
import com.soltezo.app.resolve.repositories.util.ResolveDevOptions
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ResolveCenterModule {

    @Provides
    @Singleton
    fun provideResolveCenterRemoteDataSource(resolveService: ResolveServiceImpl):
        ResolveCenterRemoteDataSource =
        ResolveCenterRemoteDataSource(resolveService)

    @Provides
    @Singleton
    fun provideResolveCenterRepository(
        remoteDataSource: ResolveCenterRemoteDataSource,
        errorManager: ErrorManager,
        assetManager: AssetManager,
        moshi: Moshi,
        resolveDevOptions: ResolveDevOptions,
    ): ResolveCenterRepository = DefaultResolveCenterRepository(
        remoteDataSource,
        ResolveCenterStaticDataSource(errorManager, assetManager, moshi),
        resolveDevOptions,
    )
}
