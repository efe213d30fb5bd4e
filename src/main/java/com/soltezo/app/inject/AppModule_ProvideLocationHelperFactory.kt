/*
 * Static factory mirroring AppModule.provideLocationHelper: its JvmStatic companion function
 * ignores the module instance and builds a LocationHelper from the five collaborators.
 */
package com.soltezo.app.inject

import android.content.Context
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.location.repositories.LocationHelper
import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

abstract class AppModule_ProvideLocationHelperFactory : Provider<LocationHelper> {
  companion object {
    /**
     * The parameters pass positionally to LocationHelper, so their order must match its
     * constructor, and each call returns a new instance.
     */
    @JvmStatic
    fun provideLocationHelper(
      instance: AppModule,
      appContext: Context,
      routeGeocoder: RouteGeocoder,
      errorManager: ErrorManager,
      applicationScope: CoroutineScope,
      dispatchers: CoroutineDispatchProvider,
    ): LocationHelper =
      LocationHelper(appContext, routeGeocoder, errorManager, applicationScope, dispatchers)
  }
}
