/*
 * Shows the product carousel as a full-screen dialog with a transparent window, with its Compose
 * content rendered from the view model. The carousel data is a mutable productData held by the
 * view model's getMapEngageProductCarouselData. The fragment reads that data on resume to send a
 * view event, and resets it to an empty state on dismiss or when there are no products. Product
 * clicks go through handleProductClicked, which tries an external view intent for native deep
 * links and otherwise navigates to the in-app web graph.
 */
package com.soltezo.app.ui.map.engage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.compose.theme.RouteTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapEngageProductCarouselFragment: Hilt_MapEngageProductCarouselFragment() {

    /**
     * Scoped to this fragment, so a fresh view model comes with each fragment instance.
     */
    val viewModel: MapEngageProductCarouselViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            id = View.NO_ID
            setContent {
                RouteTheme {
                    FragmentContent()
                }
            }
        }
    }

    /**
     * Opens the product URL, as an external intent when it is a native deep link,
     * falling back to the in-app web view.
     */
    private fun handleProductClicked(productUrl: String?, isNativeDeepLink: Boolean) {
        // Null or blank URLs are ignored: no intent is sent and no navigation happens.
        if (productUrl.isNullOrBlank()) return
        
        if (isNativeDeepLink) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(productUrl))
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // URI, and the catch then opens the same URL in the web view.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                findNavController().navigateSafe(WebFragmentDirections.toWebNavGraph(productUrl, ""))
            }
        } else {
            findNavController().navigateSafe(WebFragmentDirections.toWebNavGraph(productUrl, ""))
        }
    }

    @Composable
    fun FragmentContent() {
        // Clears the shared carousel state and closes the dialog
        val handleDismiss: () -> Unit = {
            viewModel.getMapEngageProductCarouselData.productData = MapEngageProductCarouselState()
            findNavController().popBackStack()
        }

        MapEngageProductCarouselMain(
            viewModel,
            handleDismiss,
            { url, isNativeDeepLink -> handleProductClicked(url, isNativeDeepLink == true) },
        )
    }

    override fun onResume() {
        super.onResume()

        // Tracking runs before the empty check below, so a view event is sent even when the dialog
        // then closes at once. The index argument receives the product count rather than a
        // position, so three products send 3.
        viewModel.engageMonitoring.trackEngageProductCarouselViewed(
            screenName = EngageParentView.MAP,
            merchantId = viewModel.getMapEngageProductCarouselData.productData.merchantId,
            index = viewModel.getMapEngageProductCarouselData.productData.products.size,
            merchantName = viewModel.getMapEngageProductCarouselData.productData.merchantName,
            orderId = viewModel.getMapEngageProductCarouselData.productData.orderId,
            shipmentIdList = listOfNotNull(viewModel.getMapEngageProductCarouselData.productData.shipmentId),
            shippingStatusList = listOfNotNull(viewModel.getMapEngageProductCarouselData.productData.shipmentStatusValue),
        )

        // nothing to show: reset the product state and close
        if (viewModel.getMapEngageProductCarouselData.productData.products.isEmpty()) {
            // Resetting before popping means a later carousel does not start from this stale
            // merchant or order data.
            viewModel.getMapEngageProductCarouselData.productData = MapEngageProductCarouselState()
            findNavController().popBackStack()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is not shown as a dialog, and the window sizing is
        // then skipped. Sizing happens in onStart because the dialog's window exists by then.
        dialog?.let { dialog ->
            // full screen dialog
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // used to make background transparent
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
