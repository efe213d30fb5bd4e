/*
 * Builds a new FeatureFlagManager on each get(), pairing a SplitFeatureFlagProvider made from the
 * injected Context with the injected CoroutineDispatchers.
 */
package com.soltezo.app.di.module

import android.content.Context
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.providers.SplitFeatureFlagProvider
import dagger.internal.Preconditions
import javax.inject.Provider

class AppModule_ProvideFeatureFlagManagerFactory(private val module: AppModule,
                                                 private val contextProvider: Provider<Context>,
                                                 private val dispatchersProvider: Provider<CoroutineDispatchers>):
        Provider<FeatureFlagManager> {

    override fun get(): FeatureFlagManager {
        val context = contextProvider.get()
        val dispatchers = dispatchersProvider.get()
        // Both dependencies are taken from their providers at call time, so each manager uses
        // whatever Context and dispatchers the graph currently binds.
        val manager = FeatureFlagManager(SplitFeatureFlagProvider(context), dispatchers)
        return Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method")
    }

}
