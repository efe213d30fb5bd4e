package com.soltezo.app.ui.discover

import android.os.Bundle

import androidx.navigation.NavDirections

import com.soltezo.app.R

public class DiscoverFragmentDirections private constructor() {
    /**
     * All three paths default to empty strings. Every key is therefore always put in the bundle,
     * even when the caller sets none of them.
     */
    public data class ActionDiscoverFragmentToDiscoverFeedFragment(
        val storyPath: String = "",
        val productPath: String = "",
        val merchantPath: String = "",
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_discoverFragment_to_discoverFeedFragment

        public override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                result.putString("storyPath", this.storyPath)
                result.putString("productPath", this.productPath)
                result.putString("merchantPath", this.merchantPath)
                return result
            }
    }

    public companion object
}
