/*
 * Holds the navigation arguments for the story screen and rebuilds them from a Bundle or a
 * SavedStateHandle. Both factories treat a missing key as "use the default": the storyPath default
 * for the path and false for forceFullScreen. A key that is present but holds null is rejected
 * with IllegalArgumentException instead.
 */
package com.soltezo.app.ui.discover.story.presentation

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DiscoverStoryFragmentArgs(
    val storyPath: String = "",
    val forceFullScreen: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscoverStoryFragmentArgs {
            // Set before any read so the bundle resolves its values with this class's loader.
            bundle.setClassLoader(DiscoverStoryFragmentArgs::class.java.classLoader)
            val __storyPath : String?
            if (bundle.containsKey("storyPath")) {
                __storyPath = bundle.getString("storyPath")
                if (__storyPath == null) {
                    throw IllegalArgumentException("Argument \"storyPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                __storyPath = ""
            }
            val __forceFullScreen : Boolean
            if (bundle.containsKey("forceFullScreen")) {
                // Only read when the key exists; otherwise the false default below applies.
                __forceFullScreen = bundle.getBoolean("forceFullScreen")
            } else {
                __forceFullScreen = false
            }
            return DiscoverStoryFragmentArgs(__storyPath, __forceFullScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DiscoverStoryFragmentArgs {
            val __storyPath : String?
            if (savedStateHandle.contains("storyPath")) {
                __storyPath = savedStateHandle["storyPath"]
                if (__storyPath == null) {
                    throw IllegalArgumentException("Argument \"storyPath\" is marked as non-null but was passed a null value")
                }
            } else {
                __storyPath = ""
            }
            // Nullable here because the handle's typed get returns a nullable value. A stored null
            // then fails below instead of quietly becoming false.
            val __forceFullScreen : Boolean?
            if (savedStateHandle.contains("forceFullScreen")) {
                __forceFullScreen = savedStateHandle["forceFullScreen"]
                if (__forceFullScreen == null) {
                    throw IllegalArgumentException("Argument \"forceFullScreen\" of type boolean does not support null values")
                }
            } else {
                __forceFullScreen = false
            }
            return DiscoverStoryFragmentArgs(__storyPath, __forceFullScreen)
        }
    }
}
