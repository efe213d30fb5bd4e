/*
 * Dagger module wiring application-level objects. It exposes the Application as the Context that
 * the other providers use to reach system services and assets. It builds the application observer
 * and location helper as singletons from injected collaborators. mParticle is provided as a
 * nullable singleton, and resolving it also registers an mParticle tracker with the event manager;
 * the deep-link observer provider then depends on that nullable instance.
 */
package com.soltezo.app.inject

import android.content.Context
import android.app.Application
import android.content.res.AssetManager
import android.net.ConnectivityManager
import com.soltezo.app.ApplicationObserver
import com.soltezo.app.api.OutageMonitor
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.core.UserAgentStringLoader
import com.soltezo.app.core.services.leaks.LeakHandler
import com.soltezo.app.location.repositories.LocationHelper
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.work.ArmorPiercerManager
import com.mparticle.MParticle
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.notifications.MParticleDeepLinkObserver
import com.soltezo.app.tracking.trackers.mparticle.MParticleTracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
object AppModule {

    /**
     * Returns the mParticle instance, if it is initialized, and registers an [MParticleTracker]
     * for it with the [EventManager].
     */
    @Provides @Singleton
    fun provideMParticle(
        eventManager: EventManager,
        appContext: Context,
        @ApplicationScope applicationScope: CoroutineScope,
        dispatchers: CoroutineDispatchProvider
    ): MParticle? {
        val particle = MParticle.getInstance()
        // Because the provider is a singleton, the tracker is registered at most once; when
        // getInstance yields null, no tracker is added and null is injected into every dependent.
        if (particle != null) {
            eventManager.addTracking(
                MParticleTracker(particle, appContext, applicationScope, dispatchers)
            )
        }
        return particle
    }

    /**
     * Returns the mParticle attribution listener when it is an [MParticleDeepLinkObserver].
     */
    @Provides @Singleton
    fun provideMParticleDeepLinkObserver(mParticle: MParticle?): MParticleDeepLinkObserver? {
        // Yields null when mParticle is null or when its attribution listener is some other type,
        // because the safe cast returns null instead of throwing.
        return mParticle?.getAttributionListener() as? MParticleDeepLinkObserver
    }

    /**
     * Binding Application to Context means every Context injected through this graph is the
     * application context, which outlives activities.
     */
    @Provides
    fun provideAppContext(application: Application): Context = application

    /**
     * Unscoped, so each injection repeats the system-service lookup.
     */
    @Provides
    fun provideConnectivityManager(appContext: Context): ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Provides
    fun provideAssetManager(appContext: Context): AssetManager = appContext.assets

    /**
     * The arguments pass positionally, so their order must match ApplicationObserver's
     * constructor; JvmSuppressWildcards keeps leakHandlers typed as Set<LeakHandler> so it matches
     * the set of bound handlers.
     */
    @Provides
    @Singleton
    fun provideApplicationObserver(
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

    /**
     * As a singleton, one LocationHelper is shared across the whole graph.
     */
    @Provides
    @Singleton
    fun provideLocationHelper(
        appContext: Context,
        routeGeocoder: RouteGeocoder,
        errorManager: ErrorManager,
        applicationScope: CoroutineScope,
        dispatchers: CoroutineDispatchProvider,
    ): LocationHelper = LocationHelper(appContext, routeGeocoder, errorManager, applicationScope, dispatchers)
}
