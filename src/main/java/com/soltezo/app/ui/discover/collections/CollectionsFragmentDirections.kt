/*
 * Builds the navigation action from the collections screen to a discover page. The path is packed
 * into a Bundle under the key "path". The private constructor leaves the companion factory as the
 * way to obtain directions.
 */
package com.soltezo.app.ui.discover.collections

import android.os.Bundle
import androidx.navigation.NavDirections

import com.soltezo.app.R

class CollectionsFragmentDirections private constructor() {
    data class ActionCollectionsFragmentToDiscoverPage(
        @JvmField
        public val path: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_collectionsFragment_to_discoverPage

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing one returned bundle does not
                // affect later reads.
                val result = Bundle()
                result.putString("path", this.path)
                return result
            }
    }

    companion object {
        /**
         * Exposes the action only as NavDirections.
         */
        fun actionCollectionsFragmentToDiscoverPage(path: String): NavDirections = ActionCollectionsFragmentToDiscoverPage(path)
    }
}
