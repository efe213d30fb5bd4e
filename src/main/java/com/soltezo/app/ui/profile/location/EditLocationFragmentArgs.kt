/*
 * Builds the edit-location screen's arguments from either a Bundle or a SavedStateHandle. Both
 * paths fall back to true for isEditing when the key is absent, matching the constructor default.
 */
package com.soltezo.app.ui.profile.location

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditLocationFragmentArgs(
    val isEditing: Boolean = true
) : NavArgs {
    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditLocationFragmentArgs {
            bundle.classLoader = EditLocationFragmentArgs::class.java.classLoader
            val __isEditing: Boolean
            // A present key is read as stored, so an explicit false survives, while a bundle
            // without the key yields true.
            if (bundle.containsKey("isEditing")) {
                __isEditing = bundle.getBoolean("isEditing")
            } else {
                __isEditing = true
            }
            return EditLocationFragmentArgs(__isEditing)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditLocationFragmentArgs {
            val __isEditing : Boolean?
            if (savedStateHandle.contains("isEditing")) {
                __isEditing = savedStateHandle["isEditing"]
                // A key that exists but holds null is rejected rather than defaulted, so a handle
                // mapping "isEditing" to null throws instead of returning true.
                if (__isEditing == null) {
                    throw IllegalArgumentException("Argument \"isEditing\" of type boolean does not support null values")
                }
            } else {
                __isEditing = true
            }
            return EditLocationFragmentArgs(
                     __isEditing 
                    )
        }
    }
}
