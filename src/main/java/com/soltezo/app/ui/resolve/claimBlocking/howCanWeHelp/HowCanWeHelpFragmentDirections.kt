/*
 * Holds the navigation action from How Can We Help to the transferring-to-claim screen, carrying
 * the isDamagedFlow flag in its argument bundle.
 */
package com.soltezo.app.ui.resolve.claimBlocking.howCanWeHelp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class HowCanWeHelpFragmentDirections private constructor() {
  data class ActionHowCanWeHelpFragmentToTransferringToClaimFragment(
    public val isDamagedFlow: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_howCanWeHelpFragment_to_transferringToClaimFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the argument name the destination reads back from the bundle.
        result.putBoolean("isDamagedFlow", this.isDamagedFlow)
        return result
      }
  }

  public companion object {
    /**
     * Takes no parameters, so it always sends isDamagedFlow as true; sending false requires
     * building the data class directly.
     */
    public fun actionHowCanWeHelpFragmentToTransferringToClaimFragment(): NavDirections =
        ActionHowCanWeHelpFragmentToTransferringToClaimFragment()
  }
}
