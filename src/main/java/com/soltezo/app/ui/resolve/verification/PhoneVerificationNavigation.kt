/*
 * A closed set of navigation events emitted by phone verification. Both BaseNavigation conversions
 * are final and return null, so every case carries only data and the caller must map each one to a
 * destination itself.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.core.utils.navigation.BaseNavigation
import com.soltezo.app.core.utils.navigation.DeepLinkDirections
import com.soltezo.app.ui.resolve.model.ClaimDetailType

sealed class PhoneVerificationNavigation : BaseNavigation {
  final override fun toDeeplinkDirection(): DeepLinkDirections? =
      null

  final override fun toNavDirections(): NavDirections? =
      null


  data class PerishableItem(val claimType: ClaimDetailType) : PhoneVerificationNavigation()

  data class AddDetails(
    val claimType: ClaimDetailType,
  ) : PhoneVerificationNavigation()

  object DamagedItem : PhoneVerificationNavigation()

  /**
   * errorMessage holds a plurals resource id, not text; waitTime has no default and must always be
   * supplied.
   */
  data class VerificationLimitReached(
    val errorMessage: Int = R.plurals.verification_limit_message,
    val waitTime: Int
  ) : PhoneVerificationNavigation()

  object TermsOfService : PhoneVerificationNavigation()
}
