/*
 * Supplies the application's AssetManager, which each get() reads from the Application obtained
 * through its provider.
 */
package com.soltezo.app.di.module

import android.app.Application
import android.content.res.AssetManager
import dagger.internal.Preconditions
import javax.inject.Provider

class AppModule_ProvideAssetManagerFactory(private val module: AppModule,
                                           private val applicationProvider: Provider<Application>):
        Provider<AssetManager> {

    override fun get(): AssetManager {
        val application = applicationProvider.get()
        val assets = application.assets
        // Fails with the given message if the Application returns no assets.
        return Preconditions.checkNotNull(assets, "Cannot return null from a non-@Nullable @Provides method")
    }

}
