package com.soltezo.app.api

import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagStatus
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.util.Connectivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Class that monitors for outages from various sources and ultimately reports the outage and it's availability to the network client.
 */
@Singleton
class OutageMonitor @Inject constructor(
    private val featureFlagManager: FeatureFlagManager,
    private val connectivity: Connectivity,
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchProvider,
) {
    enum class OutageSource(private val value: String) {
        REMOTE_CONFIG("Remote Config")
    }

    /// A chached source of outages that may be live in the system at any or all time. The values in these properties
    /// can be updated by any of the featureflags that need to report outage data to the network client.
    private var observerJob: Job? = null
    /**
     * Each source is held at most once, so repeating a report for an already active source leaves
     * the set unchanged.
     */
    private val outages = HashSet<OutageSource>()

    /**
     * Synchronized so concurrent reports cannot interleave one set change with another's status
     * decision.
     */
    @Synchronized
    fun updateOutagesAndReportStatus(source: OutageSource, active: Boolean) {
        if (active) {
            outages.add(source)
        } else {
            outages.remove(source)
        }

        // Every call reports a status, even if nothing changed. Normalization is reported only
        // when no source remains active; any single active source reports an outage.
        if (outages.isEmpty()) {
            connectivity.reportRouteNormalization()
        } else {
            connectivity.reportRouteOutage()
        }
    }

    fun initialize() {
        applicationScope.launch {
            val type = FeatureFlagType.OutageStatus
            val featureFlag = FeatureFlag(type)
            // A local override takes precedence, and in that case the provider is never asked to
            // refresh the flag.
            if (featureFlagManager.localOverride.containsKey(type)) {
                featureFlag.treatment = FeatureFlagManager.getTreatmentFromSavedSet(featureFlagManager.localOverride[type])
                featureFlag.status = FeatureFlagStatus.VALID
                val savedSet = featureFlagManager.localOverride[type]
                var properties: JSONObject? = null
                try {
                    // Absent properties parse as an empty object, while malformed ones leave
                    // properties null.
                    properties = JSONObject(FeatureFlagManager.getPropertiesStringFromSavedSet(savedSet) ?: "{}")
                } catch (e: JSONException) {
                    // Malformed override properties leave the flag without properties
                }
                featureFlag.properties = properties
            } else {
                featureFlagManager.provider.refreshFeatureFlag(featureFlag)
            }

            val flow = MutableStateFlow(featureFlag)
            // Registering the flow lets the manager push later flag changes to the collector
            // below.
            featureFlagManager.observedFlags[type] = flow
            // A StateFlow emits its current value first, so the initial status is reported at
            // once. collect never returns, so this coroutine lives as long as applicationScope.
            flow.collect { feature ->
                if (feature.isEnabled) updateOutagesAndReportStatus(OutageSource.REMOTE_CONFIG, true)
                else updateOutagesAndReportStatus(OutageSource.REMOTE_CONFIG, false)
            }
        }
    }
}
