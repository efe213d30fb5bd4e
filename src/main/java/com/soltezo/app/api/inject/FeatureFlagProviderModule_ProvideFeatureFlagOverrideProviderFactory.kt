/*
 * Supplies a FeatureFlagOverrideDataStore for injection. get() resolves the context and calls the
 * static method, which builds a new store on every call from that context and a
 * preferencesDataStore named feature_flag_overrides.
 */
package com.soltezo.app.api.inject

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.soltezo.app.api.featureFlag.FeatureFlagOverrideDataStore
import dagger.internal.Provider

class FeatureFlagProviderModule_ProvideFeatureFlagOverrideProviderFactory(
  private val module: FeatureFlagProviderModule,
  private val applicationProvider: Provider<Context>
) : Provider<FeatureFlagOverrideDataStore> {

  override fun get(): FeatureFlagOverrideDataStore {
    return provideFeatureFlagOverrideProvider(module, applicationProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideFeatureFlagOverrideProvider(
      instance: FeatureFlagProviderModule,
      context: Context
    ): FeatureFlagOverrideDataStore {
      return FeatureFlagOverrideDataStore(context, preferencesDataStore("feature_flag_overrides"))
    }
  }
}
