/*
 * Supplies a list item that shows the merchant's website, email and phone from uiState, along with
 * five click callbacks captured at construction. When invoked, it either skips composition or
 * passes those fields and callbacks to ResolveMerchantExtraInfo.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class MerchantExtraInfoItemLambda(private val uiState: ResolveCenterUiState,
                                  private val websiteUrlCallback: () -> Unit,
                                  private val emailCallback: () -> Unit,
                                  private val phoneCallback: () -> Unit,
                                  private val returnPolicyCallback: () -> Unit,
                                  private val viewHelpCenterCallback: () -> Unit) : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // Skipping needs both the caller's changed flags and the composer to allow it; the scope
    // argument is never read on either path.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      ResolveMerchantExtraInfo(
        uiState.websiteUrl,
        uiState.email,
        uiState.phone,
        websiteUrlCallback,
        emailCallback,
        phoneCallback,
        returnPolicyCallback,
        viewHelpCenterCallback,
        composer,
        0
      )
    }
  }
}
