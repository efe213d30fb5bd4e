/*
 * Builds the navigation action from the discover screen to the discover feed. It carries seven
 * string arguments, each defaulting to "". The companion factory passes its parameters to the
 * action class in declared order. Reading arguments then copies every field into a Bundle under a
 * key equal to the property name.
 */
package com.soltezo.app.ui.discover

import android.os.Bundle

import androidx.navigation.NavDirections

import com.soltezo.app.R

/**
 * The private constructor means this class is never instantiated; only the nested action and the
 * companion factory are used.
 */
public class DiscoverFragmentDirections private constructor() {
    /**
     * All arguments default to empty strings. Every key is therefore always put in the bundle,
     * even when the caller sets none of them.
     */
    public data class ActionDiscoverFragmentToDiscoverFeedFragment(
        val storyId: String = "",
        val productId: String = "",
        val merchantId: String = "",
        val featuredCollectionId: String = "",
        val merchantCollectionId: String = "",
        val pageDeepLink: String = "",
        val feedSearchString: String = "",
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_discoverFragment_to_discoverFeedFragment

        /**
         * A new Bundle is built on each read, and the seven keys are always written.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("storyId", this.storyId)
                result.putString("productId", this.productId)
                result.putString("merchantId", this.merchantId)
                result.putString("featuredCollectionId", this.featuredCollectionId)
                result.putString("merchantCollectionId", this.merchantCollectionId)
                result.putString("pageDeepLink", this.pageDeepLink)
                result.putString("feedSearchString", this.feedSearchString)
                return result
            }
    }

    public companion object {
        /**
         * The factory's defaults match the class's, and it returns the action typed as
         * NavDirections; for example, actionDiscoverFragmentToDiscoverFeedFragment(productId =
         * "p1") yields a bundle where productId is "p1" and the other six keys map to "".
         */
        public fun actionDiscoverFragmentToDiscoverFeedFragment(
            storyId: String = "", productId: String = "", merchantId: String = "", featuredCollectionId: String = "",
            merchantCollectionId: String = "", pageDeepLink: String = "", feedSearchString: String = "",
        ): NavDirections = ActionDiscoverFragmentToDiscoverFeedFragment(
            storyId, productId, merchantId, featuredCollectionId, merchantCollectionId, pageDeepLink, feedSearchString,
        )
    }
}
