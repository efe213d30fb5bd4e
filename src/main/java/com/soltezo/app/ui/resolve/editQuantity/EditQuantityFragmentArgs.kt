/*
 * Holds the one required navigation argument, an order item id, and rebuilds it either from a
 * Bundle or from a SavedStateHandle. Both factories throw IllegalArgumentException when the key is
 * absent or maps to null, so any built instance has a non-null id.
 */
package com.soltezo.app.ui.resolve.editQuantity

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditQuantityFragmentArgs(
    val selectedItemOrderItemId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditQuantityFragmentArgs {
            // Gives the bundle this class's loader before any value is read from it.
            bundle.setClassLoader(EditQuantityFragmentArgs::class.java.classLoader)
            val __selectedItemOrderItemId : String?
            if (bundle.containsKey("selectedItemOrderItemId")) {
                __selectedItemOrderItemId = bundle.getString("selectedItemOrderItemId")
                if (__selectedItemOrderItemId == null) {
                    throw IllegalArgumentException("Argument \"selectedItemOrderItemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedItemOrderItemId\" is missing and does not have an android:defaultValue")
            }
            return EditQuantityFragmentArgs(__selectedItemOrderItemId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditQuantityFragmentArgs {
            val __selectedItemOrderItemId : String?
            if (savedStateHandle.contains("selectedItemOrderItemId")) {
                // Runs the same two checks as fromBundle, reading through the handle's key lookup
                // instead of a bundle.
                __selectedItemOrderItemId = savedStateHandle["selectedItemOrderItemId"]
                if (__selectedItemOrderItemId == null) {
                    throw IllegalArgumentException("Argument \"selectedItemOrderItemId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedItemOrderItemId\" is missing and does not have an android:defaultValue")
            }
            return EditQuantityFragmentArgs(__selectedItemOrderItemId)
        }
    }
}
