/*
 * Carries out a CollectionsProfileNavigation on the fragment's NavController, calling navigateSafe
 * with either a NavDirections object or a parsed deep-link Uri, depending on the subtype.
 */
package com.soltezo.app.ui.profile

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.extensions.navigateSafe

class CollectionsProfileNavigationHandler(
    val fragment: CollectionsProfileFragment
) : Function1<CollectionsProfileNavigation, Unit> {

    override fun invoke(navigation: CollectionsProfileNavigation) {
        when (navigation) {
            is CollectionsProfileNavigation.NavDirection ->
                fragment.findNavController().navigateSafe(navigation.navDirection)
            is CollectionsProfileNavigation.DeepLink -> {
                val controller = fragment.findNavController()
                // The deeplink string is turned into a Uri before navigating, as the discover-feed
                // callback does.
                controller.navigateSafe(Uri.parse(navigation.deeplink))
            }
        }
    }
}
