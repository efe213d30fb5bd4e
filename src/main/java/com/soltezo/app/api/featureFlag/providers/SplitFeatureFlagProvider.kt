/*
 * Adapts the Split Android SDK to the app's FeatureFlagProvider interface. initialize builds a
 * factory and client keyed on the anonymous user id, registers callbacks that set the readiness
 * flags and forward CACHE, READY and UPDATE events, and sends SDK log output to a small in-memory
 * buffer. Until those callbacks fire, refreshFeatureFlag only reports DEFAULT; after that it
 * evaluates the flag against a snapshot of device plus user attributes and writes status,
 * treatment, enabled state and properties back into it. Local checks and SDK impressions both
 * build flag-checked events on background threads, sharing one per-flag map so an identical event
 * is not tracked twice in a row.
 */
package com.soltezo.app.api.featureFlag.providers

import android.content.Context

import androidx.core.util.DebugUtils

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.extensions.getAnonymousUserId
import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagStatus
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.extensions.joinNotNullOrEmpty

import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactory
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.SplitFactoryImpl
import io.split.android.client.SplitFilter
import io.split.android.client.SplitManagerImpl
import io.split.android.client.SyncConfig
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import io.split.android.client.impressions.Impression
import io.split.android.client.impressions.ImpressionListener
import io.split.android.client.localhost.LocalhostSplitFactory
import io.split.android.client.utils.logger.LogPrinter
import io.split.android.client.utils.logger.Logger

import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.locks.ReentrantReadWriteLock

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlin.concurrent.read
import kotlin.concurrent.write

import org.json.JSONObject

