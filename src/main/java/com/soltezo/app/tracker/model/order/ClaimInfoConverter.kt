/*
 * Parses a JSON array text into a list of OrderClaimInfo with Gson.
 */
package com.soltezo.app.tracker.model.order

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ClaimInfoConverter {
    @JvmStatic
    fun fromJsonToClaim(json: String?): List<OrderClaimInfo>? {
        val typeToken = object : TypeToken<List<OrderClaimInfo>>() {}.type
        // The anonymous TypeToken keeps the element type; Gson returns null for null or empty
        // input.
        return Gson().fromJson<List<OrderClaimInfo>?>(json, typeToken)
    }
}
