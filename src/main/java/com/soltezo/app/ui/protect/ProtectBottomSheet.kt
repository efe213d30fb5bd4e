/*
 * Hosts the Compose content for a bottom sheet and turns events from its ViewModel into popups,
 * navigation and a Stripe payment sheet. Each collector is bound to the view lifecycle. Navigation
 * first stores the order ID under a key. `onResume` later removes that key from the previous back
 * stack entry.
 */
package com.soltezo.app.ui.protect

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.core.base.ComposeBaseBottomSheetDialog
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.util.setResult
import com.stripe.android.paymentsheet.PaymentSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class ProtectBottomSheet : Hilt_ProtectBottomSheet() {
  /**
   * Provides the `orderId` that is stored under the purchase-in-progress key before each
   * navigation.
   */
  private val args by navArgs<ProtectBottomSheetArgs>()

  private val viewModel: ProtectBottomSheetViewModel by viewModels()

  @Composable
  override fun FragmentContent() {
    ProtectBottomSheetMain(viewModel = viewModel)
  }

  override fun onResume() {
    super.onResume()
    // Clear the purchase-in-progress key left on the previous back stack entry
    findNavController()
        .previousBackStackEntry
        ?.savedStateHandle
        ?.remove<Int>(PPP_PURCHASE_IN_PROGRESS_KEY)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    lifecycle.addObserver(viewModel)

    with(viewModel) {
      // Each flow is collected in its own block because `collect` suspends. A second `collect` in
      // the same block would not start until the first flow ended.
      viewLifecycleOwner.addRepeatingJob {
        // `filterNotNull` drops null emissions, so a null value in these flows never triggers an
        // action.
        showNoLongerEligiblePopup.filterNotNull().collect {
          cdsConfirmationPopup(
              title = getString(R.string.order_no_longer_eligible_popup_title),
              message = getString(R.string.order_no_longer_eligible_popup_description),
              positiveButton = CdsPopupButton(getString(R.string.okay)),
              onDismiss = { findNavController().popBackStack() },
          )
        }
      }

      viewLifecycleOwner.addRepeatingJob {
        navClose.filterNotNull().collect { findNavController().popBackStack() }
      }

      viewLifecycleOwner.addRepeatingJob {
        navigation.filterNotNull().collect {
          // The order ID is written before navigating so the destination sees it, and `onResume`
          // clears it when this sheet returns.
          findNavController().setResult(
              PPP_PURCHASE_IN_PROGRESS_KEY,
              args.orderId,
              null,
          )
          findNavController().navigateSafe(it)
        }
      }

      viewLifecycleOwner.addRepeatingJob {
        // Collapse rapid repeated requests into a single payment sheet launch
        showStripe
            .debounce(.25.seconds)
            .collect { amount ->
              with((activity as MainActivity).paymentSheet) {
                presentWithIntentConfiguration(
                    PaymentSheet.IntentConfiguration(
                        PaymentSheet.IntentConfiguration.Mode.Payment(
                            amount = amount.toLong(),
                            currency = "usd",
                        )
                    ),
                    PaymentSheet.Configuration(
                        merchantDisplayName = "Route",
                        googlePay =
                            PaymentSheet.GooglePayConfiguration(
                                environment = PaymentSheet.GooglePayConfiguration.Environment.Production,
                                countryCode = "US", currencyCode = "USD", amount = amount.toLong(),
                                buttonType = PaymentSheet.GooglePayConfiguration.ButtonType.Pay,
                            ),
                    ),
                )
              }
            }
      }
    }
  }

  companion object {
    /**
     * Shared key for writing and clearing the order ID on the navigation back stack.
     */
    const val PPP_PURCHASE_IN_PROGRESS_KEY = "PPP_PURCHASE_IN_PROGRESS_KEY"
  }
}
