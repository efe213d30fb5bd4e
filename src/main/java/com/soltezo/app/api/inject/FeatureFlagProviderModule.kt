/*
 * Provides the two feature-flag sources as singletons: a preferences DataStore for local overrides
 * and the Amplitude-backed provider. The error and event managers reach the Amplitude provider as
 * Providers, so each is looked up only when the provider calls get().
 */
package com.soltezo.app.api.inject

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.featureFlag.FeatureFlagOverrideDataStore
import com.soltezo.app.api.featureFlag.providers.AmplitudeFeatureFlagProvider
import com.soltezo.app.api.tracker.EventManager
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
class FeatureFlagProviderModule {

    @Provides
    @Singleton
    fun provideFeatureFlagOverrideProvider(context: Context): FeatureFlagOverrideDataStore {
      // preferencesDataStore gives a property delegate for the file feature_flag_overrides, which
      // is passed on as it is. The singleton scope keeps one store for that file.
      return FeatureFlagOverrideDataStore(context, preferencesDataStore("feature_flag_overrides"))
    }

    @Provides
    @Singleton
    fun provideAmplitudeFeatureFlagProvider(
        application: Context,
        errorManager: Provider<ErrorManager>,
        eventManager: Provider<EventManager>,
        dispatchers: CoroutineDispatchProvider,
        applicationScope: CoroutineScope,
    ): AmplitudeFeatureFlagProvider {
        // The provider is a singleton, so it receives the application context rather than whatever
        // Context was injected.
        val applicationContext = application.applicationContext
        return AmplitudeFeatureFlagProvider(applicationContext, errorManager, eventManager, dispatchers, applicationScope)
    }
}
