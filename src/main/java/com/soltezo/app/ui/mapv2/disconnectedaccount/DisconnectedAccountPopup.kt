/*
 * Maps each kind of disconnected-account popup to the string resources for its title, description
 * and action button, so a caller picks one constant and reads its three resource ids.
 */
package com.soltezo.app.ui.mapv2.disconnectedaccount

import androidx.annotation.StringRes
import com.soltezo.app.R

enum class DisconnectedAccountPopup(
  @StringRes val title: Int,
  @StringRes val description: Int,
  @StringRes val actionText: Int,
) {
  /**
   * Shares its action text resource with EMAIL_DISCONNECTED.
   */
  AMAZON_DISCONNECTED(
    title = R.string.amazon_disconnected,
    description = R.string.to_protect_your_privacy_amazon,
    actionText = R.string.reconnect_email_button,
  ),
  GMAIL_DISCONNECTED(
    title = R.string.connect_primary_email_card_title,
    description = R.string.connect_primary_email_card_message,
    actionText = R.string.connect_primary_email_card_cta,
  ),
  EMAIL_DISCONNECTED(
    title = R.string.reconnect_email_card_message,
    description = R.string.empty_string,
    actionText = R.string.reconnect_email_button,
  ),
  ;
}
