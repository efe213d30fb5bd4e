package com.soltezo.app.tracker.repositories.inject

import android.content.res.AssetManager
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.inject.TrackerMoshi
import com.soltezo.app.tracker.repositories.api.TrackerServiceImpl
import com.soltezo.app.tracker.repositories.sources.CarbonProjectRemoteDataSource
import com.soltezo.app.tracker.repositories.sources.CarbonProjectStaticDataSource
import com.soltezo.app.tracker.repositories.sources.OrderRemoteDataSource
import com.soltezo.app.tracker.repositories.sources.OrderStaticDataSource
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object TrackingModule {

    @Provides
    @Singleton
    fun provideOrderRemoteDataSource(trackerService: TrackerServiceImpl): OrderRemoteDataSource =
        OrderRemoteDataSource(trackerService)

    @Provides
    @Singleton
    fun provideStaticOrderDataSource(errorManager: ErrorManager, assetManager: AssetManager, @TrackerMoshi moshi: Moshi): OrderStaticDataSource =
        OrderStaticDataSource(errorManager, assetManager, moshi)

    @Provides
    @Singleton
    fun provideCarbonProjectRemoteDataSource(trackerService: TrackerServiceImpl): CarbonProjectRemoteDataSource =
        CarbonProjectRemoteDataSource(trackerService)

    @Provides
    @Singleton
    fun provideCarbonProjectStaticDataSource(errorManager: ErrorManager, assetManager: AssetManager, @TrackerMoshi moshi: Moshi): CarbonProjectStaticDataSource =
        CarbonProjectStaticDataSource(errorManager, assetManager, moshi)
}
