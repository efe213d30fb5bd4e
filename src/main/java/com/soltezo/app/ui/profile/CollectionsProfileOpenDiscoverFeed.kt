/*
 * Opens the discover feed from the fragment by calling navigateSafe on a fixed route Uri, without
 * posting a view model navigation event.
 */
package com.soltezo.app.ui.profile

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.extensions.navigateSafe

class CollectionsProfileOpenDiscoverFeed(
    val fragment: CollectionsProfileFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.findNavController().navigateSafe(Uri.parse("route://discover/feed"))
    }
}
