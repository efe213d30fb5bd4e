/*
 * Shows one order's details page in a WebView and passes that page's HTML to the shared order view
 * model once the user is past the sign-in pages. The order id comes from the fragment arguments
 * and is pushed into OrderInfoSharedViewModel. Its orderInfo LiveData then supplies the order
 * number used to build the URL. The WebView's client reads the rendered DOM when each page
 * finishes and writes it to the view model's html value. localOrder records the first loaded
 * order, so any later non-null emission closes the screen instead of reloading.
 */
package com.soltezo.app.ui.orderInfo.items

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.newrelic.agent.android.NewRelic
import com.soltezo.app.R
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.database.model.Order
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel
import org.apache.commons.text.StringEscapeUtils

class OrderInfoArmorPiercerFragment(
    private val viewModelFactory: RouteViewModelFactory,
    eventManager: EventManager
) : BaseRouteFragment(eventManager) {

    /**
     * Scoped to the orderInfo navigation graph, so every destination in that graph shares this
     * view model instance.
     */
    private val orderInfoViewModel: OrderInfoSharedViewModel by navGraphViewModels(R.id.orderInfo) { viewModelFactory }

    /**
     * The order number is appended straight after the trailing orderID= parameter, so order number
     * 123 ends the URL with orderID=123.
     */
    private val amazonURL = "https://www.amazon.com/gp/your-account/order-details?ie=UTF8&orderID="

    override val className = "OrderInfoArmorPiercer"

    private var localOrder: Order? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_order_info_armor_piercer, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NewRelic.setInteractionName(OrderInfoArmorPiercerFragment::class.java.simpleName)

        orderInfoViewModel.eventManager.track(TrackEvent.ArmorPiercer)

        // The double-bang throws if the fragment was opened without an orderId string argument.
        val orderId = arguments?.getString("orderId")!!
        orderInfoViewModel.setOrderId(orderId)

        // Null emissions are ignored; only the first non-null one loads the page.
        orderInfoViewModel.orderInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                // The order was already loaded once, so leave this screen
                if (localOrder != null) {
                    findNavController().popBackStack()
                    return@observe
                }
                // Setting localOrder ensures that we don't do the pop back above
                localOrder = it.order
                requireView().findViewById<WebView>(R.id.webView)
                    .loadUrl(amazonURL + it.order.orderNumber)
            }
        }

        // LiveData delivers only once the view lifecycle is started, which happens after this
        // method returns, so these settings and the client are set before the first loadUrl.
        requireView().findViewById<WebView>(R.id.webView).settings.defaultTextEncodingName =
            "UTF-8"
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets the WebView follow every navigation itself, so redirects
                // such as sign-in stay inside this view.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Only capture the page HTML once past the sign-in and verification pages
                val titleLower = view?.title?.toLowerCase()
                // A null title gives a null titleLower, which passes all three checks, so the HTML
                // is captured then as well.
                if (titleLower != "amazon sign-in" &&
                    titleLower != "authentication required" &&
                    titleLower != "two-step verification"
                ) {
                    // The callback gets the result as a JSON-encoded string literal, which is why
                    // it is unescaped before being stored.
                    view?.evaluateJavascript("document.documentElement.outerHTML") {
                        orderInfoViewModel.html.value = StringEscapeUtils.unescapeJson(it)
                    }
                }
            }
        }
    }
}
