/*
 * Builds the navigation action from the discover feed to a story screen, putting storyPath and
 * forceFullScreen, which defaults to false, into the arguments Bundle.
 */
package com.soltezo.app.ui.discover

import android.os.Bundle

import androidx.navigation.NavDirections

import com.soltezo.app.R

public class DiscoverFeedFragmentDirections private constructor() {
    public data class ActionDiscoverFeedFragmentToDiscoverStoryFragment(
        val storyPath: String,
        val forceFullScreen: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_discoverFeedFragment_to_discoverStoryFragment

        /**
         * Each read builds a new Bundle, so changes to one returned bundle do not reach later
         * reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("storyPath", this.storyPath)
                result.putBoolean("forceFullScreen", this.forceFullScreen)
                return result
            }
    }

    public companion object
}
