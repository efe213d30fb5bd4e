/*
 * Lets Moshi map the two JSON merchant message type names to constants.
 */
package com.soltezo.app.tracker.model.enums

import com.squareup.moshi.Json

enum class MerchantMessageType {
    @Json(name = "CarrierPickupDelayed")
    CARRIER_PICK_UP_DELAYED,

    @Json(name = "Other")
    OTHER
}
