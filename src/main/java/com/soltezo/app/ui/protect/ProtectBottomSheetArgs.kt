package com.soltezo.app.ui.protect

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProtectBottomSheetArgs(
    val orderId: String
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("orderId", orderId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProtectBottomSheetArgs {
            bundle.classLoader = ProtectBottomSheetArgs::class.java.classLoader
            return ProtectBottomSheetArgs(
                bundle.getString("orderId")
                    ?: throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProtectBottomSheetArgs =
            ProtectBottomSheetArgs(
                savedStateHandle.get<String>("orderId")
                    ?: throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            )
    }
}