@Singleton
class SplitFeatureFlagProvider @Inject constructor(
    private val context: Context,
    private val deviceAttributes: Map<String, @JvmSuppressWildcards Any>,
    private val errorManager: Provider<ErrorManager>,
    private val eventManager: Provider<EventManager>,
) : FeatureFlagProvider {

    private val apiKey: String = "YOUR_SPLIT_API_KEY"
    private val impressionListener = SplitImpressionListener()
    /**
     * Last flag-checked event tracked per flag name, guarded by synchronizing on the map itself
     * because both the refresh path and the impression listener write it from their own threads.
     */
    private val previousFlagCheckedEvents = mutableMapOf<String, TrackEvent.FlagChecked>()
    private var splitManager: SplitManagerImpl? = null
    private var client: SplitClient? = null
    /**
     * Set from SDK event callbacks and read by refreshFeatureFlag on the caller's thread, so it is
     * volatile; true only after SDK_READY has fired for the current client.
     */
    @Volatile
    private var isReady: Boolean = false

    /**
     * True once SDK_READY_FROM_CACHE has fired for the current client; initialize resets it to
     * false together with isReady.
     */
    @Volatile
    private var isCacheReady: Boolean = false

    override val userId: String = getAnonymousUserId(context)
    /**
     * Assigning the initial value writes the backing field directly and does not run this setter,
     * so attributes starts out as device attributes only, filled by the init block.
     */
    override var userAttributes: Map<String, @JvmSuppressWildcards Any> = mutableMapOf()
        set(value) {
            field = value

            // Rebuild the evaluation attributes from device and user attributes
            attributesLock.write {
                // The map is cleared first so keys dropped from the new user attributes do not
                // linger; user values go in last and win on duplicate keys, e.g. device os=a plus
                // user os=b leaves os=b.
                attributes.clear()
                attributes.putAll(deviceAttributes)
                attributes.putAll(value)
            }
        }

    override var clientEventListener: ((FeatureFlagProvider.ProviderEvent) -> Unit)? = null

    /**
     * These fields must stay declared before the init block, because properties and init blocks
     * run in source order and the init block writes into attributes under this lock.
     */
    private val attributesLock = ReentrantReadWriteLock()
    private val attributes = mutableMapOf<String, Any>()
    /**
     * Holds at most 20 recent SDK log lines written by logPrinter; read only when a check resolves
     * to the control treatment.
     */
    private val logMessages = mutableListOf<String>()
    private val logLock = ReentrantReadWriteLock()

    init {
        attributesLock.write {
            attributes.putAll(deviceAttributes)
        }
    }

    override fun flush() {
        // If the client's executor rejects the flush task, the exception is swallowed and the
        // flush is skipped; with no client this does nothing.
        try {
            client?.flush()
        } catch (ex: RejectedExecutionException) {
            // ignored
        }
    }

    /**
     * Matching key of the current client, set by initialize; event building falls back to userId
     * while it is still null.
     */
    private var currentMatchingKey: String? = null

    override val allTreatmentsWithConfig: Map<String, Map<String, String?>>
        get() = mutableMapOf<String, Map<String, String?>>().apply {
            client?.getTreatmentsWithConfig(
                FeatureFlagType.values().map { it.value },
                attributesLock.read { attributes.toMap() }
            )?.map {
                this[it.key] = mapOf(
                    "treatment" to it.value.treatment,
                    "properties" to it.value.config
                )
            }
        }

    @Synchronized
    override fun initialize() {
        // Restricts syncing to the known flag names that do not start with DEV_, so those flags
        // are never fetched from the service.
        val splitSyncConfig = SyncConfig
            .builder()
            .addSplitFilter(
                SplitFilter
                    .byName(
                        FeatureFlagType.values()
                            .map { it.value }
                            .filter { !it.startsWith("DEV_") } // should not contain any 'DEV_' feature flags
                    )
            )
            .build()

        val splitClientConfig = SplitClientConfig
            .builder()
            .featuresRefreshRate(60)
            .persistentAttributesEnabled(true)
            .logLevel(4)
            .syncConfig(splitSyncConfig)
            .impressionListener(impressionListener)
            .build()

        val userId = this.userId
        currentMatchingKey = userId
        val key = Key(userId)
        val apiKey = this.apiKey
        val context = this.context

        // Factory construction holds the SplitFactoryBuilder class monitor, serializing it with
        // any other code that locks the same object; the key "localhost" selects
        // LocalhostSplitFactory instead of the remote one.
        val splitFactory: SplitFactory = synchronized(SplitFactoryBuilder::class.java) {
            if ("localhost" == apiKey) {
                LocalhostSplitFactory(
                    context,
                    splitClientConfig,
                    userId
                )
            } else {
                SplitFactoryImpl(
                    apiKey,
                    key,
                    splitClientConfig,
                    context
                )
            }
        }
        splitManager = splitFactory.manager() as SplitManagerImpl

        // The previous client is destroyed and both flags cleared before the new client is
        // assigned, so refreshes in between report DEFAULT rather than answers from a stale
        // client.
        this.client?.destroy()
        isReady = false
        isCacheReady = false

        this.client = splitFactory.client()

        this.client?.on(
            SplitEvent.SDK_READY_FROM_CACHE,
            object : SplitEventTask() {
                override fun onPostExecution(client: SplitClient) {
                    isCacheReady = true
                    clientEventListener?.invoke(FeatureFlagProvider.ProviderEvent.CACHE)
                }
            }
        )

        this.client?.on(
            SplitEvent.SDK_READY,
            object : SplitEventTask() {
                override fun onPostExecution(client: SplitClient) {
                    isReady = true
                    clientEventListener?.invoke(FeatureFlagProvider.ProviderEvent.READY)
                }
            }
        )

        this.client?.on(
            SplitEvent.SDK_UPDATE,
            object : SplitEventTask() {
                override fun onPostExecution(client: SplitClient) {
                    clientEventListener?.invoke(FeatureFlagProvider.ProviderEvent.UPDATE)
                }
            }
        )

        // Installed last, so SDK log lines from then on feed the ring buffer that the
        // control-treatment path reads.
        Logger.instance().logPrinter = logPrinter
    }

    override fun refreshFeatureFlag(featureFlag: FeatureFlag) {
        // Status precedence: VALID when fully ready, else CACHED when cached data is available,
        // else DEFAULT, in which case the flag is simply disabled without evaluating.
        featureFlag.status = if (isReady) {
            FeatureFlagStatus.VALID
        } else {
            if (isCacheReady) {
                FeatureFlagStatus.CACHED
            } else {
                FeatureFlagStatus.DEFAULT
            }
        }

        val type = featureFlag.type

        if (!isReady && !isCacheReady) {
            featureFlag.isEnabled = false
        } else {
            val treatmentWithConfig = client?.run {
                getTreatmentWithConfig(
                    type.value,
                    attributesLock.read { attributes.toMap() }
                )
            }

            // A control treatment leaves the flag's existing properties untouched, while any other
            // treatment replaces them, with null when the config is absent.
            if (treatmentWithConfig?.treatment == "control") {
                // Do nothing and provide the default failure values of the flag
            } else {
                featureFlag.properties = try {
                    treatmentWithConfig?.config?.run { JSONObject(this) }
                } catch (ex: Exception) {
                    // The same attribute snapshot and the raw config string are included in the
                    // tracked parse-error event so the bad payload can be traced; properties then
                    // become null.
                    val attributes = attributesLock.read { attributes.toMap() }
                    val receivedJson = treatmentWithConfig?.config

                    val message = "Attributes: $attributes, Received JSON: $receivedJson"
                    eventManager.get().track(
                        errorManager.get()
                            .makeAppError(
                                RouteAppError.SPLIT_CONFIG_PARSE_ERROR,
                                exception = ex,
                                message = message
                            )
                            .toErrorEvent()
                    )

                    null
                }
            }

            featureFlag.treatment = treatmentWithConfig?.treatment
            // Only an exact on treatment enables the flag; off, control, null and any other string
            // all disable it, and control also downgrades the status to DEFAULT.
            when (featureFlag.treatment) {
                "on" -> {
                    featureFlag.isEnabled = true
                }

                "off" -> {
                    featureFlag.isEnabled = false
                }

                "control" -> {
                    featureFlag.status = FeatureFlagStatus.DEFAULT
                    featureFlag.isEnabled = false
                }

                else -> {
                    featureFlag.isEnabled = false
                }
            }
        }

        // The rest runs only for flag types whose localFireCheckAttribute is set; a null treatment
        // is reported as an empty string and an unknown split gives change number 0.
        featureFlag
            .takeIf { it.type.localFireCheckAttribute }
            ?.run {
                val featureFlagName = type.value
                val treatment = featureFlag.treatment ?: ""
                val changeNumber = splitManager?.split(type.value)?.changeNumber ?: 0
                val flagIsGlobalEvent = true
                // Runs on a new thread, which means the event is tracked after this method returns
                // and its order relative to other checks is not fixed.
                Thread {
                    val configsJson = splitManager
                        ?.split(featureFlagName)
                        ?.configs
                        ?.get(treatment)
                        ?.let {
                            try {
                                JSONObject(it)
                            } catch (ex: Exception) {
                                null
                            }
                        }

                    // True only when the config JSON for this treatment parses and its
                    // fire_check_event lookup yields true; unparsable or missing configs count as
                    // false.
                    val shouldFireCheckedEvent = configsJson
                        ?.let { DebugUtils.getOptionalBoolean("fire_check_event", it) }
                        ?.takeIf { it == true } != null

                    if (flagIsGlobalEvent || shouldFireCheckedEvent) {
                        synchronized(previousFlagCheckedEvents) {
                            // The local check passes an empty label, unlike impressions, which
                            // carry the applied rule; an event equal to the last one stored for
                            // this flag is dropped, so repeating the same check tracks once.
                            TrackEvent.FlagChecked(featureFlagName, treatment, "", "$changeNumber", currentMatchingKey ?: userId)
                                .takeIf { it != previousFlagCheckedEvents[featureFlagName] }
                                ?.run {
                                    previousFlagCheckedEvents[featureFlagName] = this
                                    eventManager.get().track(this)
                                }
                        }
                    }
                }.start()

                if (featureFlag.treatment == "control") {
                    // Joins the buffered SDK log lines, one per line, so they can serve as the
                    // message of the SPLIT_LOG error built for a control result.
                    val logMessage = logLock.read { logMessages.joinToString("\n") }
                    errorManager.get().makeAppError(
                        RouteAppError.SPLIT_LOG,
                        exception = Exception(logMessage)
                    )
                }
            }
    }

    private val logPrinter = object : LogPrinter {
        // Keeps the most recent 20 SDK log lines
        private fun storeLogMessage(message: String?, throwable: Throwable?) {
            // Entries look like SplitSDK|message|cause, with null or empty parts omitted by
            // joinNotNullOrEmpty; an empty joined result is not stored.
            listOf("SplitSDK", message, throwable?.localizedMessage)
                .joinNotNullOrEmpty("|")
                .takeIf { it.isNotEmpty() }
                ?.run {
                    logLock.write {
                        logMessages.add(this)
                        // After the 21st line is added the oldest is removed, so the buffer never
                        // exceeds 20 entries.
                        if (logMessages.size > 20) {
                            logMessages.removeAt(0)
                        }
                    }
                }
        }

        override fun d(message: String?, throwable: Throwable?) = storeLogMessage(message, throwable)
        override fun i(message: String?, throwable: Throwable?) = storeLogMessage(message, throwable)
        override fun e(message: String?, throwable: Throwable?) = storeLogMessage(message, throwable)
        override fun w(message: String?, throwable: Throwable?) = storeLogMessage(message, throwable)
        override fun v(message: String?, throwable: Throwable?) = storeLogMessage(message, throwable)
        override fun wtf(message: String?, throwable: Throwable?) = storeLogMessage(message, throwable)
    }

    /**
     * Passed to the client config as its impression listener, so the SDK calls log for each
     * impression it records.
     */
    inner class SplitImpressionListener : ImpressionListener {
        override fun log(impression: Impression) {
            val featureFlagName = impression.split()
            val treatment = impression.treatment()
            val label = impression.appliedRule()
            val changeNumber = impression.changeNumber()
            // Unlike the local check path, an impression is tracked only when its treatment's
            // config explicitly sets fire_check_event to true.
            val flagIsGlobalEvent = false

            Thread {
                val configsJson = splitManager
                    ?.split(featureFlagName)
                    ?.configs
                    ?.get(treatment)
                    ?.let {
                        try {
                            JSONObject(it)
                        } catch (ex: Exception) {
                            null
                        }
                    }

                val shouldFireCheckedEvent = configsJson
                    ?.let { DebugUtils.getOptionalBoolean("fire_check_event", it) }
                    ?.takeIf { it == true } != null

                if (flagIsGlobalEvent || shouldFireCheckedEvent) {
                    synchronized(previousFlagCheckedEvents) {
                        // The impression's applied rule becomes the event label, and the shared
                        // map suppresses an event identical to the last one for this flag,
                        // whichever path produced that one.
                        TrackEvent.FlagChecked(featureFlagName, treatment, label, "$changeNumber", currentMatchingKey ?: userId)
                            .takeIf { it != previousFlagCheckedEvents[featureFlagName] }
                            ?.run {
                                previousFlagCheckedEvents[featureFlagName] = this
                                eventManager.get().track(this)
                            }
                    }
                }
            }.start()
        }

        override fun close() {
        }
    }
}
