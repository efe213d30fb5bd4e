/*
 * Builds an EventManager and registers its trackers: NewRelic every time, and mParticle when the
 * provider yields an instance.
 */
package com.soltezo.app.di.module

import com.mparticle.MParticle
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.trackers.mparticle.MParticleTracker
import com.soltezo.app.tracking.trackers.NewRelicTracker
import dagger.internal.Preconditions
import javax.inject.Provider

class AppModule_ProvideEventManagerFactory(private val module: AppModule,
                                           private val mParticleProvider: Provider<MParticle>):
        Provider<EventManager> {

    override fun get(): EventManager {
        // Typed as nullable because the provider may return no instance.
        val particle: MParticle? = mParticleProvider.get()
        val manager = EventManager()
        // trackers belongs to the EventManager class, not the new instance, so every get() appends
        // to one shared list.
        EventManager.trackers.add(NewRelicTracker())
        // mParticle tracking is only added when an instance is available
        if (particle != null) {
            EventManager.trackers.add(MParticleTracker(particle))
        }
        return Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method")
    }

}
