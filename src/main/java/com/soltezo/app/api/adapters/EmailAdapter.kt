/*
 * Moshi adapter methods that turn connection status and email provider strings from JSON into
 * enums and back. Reading lowercases the input with the root locale, so "GMAIL" and "gmail" both
 * match, and any unlisted string yields UNKNOWN rather than an error. Writing emits the enum's
 * value, or null for a null enum.
 */
package com.soltezo.app.api.adapters

import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.api.model.EmailProvider
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

class EmailAdapter {

  @FromJson
  fun fromConnectionStatusJson(status: String) = when (status.lowercase(Locale.ROOT)) {
    "connected" -> EmailConnectionStatus.CONNECTED
    "disconnected" -> EmailConnectionStatus.DISCONNECTED
    "connection_failed" -> EmailConnectionStatus.CONNECTION_FAILED
    "connection_pending" -> EmailConnectionStatus.CONNECTION_PENDING
    "termination_pending" -> EmailConnectionStatus.TERMINATION_PENDING
    "terminated" -> EmailConnectionStatus.TERMINATED
    "not_enabled" -> EmailConnectionStatus.NOT_ENABLED
    else -> EmailConnectionStatus.UNKNOWN
  }

  @ToJson
  fun toConnectionStatusJson(status: EmailConnectionStatus?) = status?.value

  /**
   * The JSON name need not equal the constant name: "office365" yields OFFICE.
   */
  @FromJson
  fun fromProviderNameJson(provider: String) = when (provider.lowercase(Locale.ROOT)) {
    "gmail" -> EmailProvider.GMAIL
    "yahoo" -> EmailProvider.YAHOO
    "hotmail" -> EmailProvider.HOTMAIL
    "exchange" -> EmailProvider.EXCHANGE
    "office365" -> EmailProvider.OFFICE
    "outlook" -> EmailProvider.OUTLOOK
    "microsoft" -> EmailProvider.MICROSOFT
    "icloud" -> EmailProvider.ICLOUD
    "aol" -> EmailProvider.AOL
    "imap" -> EmailProvider.IMAP
    else -> EmailProvider.UNKNOWN
  }

  @ToJson
  fun toProviderNameJson(provider: EmailProvider?) = provider?.value
}
