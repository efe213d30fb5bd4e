/*
 * Runs as the provider's event callback. For the CACHE, READY and UPDATE events it walks the
 * manager's observed flags while holding the manager's lock, rebuilds each one and passes it to
 * publishChangesIfNeeded. Other events do nothing.
 */
package com.soltezo.app.ui.photo

import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.providers.FeatureFlagProvider

/**
 * Refreshes every observed feature flag, from a local override if one exists or otherwise from
 * the provider, when the provider reports cached, ready or updated data.
 */
internal class FeatureFlagEventHandler(val manager: FeatureFlagManager) : (FeatureFlagProvider.ProviderEvent) -> Unit {

    override operator fun invoke(event: FeatureFlagProvider.ProviderEvent) {
        when (event) {
            FeatureFlagProvider.ProviderEvent.CACHE,
            FeatureFlagProvider.ProviderEvent.READY,
            FeatureFlagProvider.ProviderEvent.UPDATE -> {
                // Locking on the manager serializes this pass with any other code that
                // synchronizes on the same manager object.
                synchronized(manager) {
                    for ((name, data) in manager.observedFlags) {
                        // Edits a copy, so the value held by data is not changed in place before
                        // publishChangesIfNeeded receives the new one.
                        val newData = data.value.copy()
                        if (manager.localOverride.containsKey(name)) {
                            newData.treatment = FeatureFlagManager.getTreatmentFromSavedSet(manager.localOverride[name])
                            newData.properties = FeatureFlagManager.getPropertiesJSONFromSavedSet(manager.localOverride[name])
                        } else {
                            manager.callProviderToRefreshFlag(newData)
                        }
                        manager.publishChangesIfNeeded(newData)
                    }
                }
            }
        }
    }
}
