/*
 * Extracts a delivery place label from a shipment feed, using keyword-to-value pairs stored in a
 * feature flag's properties. invoke takes the last delivered checkpoint, checks its title and then
 * its message, and returns the mapped value only while the flag is enabled.
 */
package com.soltezo.app.ui.map.domain

import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.extensions.getOptionalString
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType
import javax.inject.Inject

/**
 * Retrieves delivery location from Shipment Feed
 */
class GetDeliveryPlaceUseCase @Inject constructor(
    private val featureFlagManager: FeatureFlagManager
){

    /**
     * Fetched once per instance, on first use.
     */
    private val flag: FeatureFlag by lazy {
        featureFlagManager.get(FeatureFlagType.FeatureDeliveryPlace)
    }

    private fun checkForKeywords(str: String?): String? {
        val keys: Iterator<String>? = flag.properties?.keys()

        // The first key found case-insensitively inside the text that has a non-null value wins;
        // for example, key "porch" matches "Left on PORCH".
        keys?.forEach { key ->
            if (str!!.contains(key, ignoreCase = true)) {
                val optionalValue: String? = flag.properties?.getOptionalString(key)
                if (optionalValue != null) {
                    return optionalValue
                }
            }
        }
        return null
    }

    /**
     * @param shipmentFeed - List of shipment feed entries
     * @return - Delivery location, null if not found
     */
    operator fun invoke(shipmentFeed: List<ShipmentFeedEntry>): String? {
        // findLast makes the latest entry win when several are delivered checkpoints.
        val mostRecentEntry = shipmentFeed.findLast {
            it.isCheckpoint && it.type == ShipmentFeedEntryType.DELIVERED
        }
        val mRE = mostRecentEntry ?: return null

        val returnVal = checkForKeywords(mRE.title) ?: checkForKeywords(mRE.message)
        return if(returnVal != null && flag.isEnabled) returnVal else null
    }
}
