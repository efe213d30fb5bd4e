/*
 * Static factory counterpart to AppModule.provideApplicationObserver, taking the module plus the
 * same nine collaborators and constructing the ApplicationObserver directly. All the work sits in
 * the companion's JvmStatic function, which Java callers reach as a static method on this class.
 */
package com.soltezo.app.inject

import com.soltezo.app.ApplicationObserver
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.OutageMonitor
import com.soltezo.app.api.SessionManager
import com.soltezo.app.core.UserAgentStringLoader
import com.soltezo.app.core.services.leaks.LeakHandler
import com.soltezo.app.location.repositories.LocationHelper
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.work.ArmorPiercerManager
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The class is abstract and has no state, so it cannot be instantiated; implementing Provider only
 * ties it by type to ApplicationObserver, and callers use the companion function instead.
 */
abstract class AppModule_ProvideApplicationObserverFactory : Provider<ApplicationObserver> {
  companion object {
    /**
     * The module instance is not read. The arguments pass positionally to ApplicationObserver, so
     * their order must match its constructor. The leak handlers arrive as the set of bound
     * LeakHandlers.
     */
    @JvmStatic
    fun provideApplicationObserver(
      instance: AppModule,
      applicationScope: CoroutineScope,
      dispatchers: CoroutineDispatchProvider,
      locationHelper: LocationHelper,
      locationRepository: LocationRepository,
      armorPiercerManager: ArmorPiercerManager,
      leakHandlers: Set<@JvmSuppressWildcards LeakHandler>,
      userAgentStringLoader: UserAgentStringLoader,
      outageMonitor: OutageMonitor,
      sessionManager: SessionManager,
    ): ApplicationObserver =
      ApplicationObserver(applicationScope, dispatchers, locationHelper, locationRepository,
          armorPiercerManager, leakHandlers, userAgentStringLoader, outageMonitor, sessionManager)
  }
}
