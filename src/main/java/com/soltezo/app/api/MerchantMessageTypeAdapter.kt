/*
 * Maps merchant message type strings for Moshi. Matching is case-insensitive, with one recognised
 * value; everything else becomes `OTHER`.
 */
package com.soltezo.app.api

import com.soltezo.app.tracker.model.enums.MerchantMessageType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

public class MerchantMessageTypeAdapter {
  /**
   * The input is lower-cased first, so "CarrierPickupDelayed" and "carrierpickupdelayed" both give
   * `CARRIER_PICK_UP_DELAYED`.
   */
  @FromJson
  public fun fromJson(status: String): MerchantMessageType = when(status.toLowerCase(Locale.getDefault())) {
    "carrierpickupdelayed" -> MerchantMessageType.CARRIER_PICK_UP_DELAYED
    else -> MerchantMessageType.OTHER
  }

  /**
   * A null type writes null. `OTHER` writes its own `type`, not the original string.
   */
  @ToJson
  public fun toJson(status: MerchantMessageType?): String? = status?.type
}
