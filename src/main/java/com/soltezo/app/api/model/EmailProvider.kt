/*
 * Enumerates the email providers, each with a lowercase key, a display-name string, a logo
 * drawable, a brand color and a support flag. Its members turn a provider into analytics terms,
 * either an EventProvider constant or a readable event name, and choose a logo variant without
 * padding. The EventProvider and event-name mappings are exhaustive whens, so a new constant must
 * be added to each of them. The no-padding logo falls back to an else branch instead.
 */
package com.soltezo.app.api.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventProvider

/**
 * isCurrentlySupported is false only for OFFICE and ICLOUD, and IMAP, OFFICE and UNKNOWN share the
 * manual IMAP drawable.
 */
enum class EmailProvider(val value: String, @StringRes val displayName: Int,
                         @DrawableRes val drawableRes: Int, @ColorRes val colorRes: Int,
                         val isCurrentlySupported: Boolean) {
  YAHOO("yahoo", R.string.yahoo_display_name,
      com.soltezo.app.R.drawable.ic_provider_yahoo_logo, com.soltezo.app.R.color.yahoo_purple, true),
  EXCHANGE("exchange", R.string.exchange_display_name,
      com.soltezo.app.R.drawable.ic_provider_exchange_logo, com.soltezo.app.R.color.exchange_blue,
      true),
  OUTLOOK("outlook", R.string.outlook_display_name,
      com.soltezo.app.R.drawable.ic_provider_outlook_logo, com.soltezo.app.R.color.outlook_blue,
      true),
  IMAP("imap", R.string.manual_imap_display_name,
      com.soltezo.app.R.drawable.ic_provider_manual_imap, com.soltezo.app.R.color.button_secondary,
      true),
  HOTMAIL("hotmail", R.string.hotmail_display_name,
      com.soltezo.app.R.drawable.ic_provider_hotmail_logo, com.soltezo.app.R.color.hotmail_orange,
      true),
  AOL("aol", R.string.aol_display_name,
      com.soltezo.app.R.drawable.ic_provider_aol_logo, com.soltezo.app.R.color.aol_blue, true),
  /**
   * office365 is the only key that differs from the lowercase form of its constant name.
   */
  OFFICE("office365", R.string.office_display_name,
      com.soltezo.app.R.drawable.ic_provider_manual_imap, com.soltezo.app.R.color.black, false),
  GMAIL("gmail", R.string.google_display_name,
      com.soltezo.app.R.drawable.ic_provider_google_logo, com.soltezo.app.R.color.google_blue, true),
  ICLOUD("icloud", R.string.apple_display_name,
      com.soltezo.app.R.drawable.ic_provider_icloud_logo, com.soltezo.app.R.color.black, false),
  MICROSOFT("microsoft", R.string.microsoft_display_name,
      com.soltezo.app.R.drawable.ic_provider_microsoft_logo, com.soltezo.app.R.color.button_secondary,
      true),
  UNKNOWN("unknown", R.string.unknown_display_name,
      com.soltezo.app.R.drawable.ic_provider_manual_imap, com.soltezo.app.R.color.button_secondary,
      true);

  /**
   * Most constants map to an EventProvider of the same name, except GMAIL, which becomes GOOGLE,
   * and ICLOUD, which becomes APPLE.
   */
  fun toEventProvider(): EventProvider = when (this) {
    YAHOO -> EventProvider.YAHOO
    EXCHANGE -> EventProvider.EXCHANGE
    OUTLOOK -> EventProvider.OUTLOOK
    IMAP -> EventProvider.IMAP
    HOTMAIL -> EventProvider.HOTMAIL
    AOL -> EventProvider.AOL
    OFFICE -> EventProvider.OFFICE
    GMAIL -> EventProvider.GOOGLE
    ICLOUD -> EventProvider.APPLE
    MICROSOFT -> EventProvider.MICROSOFT
    UNKNOWN -> EventProvider.UNKNOWN
  }

  /**
   * Returns true for OUTLOOK, HOTMAIL, EXCHANGE and MICROSOFT, and false for OFFICE and every
   * other constant.
   */
  fun isMicrosoft() = this == OUTLOOK || this == HOTMAIL || this == EXCHANGE || this == MICROSOFT

  /**
   * These readable labels are separate from displayName, and IMAP reports as Manual.
   */
  val eventName: String
    get() = when (this) {
      YAHOO -> "Yahoo"
      EXCHANGE -> "Exchange"
      OUTLOOK -> "Outlook"
      IMAP -> "Manual"
      HOTMAIL -> "Hotmail"
      AOL -> "AOL"
      OFFICE -> "Office 365"
      GMAIL -> "Google"
      ICLOUD -> "Apple"
      MICROSOFT -> "Microsoft"
      UNKNOWN -> "Unknown"
    }

  val noPaddingImageRes: Int
    @DrawableRes
    get() = when (this) {
      YAHOO -> R.drawable.ic_provider_yahoo_logo_no_padding
      EXCHANGE -> R.drawable.ic_provider_exchange_logo_no_padding
      OUTLOOK -> R.drawable.ic_provider_outlook_logo_no_padding
      HOTMAIL -> R.drawable.ic_provider_hotmail_logo_no_padding
      AOL -> R.drawable.ic_provider_aol_logo_no_padding
      GMAIL -> R.drawable.ic_google_g_logo_no_bg
      ICLOUD -> R.drawable.ic_provider_icloud_logo_no_padding
      MICROSOFT -> R.drawable.ic_microsoft_logo_no_padding
      else -> R.drawable.ic_provider_manual_imap_no_padding
    }
}
