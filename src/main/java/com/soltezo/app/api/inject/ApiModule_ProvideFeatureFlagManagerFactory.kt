/*
 * Assembles the feature-flag manager from the override store, dispatchers, user database,
 * application scope and context. It registers the Amplitude provider, starts two IO jobs in the
 * application scope, and attaches the providers' event listeners last. The provider list is filled
 * before either job is launched, so both jobs see the provider registered.
 */
package com.soltezo.app.api.inject

import android.content.Context
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagOverrideProvider
import com.soltezo.app.api.featureFlag.providers.AmplitudeFeatureFlagProvider
import com.soltezo.app.api.featureFlag.providers.FeatureFlagProvider
import com.soltezo.app.api.repository.db.UserDatabase
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class ApiModule_ProvideFeatureFlagManagerFactory : Provider<FeatureFlagManager> {

  companion object {
    @JvmStatic
    fun provideFeatureFlagManager(
      instance: ApiModule,
      context: Context,
      dispatchers: CoroutineDispatchProvider,
      db: UserDatabase,
      applicationScope: CoroutineScope,
      amplitudeFeatureFlagProvider: AmplitudeFeatureFlagProvider,
      featureFlagOverrideProvider: FeatureFlagOverrideProvider
    ): FeatureFlagManager {
      val manager = FeatureFlagManager(
          featureFlagOverrideProvider,
          dispatchers,
          db,
          applicationScope,
          context
      )
      // Register the flag providers, then start the work that needs them
      val flagProviders = arrayOf<FeatureFlagProvider>(amplitudeFeatureFlagProvider)
      // Must come before the launches, because the jobs can run on another thread before this
      // function returns.
      manager.providers.addAll(flagProviders)

      // These are separate launches, so the two jobs may run in either order or at the same time.
      applicationScope.launch(dispatchers.io) {
        manager.setClientInformationAfterProvidersSet()
      }

      applicationScope.launch(dispatchers.io) {
        manager.logCurrentFeatureFlagsAfterProvidersSet()
      }

      // Forwards each provider's client events to the manager. A provider added to the list after
      // this loop would not get a listener from here.
      manager.providers.forEach { provider ->
        provider.setClientEventListener { event -> manager.onClientEvent(event) }
      }
      return manager
    }
  }
}
