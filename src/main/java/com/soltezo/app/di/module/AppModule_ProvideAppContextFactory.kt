/*
 * Supplies the application Context: each get() asks the Application provider for its instance and
 * returns that instance's applicationContext.
 */
package com.soltezo.app.di.module

import android.app.Application
import android.content.Context
import dagger.internal.Preconditions
import javax.inject.Provider

class AppModule_ProvideAppContextFactory(private val module: AppModule,
                                         private val applicationProvider: Provider<Application>):
        Provider<Context> {

    override fun get(): Context {
        val application = applicationProvider.get()
        val applicationContext = application.applicationContext
        // A null context fails here with the given message.
        return Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method")
    }

}
