package com.soltezo.app.inject

import android.content.Context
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
        // getInstance gives null when mParticle is not started. Then no tracker is registered and
        // null is provided, so dependants must accept null.
        val particle = MParticle.getInstance()
        if (particle != null) {
            eventManager.addTracking(
                MParticleTracker(particle, appContext, applicationScope, dispatchers)
            )
        }
        // Being a singleton, the tracker registration above happens once per component.
        return particle
    }

    /**
     * Returns the mParticle attribution listener when it is an [MParticleDeepLinkObserver].
     */
    @Provides @Singleton
    fun provideMParticleDeepLinkObserver(mParticle: MParticle?): MParticleDeepLinkObserver? {
        // Null when mParticle is absent or its attribution listener is of another type.
        return mParticle?.getAttributionListener() as? MParticleDeepLinkObserver
    }
}
