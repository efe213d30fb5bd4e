package com.soltezo.app.notifications.repositories.inject

import com.soltezo.app.inject.NotificationsMoshi
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NotificationsMoshiModule {

    @Provides
    @Singleton
    @NotificationsMoshi
    fun provideNotificationsMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)
}
