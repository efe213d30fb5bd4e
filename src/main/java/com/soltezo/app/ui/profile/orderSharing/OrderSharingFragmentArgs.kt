/*
 * Holds the hasPendingShares navigation argument for OrderSharingFragment. fromBundle reads it
 * from a Bundle.
 */
package com.soltezo.app.ui.profile.orderSharing

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderSharingFragmentArgs(
    val hasPendingShares: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSharingFragmentArgs {
            bundle.setClassLoader(OrderSharingFragmentArgs::class.java.classLoader)
            return OrderSharingFragmentArgs(
                hasPendingShares = if (bundle.containsKey("hasPendingShares")) {
                    bundle.getBoolean("hasPendingShares")
                } else {
                    false
                }
            )
        }
    }
}
