/*
 * Shows a dialog that cannot be closed by tapping outside, has a transparent window, spins a
 * loading indicator, and is bound to its view model through data binding. The view model's state
 * stream drives the dialog: each state either dismisses it or navigates to a web checkout page, a
 * merchant store or a congratulations screen. Results placed on this dialog's back stack entry
 * flow back in: checkout data under "result" goes to the view model, and any value under
 * "DIALOG_DISMISSED_KEY" closes the dialog.
 */
package com.soltezo.app.ui.poweredbyroute.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.databinding.FragmentPoweredByRouteBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.compose.components.loadingindicator.makeCircularGradientProgressIndicator
import com.soltezo.app.ui.discover.DiscoverShopCheckoutData
import com.soltezo.app.util.observeResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PoweredByRouteDialog : Hilt_PoweredByRouteDialog() {

    private val viewModel: PoweredByRouteViewModel by viewModels()

    /**
     * Set only from onCreateView until onDestroyView, so the non-null assertion in onViewCreated
     * depends on running within that window.
     */
    private var _binding: FragmentPoweredByRouteBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPoweredByRouteBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            _binding = this
            viewModel = this@PoweredByRouteDialog.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog closes only through view model states or navigation results, never from a tap
        // outside it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model follows the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
        _binding!!.loadingIndicator.makeCircularGradientProgressIndicator()
        viewLifecycleOwner.addRepeatingJob {
            viewModel.state.collect { state ->
                when (state) {

                    // Close and Error end the same way: the dialog dismisses without showing
                    // anything further.
                    PoweredByRouteStates.Close -> {
                        dismiss()
                    }
                    PoweredByRouteStates.Error -> {
                        dismiss()
                    }
                    is PoweredByRouteStates.ClaimProducts -> {
                        findNavController().navigateSafe(
                            PoweredByRouteDialogDirections.toDiscoverShopWebFragment(
                                state.url,
                                true
                            )
                        )
                    }
                    is PoweredByRouteStates.OpenMerchant -> {
                        // Because navigateUp pops this dialog first, the merchant store takes the
                        // dialog's place in the back stack instead of opening on top of it.
                        val navController = findNavController()
                        val directions = PoweredByRouteDialogDirections.toMerchantStoreV2(state.merchantId)
                        // Leave this dialog before opening the merchant store
                        navController.navigateUp()
                        navController.navigateSafe(directions)
                    }
                    is PoweredByRouteStates.OpenCongratulationScreen -> {
                        // The image URLs go in as an array because the navigation argument takes
                        // an array, not a list.
                        findNavController().navigateSafe(
                            PoweredByRouteDialogDirections.toDiscoverCheckoutCongratulationsFragment(

                                state.merchantId,
                                state.discoverShopCheckoutData.protected,
                                state.discoverShopCheckoutData.imageUrls.toTypedArray(),
                            )
                        )
                    }
                    else -> {}
                }
            }
        }

        // Null values are skipped, which matters because the key is reset to null once the data is
        // handled.
        findNavController().observeResult<DiscoverShopCheckoutData?>(
            viewLifecycleOwner,
            R.id.poweredByRouteDialog,
            "result",
            true
        ) { discoverShopCheckoutData ->
            if (discoverShopCheckoutData != null) {

                // The destination on top of the dialog is popped first, and only then is the data
                // handed to the view model.
                findNavController().popBackStack()
                viewModel.onCheckoutData(discoverShopCheckoutData)
                // Clearing "result" on the entry now on top keeps the same checkout data from
                // being handled twice.
                val currentBackStackEntry = findNavController().currentBackStackEntry
                currentBackStackEntry?.savedStateHandle
                    ?.set("result", null)
            }
        }

        findNavController().observeResult<Boolean>(
            viewLifecycleOwner,
            R.id.poweredByRouteDialog,
            "DIALOG_DISMISSED_KEY",
            true,
        ) {
            // The Boolean's value is not checked, so receiving false also dismisses the dialog.
            dismiss()
        }

    }
}
