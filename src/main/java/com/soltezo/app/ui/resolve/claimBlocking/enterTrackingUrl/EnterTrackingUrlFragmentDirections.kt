/*
 * Builds the navigation request from the tracking-URL screen to the transferring-to-claim screen,
 * putting one boolean flag in the argument bundle under the key isDamagedFlow.
 */
package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingUrl

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class EnterTrackingUrlFragmentDirections private constructor() {
  data class ActionEnterTrackingUrlFragmentToTransferringToClaimFragment(
    public val isDamagedFlow: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_enterTrackingUrlFragment_to_transferringToClaimFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putBoolean("isDamagedFlow", this.isDamagedFlow)
        return result
      }
  }
}
