/*
 * Converts email connection status strings for Moshi. Input is lower-cased with the default locale
 * before matching, and unrecognised values become `PARSER_NOT_ENABLED`. Output is the constant's
 * `value`.
 */
package com.soltezo.app.api

import com.soltezo.app.model.EmailConnectionStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

public class EmailConnectionSatusAdapter {
  /**
   * Both "not_enabled" and any unrecognised string map to `PARSER_NOT_ENABLED`, so the two cases
   * cannot be told apart after parsing.
   */
  @FromJson
  public fun fromJson(status: String): EmailConnectionStatus =
      when (status.toLowerCase(Locale.getDefault())) {
    "actively_parsing" -> EmailConnectionStatus.PARSER_ACTIVE
    "parser_disconnected" -> EmailConnectionStatus.PARSER_DISCONNECTED
    "not_enabled" -> EmailConnectionStatus.PARSER_NOT_ENABLED
    else -> EmailConnectionStatus.PARSER_NOT_ENABLED
  }

  /**
   * A null status writes null instead of throwing.
   */
  @ToJson
  public fun toJson(status: EmailConnectionStatus?): String? = status?.value
}
