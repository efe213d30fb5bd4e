package com.soltezo.app.discover.repositories.inject

import com.soltezo.app.discover.repositories.api.DiscoverService
import com.soltezo.app.inject.DiscoverMoshi
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class DiscoverApiModule {

    @Provides
    @Singleton
    fun provideDiscoverService(builder: Retrofit.Builder, @DiscoverMoshi moshiConverterFactory: MoshiConverterFactory): DiscoverService =
        builder.addConverterFactory(moshiConverterFactory).build().create(DiscoverService::class.java)
}
