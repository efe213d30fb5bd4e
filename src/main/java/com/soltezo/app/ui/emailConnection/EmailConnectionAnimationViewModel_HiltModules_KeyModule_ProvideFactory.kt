/*
 * Creates a Retrofit converter factory from the supplied Moshi instance. Each call returns a new
 * factory, and JSON is handled by that Moshi's registered adapters.
 */
package com.soltezo.app.ui.emailConnection

import com.soltezo.app.notifications.repositories.inject.NotificationsMoshiModule
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

public class EmailConnectionAnimationViewModel_HiltModules_KeyModule_ProvideFactory  {
  public companion object {
    @JvmStatic
    public fun provideNotificationsMoshiConverterFactory(module: NotificationsMoshiModule,
        moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)
  }
}
