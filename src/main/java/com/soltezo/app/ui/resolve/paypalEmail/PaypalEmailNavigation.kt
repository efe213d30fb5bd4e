/*
 * Maps each PayPal email screen destination to a navigation target. Setting up PayPal opens the
 * shared web navigation graph on a PayPal account-selection page. Reviewing the claim follows a
 * fixed fragment action. Neither destination offers a deep link.
 */
package com.soltezo.app.ui.resolve.paypalEmail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.soltezo.app.R
import com.soltezo.app.WebNavGraphDirections
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.utils.navigation.BaseNavigation
import com.soltezo.app.core.utils.navigation.DeepLinkDirections

sealed class PaypalEmailNavigation : BaseNavigation {
    object ReviewClaimScreen : PaypalEmailNavigation()

    object SetupPaypalWebview : PaypalEmailNavigation()

    /**
     * The `when` needs no else branch because the sealed class has exactly these two objects.
     */
    override fun toNavDirections(): NavDirections {
        return when (this) {
            SetupPaypalWebview ->
                WebNavGraphDirections.toWebNavGraph(
                    screenViewedEvent = ScreenViewed.WEB,
                    url = "https://www.paypal.com/us/webapps/mpp/account-selection",
                    title = "",
                )
            ReviewClaimScreen -> ActionOnlyNavDirections(R.id.action_paypalEmailFragment_to_reviewClaimFragment)
        }
    }

    /**
     * Always null, so these destinations can only be reached through `toNavDirections`.
     */
    override fun toDeeplinkDirection(): DeepLinkDirections? {
        return null
    }
}
