/*
 * Decides whether painted-door subscription flag info is available and returns it. It returns null
 * if the user has completed the painted door, if the flag is disabled, or if the stored view count
 * has reached 10. Otherwise it parses the flag's JSON properties once with Moshi and caches the
 * result in info. The first successful parse also tracks a flag-checked event through the
 * monitoring's event manager.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import javax.inject.Inject

class GetSubscriptionPaintedDoorFlagInfoUseCase @Inject constructor(
    val featureFlagManager: FeatureFlagManager,
    val settingsRepository: SettingsRepository,
    val monitoring: SubPaintedDoorMonitoring,
) {
    // Set once the flag-checked analytics event has been tracked by this instance
    var flagCheckedEventFired = false
    /**
     * Cached parse result that later calls reuse instead of parsing again.
     */
    var info: SubscriptionPaintedDoorFlagInfo? = null

    /**
     * Fetched from the manager on every access, so each check sees the manager's current flag.
     */
    val flag: FeatureFlag
        get() = featureFlagManager[FeatureFlagType.ExperimentSubscriptionPaintedDoor]

    suspend operator fun invoke(ignoreSeenProperty: Boolean): SubscriptionPaintedDoorFlagInfo? {
        // The stored settings are skipped only when a cached value exists; with info still null,
        // all the checks below run as usual.
        if (ignoreSeenProperty && info != null) return info

        val seen =
            settingsRepository.userDataStore.getValue(UserSettingsKey.SubscriptionPaintedDoorCompleted) as Boolean
        if (seen) return null

        if (flag.isDisabled) return null

        val seenCount =
            (settingsRepository.userDataStore.getValue(UserSettingsKey.NumberSubscriptionPaintedDoorViews) as Number).toInt()
        // A count of 10 or more, for example 10, returns null even when info is already cached.
        if (seenCount >= 10) return null

        if (info == null) {
            try {
                flag.properties?.let { json ->
                    val moshi = Moshi.Builder()
                        .add(SubscriptionValuePropIcon::class.java, SubscriptionValuePropIconAdapter())
                        .build()
                    val jsonAdapter = moshi.adapter(SubscriptionPaintedDoorFlagInfo::class.java)
                    val value = jsonAdapter.fromJson(json.toString())
                    // flagCheckedEventFired keeps this to at most one event per instance, even if
                    // parsing runs again.
                    if (value != null && !flagCheckedEventFired) {
                        flagCheckedEventFired = true

                        val testRound = value.analytics.testRound
                        // Falls back to an empty string when the flag has no treatment.
                        val treatment = flag.treatment ?: ""
                        monitoring.eventManager.track(
                            TrackEvent.FlagCheckedPocProtectSubscription(treatment, testRound),
                        )
                    }
                    // A null parse result leaves info null, so the next call tries to parse again.
                    info = value
                }
            } catch (ex: Exception) {
                // Parsing failures leave info unchanged
            }
        }

        return info
    }

    /**
     * Maps a JSON string to the entry whose flagKey matches it. An unknown key, or a read that
     * throws, gives null for that icon instead of failing the whole parse.
     */
    class SubscriptionValuePropIconAdapter : JsonAdapter<SubscriptionValuePropIcon>() {

        override fun fromJson(reader: JsonReader): SubscriptionValuePropIcon? {
            return try {
                val json = reader.nextString()
                SubscriptionValuePropIcon.entries.firstOrNull { it.flagKey == json }
            } catch (exception: Exception) {
                null
            }
        }

        override fun toJson(writer: JsonWriter, value: SubscriptionValuePropIcon?) {
            // Writes the entry's name, or JSON null when the value is null.
            writer.value(value?.name)
        }
    }
}
