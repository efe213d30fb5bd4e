/*
 * Provides the two tracker Retrofit interfaces as singletons. Each provider adds the
 * TrackerMoshi-qualified converter to the injected Retrofit.Builder, builds a Retrofit and creates
 * the proxy, so both services decode with the enum fallbacks set up in TrackerMoshiModule.
 */
package com.soltezo.app.tracker.repositories.inject

import com.soltezo.app.inject.TrackerMoshi
import com.soltezo.app.tracker.repositories.api.TrackerService
import com.soltezo.app.tracker.repositories.api.WebTrackerService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class TrackerApiModule {

    @Provides
    @Singleton
    fun provideTrackerService(builder: Retrofit.Builder, @TrackerMoshi moshiConverterFactory: MoshiConverterFactory): TrackerService =
        builder.addConverterFactory(moshiConverterFactory).build().create(TrackerService::class.java)

    @Provides
    @Singleton
    fun provideWebTrackerService(builder: Retrofit.Builder, @TrackerMoshi moshiConverterFactory: MoshiConverterFactory): WebTrackerService =
        builder.addConverterFactory(moshiConverterFactory).build().create(WebTrackerService::class.java)
}
