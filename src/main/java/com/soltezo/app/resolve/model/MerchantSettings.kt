/*
 * Pairs a merchant setting name with its flag, and both are required when read from JSON.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.MerchantSettingFlag
import com.soltezo.app.resolve.model.enums.MerchantSettingName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantSettings(
    @JvmField val setting: MerchantSettingName,
    @JvmField val flag: MerchantSettingFlag,
)
