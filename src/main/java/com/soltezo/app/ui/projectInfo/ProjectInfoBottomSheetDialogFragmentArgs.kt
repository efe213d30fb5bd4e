/*
 * Holds the single required projectId navigation argument and rebuilds it from a Bundle or a
 * SavedStateHandle. Both factories throw IllegalArgumentException when the key is absent or its
 * value is null, so a built instance always has a non-null id.
 */
package com.soltezo.app.ui.projectInfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProjectInfoBottomSheetDialogFragmentArgs(
    val projectId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectInfoBottomSheetDialogFragmentArgs {
            val __projectId : String?
            bundle.setClassLoader(ProjectInfoBottomSheetDialogFragmentArgs::class.java.classLoader)
            // A present key that holds null and a missing key fail with different messages.
            if (bundle.containsKey("projectId")) {
                __projectId = bundle.getString("projectId")
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            return ProjectInfoBottomSheetDialogFragmentArgs(__projectId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProjectInfoBottomSheetDialogFragmentArgs {
            val __projectId : String?
            if (savedStateHandle.contains("projectId")) {
                __projectId = savedStateHandle["projectId"]
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            return ProjectInfoBottomSheetDialogFragmentArgs(__projectId)
        }
    }
}
