/*
 * Names of merchant settings mapped from snake-case JSON names, plus an UNKNOWN constant.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

public enum class MerchantSettingName {
  @Json(name = "affidavit_verification")
  AFFIDAVIT_VERIFICATION,

  @Json(name = "phone_verification")
  PHONE_VERIFICATION,

  @Json(name = "") // unknown value
  UNKNOWN;
}
