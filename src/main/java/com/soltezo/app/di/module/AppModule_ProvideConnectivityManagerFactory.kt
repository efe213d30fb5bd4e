/*
 * Supplies the system ConnectivityManager, which each get() fetches from the Application through
 * getSystemService.
 */
package com.soltezo.app.di.module

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import dagger.internal.Preconditions
import javax.inject.Provider

class AppModule_ProvideConnectivityManagerFactory(private val module: AppModule,
                                                  private val applicationProvider: Provider<Application>):
        Provider<ConnectivityManager> {

    override fun get(): ConnectivityManager {
        val application = applicationProvider.get()
        // The non-null cast throws if no such service is returned, before checkNotNull is reached.
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method")
    }

}
