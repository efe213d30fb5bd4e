package com.soltezo.app.core.repositories.armorpiercer

import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * The list of configurations related to the Armor Piercer feature.
 */
class ArmorPiercerSettingsDataSource @Inject constructor(
    val featureFlagManager: FeatureFlagManager
) {

    /**
     * Returns null instead of an empty list when the key is missing or its value is not an array,
     * so callers fall back to the defaults.
     */
    fun extractList(json: JSONObject, key: String): List<String>? {
        // optJSONArray will not throw an exception if the value is missing
        val jsonArray: JSONArray? = json.optJSONArray(key)
        return jsonArray?.let {
            // The resulting list keeps the array's element order.
            Array(it.length()) { index -> it.getString(index) }.toList()
        }
    }

    /** those are the default titles we will use when we cannot retrieve them remotely */
    val defaultSignInPageTitles: List<String> = listOf("authentication required", "amazon password assistance", "amazon phone verification", "amazon sign-in", "amazon sign in", "two-step verification")
    /**
     * These titles are lowercase, like the sign-in titles above.
     */
    val defaultOrderDetailsPageTitles: List<String> = listOf("order details")
    val defaultTrackingDetailsPageTitles: List<String> = listOf("track package")
    val defaultOrderHistoryPageTitles: List<String> = listOf("your orders")

    /**
     * The value of this property is `true` when the remote settings feature flag is not disabled
     * and `false` when the flag's `isDisabled` attribute is `true`.
     */
    val areThereRemoteSettings: Boolean
        get() = ! settingsFeatureFlag.isDisabled
    /**
     * This getter queries the flag manager on every read, so values follow flag changes without
     * caching.
     */
    val settingsFeatureFlag: FeatureFlag
        get() = featureFlagManager.get(FeatureFlagType.ArmorPiercerSettings)
    val areVerboseAnalyticsEnabled: Boolean
        /**
         * Remote flag can enable verbose analytics. When the flag or its property is
         * missing, the default is `false`.
         */
        get() {
            val properties: JSONObject? = settingsFeatureFlag.properties
            // optBoolean gives false for a missing key, so this value is null only when properties
            // is null.
            val enabledFromRemoteFlag: Boolean? = properties?.optBoolean("verbose_analytics")
            // When the flag is disabled, the remote value is ignored even if properties hold true.
            val isEnabled: Boolean? = if (areThereRemoteSettings) enabledFromRemoteFlag else null
            return isEnabled ?: false
        }
}
