package com.soltezo.app.api.featureFlag.providers

import android.content.Context
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.extensions.getAnonymousUserId
import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagStatus
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Runs without the Amplitude experiment client (not served): no remote flags, so every flag keeps its
 * defaults and only the developer overrides held by FeatureFlagManager change them.
 */
class AmplitudeFeatureFlagProvider(
    private val context: Context,
    private val errorManager: Provider<ErrorManager>,
    private val eventManager: Provider<EventManager>,
    private val dispatchers: CoroutineDispatchProvider,
    private val applicationScope: CoroutineScope,
) : FeatureFlagProvider {
    override val providerType = FlagProviderType.AMPLITUDE
    override var userAttributes: Map<String, Any> = emptyMap()
    override var userId: String = context.getAnonymousUserId()
        private set
    override var clientEventListener: ((FeatureFlagProvider.ProviderEvent) -> Unit)? = null
    override val allTreatmentsWithConfig: Map<String, Map<String, String?>> = emptyMap()

    override fun initialize() {
        clientEventListener?.invoke(FeatureFlagProvider.ProviderEvent.READY)
    }

    override fun flush() {}

    override fun refreshFeatureFlag(featureFlag: FeatureFlag) {
        featureFlag.status = FeatureFlagStatus.VALID
    }

    override fun setUserId(userId: String) {
        this.userId = userId
    }
}
