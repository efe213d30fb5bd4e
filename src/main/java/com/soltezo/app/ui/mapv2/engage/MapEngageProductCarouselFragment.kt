/*
 * Shows the map engage product carousel from the view model's shared carousel data and routes its
 * clicks. That data must be set before this fragment resumes: an empty product list makes it reset
 * the data and pop itself, as a back press also does. Product links open either in an external app
 * or in the in-app web screen.
 */
package com.soltezo.app.ui.mapv2.engage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.ui.WebFragmentDirections
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapEngageProductCarouselFragment : Hilt_MapEngageProductCarouselFragment() {

    private val viewModel: MapEngageProductCarouselViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        // Back press clears the shared state before popping, so a later visit cannot show stale
        // products or background; isAmazon is nullable here, and null counts as not affiliate.
        MapEngageProductCarouselMain(
            viewModel = viewModel,
            handleBackPressed = {
                viewModel.getMapEngageProductCarouselData.productData = MapEngageProductCarouselState()
                viewModel.getMapEngageProductCarouselData.blurredBackground = null
                findNavController().popBackStack()
            },
            handleProductClicked = { url, isAmazon -> handleProductClicked(url, isAmazon == true) }
        )
    }

    override val screenViewedEvent: ScreenViewed? = null

    override fun onResume() {
        super.onResume()
        val productData = viewModel.getMapEngageProductCarouselData.productData
        // The index argument is the product count, so 3 products report index 3; a null shipment
        // id or status becomes an empty list.
        viewModel.engageMonitoring.trackEngageProductCarouselViewed(
            screenName = EngageParentView.MAP,
            merchantId = productData.merchantId,
            index = productData.products.size,
            merchantName = productData.merchantName,
            orderId = productData.orderId,
            shipmentIdList = listOfNotNull(productData.shipmentId),
            shippingStatusList = listOfNotNull(productData.shipmentStatusValue)
        )
        // Nothing to show: reset the shared carousel data and close the fragment
        if (viewModel.getMapEngageProductCarouselData.productData.products.isEmpty()) {
            viewModel.getMapEngageProductCarouselData.productData = MapEngageProductCarouselState()
            viewModel.getMapEngageProductCarouselData.blurredBackground = null
            findNavController().popBackStack()
        }
    }

    override val showBottomNavigation: Boolean
        get() = false

    private fun handleProductClicked(vendorUrl: String?, isAffiliate: Boolean) {
        val url = vendorUrl
        // A null or blank URL makes the click do nothing.
        if (url != null && url.isNotBlank()) {
            if (isAffiliate) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No activity can handle the link, so the same URL opens in the in-app web
                    // screen instead, with an empty title.
                    findNavController().navigateSafe(
                        WebFragmentDirections.toWebNavGraph(url = url, title = "")
                    )
                }
            } else {
                findNavController().navigateSafe(
                    WebFragmentDirections.toWebNavGraph(url = url, title = "")
                )
            }
        }
    }
}
