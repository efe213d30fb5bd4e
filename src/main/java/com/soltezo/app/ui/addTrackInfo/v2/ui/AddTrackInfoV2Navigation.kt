/*
 * Maps the add-tracking-info screen's two navigation targets onto Navigation component directions:
 * Back becomes a back direction and AmazonOrder an action to the Amazon email screen.
 */
package com.soltezo.app.ui.addTrackInfo.v2.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.core.utils.navigation.BackDirection
import com.soltezo.app.core.utils.navigation.BaseNavigation
import com.soltezo.app.core.utils.navigation.DeepLinkDirections

sealed class AddTrackInfoV2Navigation : BaseNavigation {
    object Back : AddTrackInfoV2Navigation()
    object AmazonOrder : AddTrackInfoV2Navigation()

    override fun toNavDirections(): NavDirections = when (this) {
        is Back -> BackDirection()
        is AmazonOrder -> ActionOnlyNavDirections(R.id.to_addAmazonEmail)
    }

    /**
     * Neither target has a deep link, so callers can only navigate through toNavDirections.
     */
    override fun toDeeplinkDirection(): DeepLinkDirections? = null
}
