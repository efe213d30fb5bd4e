package com.soltezo.app.notifications.repositories.inject

import com.soltezo.app.inject.NotificationsMoshi
import com.soltezo.app.notifications.repositories.api.NotificationService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/** The notifications API's module in the component. */
@Module
class NotificationsApiModule {
    @Provides
    fun provideNotificationService(
        builder: Retrofit.Builder,
        @NotificationsMoshi moshiConverterFactory: MoshiConverterFactory,
    ): NotificationService =
        builder
            .addConverterFactory(moshiConverterFactory)
            .build()
            .create()
}
