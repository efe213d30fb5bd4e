/*
 * Customer resolution choices using the same three JSON names as CustomerPreferredResolutionType,
 * plus UNKNOWN.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

enum class ResolutionPreference {
    @Json(name = "refund_via_paypal")
    PAYPAL,
    @Json(name = "refund")
    REFUND,
    @Json(name = "replace")
    REPLACE,
    // Unknown value
    UNKNOWN,
}
