package com.soltezo.app.ui.orderInfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MarkAsDeliveredShipmentSelectionFragmentArgs(
    val orderId: String,
    val isRouteMerchant: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("orderId", orderId)
        putBoolean("isRouteMerchant", isRouteMerchant)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarkAsDeliveredShipmentSelectionFragmentArgs {
            bundle.classLoader = MarkAsDeliveredShipmentSelectionFragmentArgs::class.java.classLoader
            val orderId = requireNotNull(bundle.getString("orderId")) { "Required argument \"orderId\" is missing or null" }
            return MarkAsDeliveredShipmentSelectionFragmentArgs(orderId, bundle.getBoolean("isRouteMerchant", false))
        }

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): MarkAsDeliveredShipmentSelectionFragmentArgs {
            val orderId = requireNotNull(handle.get<String>("orderId")) { "Required argument \"orderId\" is missing or null" }
            return MarkAsDeliveredShipmentSelectionFragmentArgs(orderId, handle.get<Boolean>("isRouteMerchant") ?: false)
        }
    }
}
