/*
 * Describes the navigation action from the tracking-number screen to the transferring-to-claim
 * screen, carrying a single flag in a Bundle under the key isDamagedFlow.
 */
package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingNumber

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

object EnterTrackingNumberFragmentDirections {

    class ActionEnterTrackingNumberFragmentToTransferringToClaimFragment : NavDirections {
        /**
         * Fixed at false with no constructor parameter, so every instance sends the non-damaged
         * flow and all instances are equal.
         */
        val isDamagedFlow: Boolean = false

        override val actionId = R.id.action_enterTrackingNumberFragment_to_transferringToClaimFragment

        /**
         * A new Bundle is built on each read, so changing one returned Bundle does not affect
         * later reads.
         */
        override val arguments: Bundle get() {
            val args = Bundle()
            args.putBoolean("isDamagedFlow", isDamagedFlow)
            return args
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionEnterTrackingNumberFragmentToTransferringToClaimFragment) {
                return false
            }
            return isDamagedFlow == other.isDamagedFlow
        }

        override fun hashCode(): Int = isDamagedFlow.hashCode()

        override fun toString(): String =
            "ActionEnterTrackingNumberFragmentToTransferringToClaimFragment(isDamagedFlow=$isDamagedFlow)"
    }
}
