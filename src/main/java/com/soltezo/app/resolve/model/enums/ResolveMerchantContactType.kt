/*
 * Kinds of merchant contact, each mapped to a lowercase JSON name.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

enum class ResolveMerchantContactType {
    @Json(name = "support") SUPPORT,
    @Json(name = "company") COMPANY,
    @Json(name = "returns") RETURNS,
}
