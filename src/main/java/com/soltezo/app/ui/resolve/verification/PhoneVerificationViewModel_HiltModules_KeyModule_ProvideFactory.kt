/*
 * get returns a fixed, fully qualified view model class name as a String, and the companion offers
 * a static helper that wraps a given Moshi instance in a Retrofit Moshi converter factory.
 */
package com.soltezo.app.ui.resolve.verification

import com.soltezo.app.notifications.repositories.inject.NotificationsMoshiModule
import com.squareup.moshi.Moshi
import javax.inject.Provider
import retrofit2.converter.moshi.MoshiConverterFactory

class PhoneVerificationViewModel_HiltModules_KeyModule_ProvideFactory : Provider<String> {

    // the map key under which the view model is bound
    override fun get(): String = "com.soltezo.app.ui.resolve.verification.PhoneVerificationViewModel"

    companion object {
        @JvmStatic
        fun provideNotificationsMoshiConverterFactory(
            module: NotificationsMoshiModule,
            moshi: Moshi
        ): MoshiConverterFactory {
            return MoshiConverterFactory.create(moshi)
        }
    }

}
