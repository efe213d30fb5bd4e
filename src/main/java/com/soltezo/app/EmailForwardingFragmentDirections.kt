/*
 * Defines the outgoing actions of one screen, each a data class that implements NavDirections.
 * Each one pairs a fixed action id from R with a Bundle of string arguments, and Navigation reads
 * both through getActionId and getArguments. Key names must match what each destination reads,
 * because Bundle lookups match by exact string.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

class EmailForwardingFragmentDirections  {
    /**
     * Every argument defaults to "", so an instance built with no arguments still writes both keys
     * with empty values.
     */
    data class ActionEmailForwardingFragmentToMap(
        val shipmentId: String = "",
        val orderId: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_emailForwardingFragment_to_map
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            // A new Bundle is built on each call, and every field is put into it, defaults
            // included.
            val result = Bundle()
            result.putString("shipmentId", this.shipmentId)
            result.putString("orderId", this.orderId)
            return result
        }
    }

    /**
     * Carries three string arguments, and the key order in the Bundle does not matter to readers.
     */
    data class ActionEmailForwardingFragmentToOrderHistory(
        val orderId: String = "",
        val shipmentId: String = "",
        val recipientCustomerId: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_emailForwardingFragment_to_orderHistory
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            result.putString("shipmentId", this.shipmentId)
            result.putString("recipientCustomerId", this.recipientCustomerId)
            return result
        }
    }

    /**
     * Carries only orderId, under the same key name the other actions use.
     */
    data class ActionEmailForwardingFragmentToChooseUsernameFragment(
        val orderId: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_emailForwardingFragment_to_chooseUsernameFragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            return result
        }
    }

    /**
     * Has the same shape as the previous action but a different action id, so only the destination
     * differs.
     */
    data class ActionEmailForwardingFragmentToRouteBotDelighterFragment(
        val orderId: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_emailForwardingFragment_to_routeBotDelighterFragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            return result
        }
    }

    companion object
}
