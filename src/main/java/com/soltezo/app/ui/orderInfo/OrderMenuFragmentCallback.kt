package com.soltezo.app.ui.orderInfo

import androidx.navigation.fragment.findNavController
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.core.base.BaseRouteBottomSheetDialog
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.ui.CustomShareSheetViewModel
import com.soltezo.app.ui.variableOnboarding.VariableOnboardingV3Fragment

/**
 * Navigates to the custom share sheet for the given order id and merchant name.
 */
internal class OrderMenuFragmentCallback(private val dialog : BaseRouteBottomSheetDialog) : (Pair<String, String>) -> Unit {
    /**
     * Both values are Strings, so if the poster swaps their order, the wrong ids reach the share
     * sheet with no error.
     */
    override fun invoke(pair: Pair<String, String>) {
        val (orderId, merchantName) = pair

        val action = OrderMenuFragmentDirections.toCustomShareSheetNavGraph(
            CustomShareSheetViewModel.ShareSheetType.ORDER_SHARE,
            ScreenViewed.ORDER_SHARE_POPUP,
            orderId,
            merchantName
        )

        dialog.findNavController().navigateSafe(action)
    }
}

/**
 * Lets the variable onboarding view model handle a result that was not okay.
 */
internal class VariableOnboardingErrorCallback(private val fragment: VariableOnboardingV3Fragment) : (RouteError) -> Unit {
    /**
     * The error value is not read; every RouteError gets the same handling.
     */
    override fun invoke(error: RouteError) {
        fragment.voViewModel.handleResultNotOkay()
    }
}
