package com.soltezo.app.model

import com.squareup.moshi.Json

enum class ClaimMerchantType {
    @Json(name = "support") SUPPORT,
    @Json(name = "company") COMPANY,
    @Json(name = "returns") RETURNS,
}
