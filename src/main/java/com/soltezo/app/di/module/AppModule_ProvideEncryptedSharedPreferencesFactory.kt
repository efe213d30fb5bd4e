/*
 * Opens the UserPreferences SharedPreferences file with every key and value encrypted under a
 * master key held in the Android Keystore.
 */
package com.soltezo.app.di.module

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import dagger.internal.Preconditions
import javax.inject.Provider

class AppModule_ProvideEncryptedSharedPreferencesFactory(private val module: AppModule,
                                                         private val applicationProvider: Provider<Application>):
        Provider<SharedPreferences> {

    override fun get(): SharedPreferences {
        val application = applicationProvider.get()
        // getOrCreate returns the alias of an AES-256-GCM master key, creating it on first use and
        // reusing it afterwards.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val preferences = EncryptedSharedPreferences.create(
            "UserPreferences",
            masterKeyAlias,
            application.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        return Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method")
    }

}
