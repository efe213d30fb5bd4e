/*
 * Lists where the Amazon email screen can navigate and maps each case to a navigation action or a
 * deep link. Exactly one of toNavDirections and toDeeplinkDirection is non-null for each case.
 * EmailConnectionFlow is the only case served by a deep link.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.ui

import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.utils.navigation.BackDirection
import com.soltezo.app.core.utils.navigation.BaseNavigation
import com.soltezo.app.core.utils.navigation.DeepLinkDirections
import com.soltezo.app.core.utils.navigation.PopToDirection

sealed class AddTrackInfoAmazonEmailNavigation : BaseNavigation {
    object Back : AddTrackInfoAmazonEmailNavigation()

    object CloseFlow : AddTrackInfoAmazonEmailNavigation()

    object DataPrivacy : AddTrackInfoAmazonEmailNavigation()

    data class AmazonSignInFlow(
        val email: String,
    ) : AddTrackInfoAmazonEmailNavigation()

    data class EmailConnectionFlow(
        val connectionSource: ConnectionSource,
        val successSource: String,
        val email: String,
    ) : AddTrackInfoAmazonEmailNavigation()

    override fun toNavDirections(): NavDirections? = when (this) {
        /**
         * Closing the flow pops back to the addTrackInfoV2Fragment destination, not a single step
         * back like Back.
         */
        CloseFlow -> PopToDirection(R.id.addTrackInfoV2Fragment, true)
        Back -> BackDirection()

        // Amazon sign in flow
        is AmazonSignInFlow -> {
            AddTrackInfoAmazonEmailFragmentDirections
                .ToArmorPiercerNavGraph(email)
        }

        is EmailConnectionFlow -> {
            // This case has no action direction; its route comes from toDeeplinkDirection.
            null
        }

        DataPrivacy -> ActionOnlyNavDirections(R.id.to_dataPrivacy)
    }

    /**
     * Only EmailConnectionFlow has a deep link. Its three fields go into the query, with email
     * URI-encoded and connectionSource through its toString.
     */
    override fun toDeeplinkDirection(): DeepLinkDirections? = when (this) {
        is EmailConnectionFlow -> {
            val deepLinkUri =
                "route://emailConnection/?successSource=$successSource&email=${Uri.encode(email)}&connectionSource=$connectionSource"

            // NavOptions is built with nothing set, so it carries only the builder's defaults.
            DeepLinkDirections(
                Uri.parse(deepLinkUri),
                NavOptions.Builder().build(),
            )
        }

        else -> null
    }
}
