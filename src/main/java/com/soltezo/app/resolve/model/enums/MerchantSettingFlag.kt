/*
 * Two-state merchant setting value, mapped to enabled and disabled in JSON.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

enum class MerchantSettingFlag {
  @Json(name = "enabled")
  ENABLED,

  @Json(name = "disabled")
  DISABLED
}
