/*
 * Finds the last delivered checkpoint in a shipment feed and searches its title, then its message,
 * for keywords. The keywords are the keys of the FeatureDeliveryPlace flag's JSON properties, and
 * the text returned is the value stored under the matching key. The text is returned only if the
 * flag is enabled.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType

import org.json.JSONException
import javax.inject.Inject

class GetDeliveryPlaceUseCase @Inject constructor(private val featureFlagManager: FeatureFlagManager) {
    /**
     * The flag is read once, on first use, and kept for the life of this instance, so later flag
     * changes are not seen by it.
     */
    private val flag by lazy { featureFlagManager[FeatureFlagType.FeatureDeliveryPlace] }

    operator fun invoke(shipmentFeed: List<ShipmentFeedEntry>): String? {
        // findLast picks the latest qualifying entry in list order. The entry must be both a
        // checkpoint and DELIVERED.
        val lastCheckpoint = shipmentFeed.findLast { it.isCheckpoint && it.type == ShipmentFeedEntryType.DELIVERED }
        var mapStopText: String? = null
        lastCheckpoint?.let { checkpoint ->
            mapStopText = checkForKeywords(checkpoint.title) ?: checkForKeywords(checkpoint.message)
            // The keyword search runs even when the flag is disabled, and any text it finds is
            // then dropped here.
            if (mapStopText != null && !flag.isEnabled) {
                mapStopText = null
            }
        }
        return mapStopText
    }

    fun checkForKeywords(message: String): String? {
        // The first key contained in the message, ignoring case, whose value reads as a string
        // wins. For example, properties {"front door": "Front door"} with the message "Left at
        // FRONT DOOR" returns "Front door".
        flag.properties?.keys()?.forEach { keyword ->
            if (message.contains(keyword!!, ignoreCase = true)) {
                flag.properties?.let { properties ->
                    try {
                        properties.getString(keyword)
                    } catch (e: JSONException) {
                        // A failed lookup gives null, so the loop goes on to the next key.
                        null
                    }
                }?.let { return it }
            }
        }
        return null
    }
}
