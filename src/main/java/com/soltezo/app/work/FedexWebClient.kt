/*
 * Loads a FedEx tracking summary page in a WebView for up to ten tracking numbers, injects a
 * bundled script each time a page starts, and receives package data that the page posts back
 * through a JavaScript bridge. ResponseInterface parses each posted JSON message and hands every
 * package to the callback built in initialize. On an IO coroutine, that callback maps the
 * package's status code, runs a chain of failure checks, and then either marks the shipment to be
 * skipped or stores the scraped info and reports whether it matches the server's status.
 * trackingNumbers and source must be set before the page loads and before any response arrives.
 */
package com.soltezo.app.work

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.analytics.events.MobileScrapingCarrier
import com.soltezo.app.analytics.events.MobileScrapingState
import com.soltezo.app.database.model.PiercerShipmentInfo
import com.soltezo.app.extensions.toIsoString
import com.soltezo.app.tracker.repositories.OrderRepository

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class FedexWebClient(
    private val applicationScope: CoroutineScope,
    private val orderRepository: OrderRepository,
    private val assetManager: AssetManager,
    private val armorPiercerObserver: ArmorPiercerObserver,
    private val mobileScrapingMonitoring: MobileScrapingMonitoring
) : BasePiercerWebClient() {

    init {
        Timber.d("Armor Piercer: FedexWebClient: operation=Pierce Fedex Orders")
    }

    /**
     * Invoked once per package, on the bridge thread right after that package's IO coroutine is
     * launched, so it can run before the repository work for that package has finished.
     */
    var onTrackingNumberPierced: (() -> Unit)? = null

    /**
     * Fixed when the client is constructed, so each reported elapsed time counts from creation,
     * not from the page load.
     */
    private val startTime = Date()
    /**
     * Recomputed on every read; with 12 tracking numbers only the first 10 are joined with commas
     * into trknbr, and the remaining 2 are not in the URL.
     */
    override val operationUrl get() = "https://www.fedex.com/fedextrack/summary?trknbr=${
        trackingNumbers.take(maxTrackingNumbersToTake).joinToString(",")
    }"

    /**
     * Must be assigned before the WebView reads operationUrl, since the URL is built from the
     * current value.
     */
    var trackingNumbers: List<String> = emptyList()
    /**
     * Every monitoring call in the response callback reads this, so it must be assigned before the
     * first package arrives or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var source: ArmorPiercerOperationSource
    private val piercedTrackingNumbers = mutableListOf<String>()

    // Maximum number of tracking numbers put into one summary URL
    private val maxTrackingNumbersToTake = 10

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.allowContentAccess = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
    }

    override fun initialize(webView: WebView) {
        Timber.d("Armor Piercer: fedex init webclient")
        webView.addJavascriptInterface(
            ResponseInterface(
                successCallback = { fedexPackage: FedexPackage ->
                    applicationScope.launch(Dispatchers.IO) {
                        Timber.d("Armor Piercer: fedex RI: ${fedexPackage.trackingNbr}")

                        // Several IO coroutines can append at once, so writes lock on the list
                        // itself.
                        synchronized(piercedTrackingNumbers) {
                            piercedTrackingNumbers.add(fedexPackage.trackingNbr)
                        }

                        // Matches keyStatusCD against FedexStatus codes exactly; a null code, or a
                        // code with no matching entry, leaves shipStatus null and takes the first
                        // failure branch below.
                        val shipStatus =
                            fedexPackage.keyStatusCD?.let { keyStatusCode ->
                                FedexStatus.entries.find { it.code == keyStatusCode }
                            }?.shippingStatus
                        val warehouseDestinationDeliveryDate =
                            fedexPackage.displayEstDeliveryDt
                        val actualDeliveryDate =
                            fedexPackage.displayActDeliveryDt

                        // Looked up before the checks so that failures can still be reported with
                        // order and shipment ids; when no shipment exists, those fields become
                        // empty strings.
                        val shipment = orderRepository.getShipmentByTrackingNumber(fedexPackage.trackingNbr)

                        // The four checks run in this order (unmapped status, invalid, not found,
                        // non-empty error list), and only the first one that applies is reported;
                        // for example, a package that is both invalid and not found is reported
                        // only as invalid.
                        if (shipStatus == null) {
                            mobileScrapingMonitoring.trackPierceTrackingDetailsFailed(
                                source = source,
                                carrier = MobileScrapingCarrier.FEDEX,
                                orderId = shipment?.orderId ?: "",
                                shipmentId = shipment?.id ?: "",
                                carrierStatus = shipment?.status?.value ?: "",
                                error = "Package status failed to map: key:${fedexPackage.keyStatusCD} status:${fedexPackage.keyStatus}",
                                carrierResponse = fedexPackage.toString(),
                                trackingNumber = fedexPackage.trackingNbr
                            )

                            // The skip flag is set only when a stored shipment exists for this
                            // tracking number.
                            shipment?.id?.let {
                                orderRepository.setShipmentToBeSkipped(it)
                            }

                            return@launch
                        }

                        if (fedexPackage.invalid) {
                            mobileScrapingMonitoring.trackPierceTrackingDetailsFailed(
                                source = source,
                                carrier = MobileScrapingCarrier.FEDEX,
                                orderId = shipment?.orderId ?: "",
                                shipmentId = shipment?.id ?: "",
                                carrierStatus = shipment?.status?.value ?: "",
                                error = "Tracking Number Invalid",
                                carrierResponse = fedexPackage.toString(),
                                trackingNumber = fedexPackage.trackingNbr
                            )

                            shipment?.id?.let {
                                orderRepository.setShipmentToBeSkipped(it)
                            }

                            return@launch
                        }

                        if (fedexPackage.notFound) {
                            mobileScrapingMonitoring.trackPierceTrackingDetailsFailed(
                                source = source,
                                carrier = MobileScrapingCarrier.FEDEX,
                                orderId = shipment?.orderId ?: "",
                                shipmentId = shipment?.id ?: "",
                                carrierStatus = shipment?.status?.value ?: "",
                                error = "Tracking Number Not Found",
                                carrierResponse = fedexPackage.toString(),
                                trackingNumber = fedexPackage.trackingNbr
                            )

                            shipment?.id?.let {
                                orderRepository.setShipmentToBeSkipped(it)
                            }

                            return@launch
                        }

                        // This check is reached only when the status maps and the package is
                        // neither invalid nor not found.
                        if (fedexPackage.errorList.isNotEmpty()) {
                            mobileScrapingMonitoring.trackPierceTrackingDetailsFailed(
                                source = source,
                                carrier = MobileScrapingCarrier.FEDEX,
                                orderId = shipment?.orderId ?: "",
                                shipmentId = shipment?.id ?: "",
                                carrierStatus = shipment?.status?.value ?: "",
                                error = "Error list not empty",
                                carrierResponse = fedexPackage.toString(),
                                trackingNumber = fedexPackage.trackingNbr
                            )

                            shipment?.id?.let {
                                orderRepository.setShipmentToBeSkipped(it)
                            }

                            return@launch
                        }

                        // The timestamp is taken at processing time, and both delivery dates are
                        // passed on exactly as FedEx displays them in the response.
                        val piercerShipmentInfo = PiercerShipmentInfo(
                            trackingNumber = fedexPackage.trackingNbr,
                            status = shipStatus,
                            piercingTimeStamp = Date().toIsoString(),
                            estimatedDeliveryDate = warehouseDestinationDeliveryDate,
                            deliveryDate = actualDeliveryDate,
                            deliveryImageUrl = fedexPackage.ppodImage
                        )

                        // The lambda receives the stored shipment record and compares its status
                        // with the scraped one to decide between MATCH and DIFFERENT.
                        orderRepository.updatePiercedShipmentInfo(piercerShipmentInfo) {

                            val state = if (piercerShipmentInfo.status.value == it.status.value) {
                                MobileScrapingState.MATCH
                            } else {
                                MobileScrapingState.DIFFERENT
                            }

                            // Whole seconds, truncated; for example, 95,400 ms after startTime
                            // gives 95.
                            val elapsedTime =
                                TimeUnit.MILLISECONDS.toSeconds(Date().time - startTime.time)
                                    .toInt()

                            mobileScrapingMonitoring.trackPierceTrackingDetailsSucceeded(
                                source = source,
                                carrier = MobileScrapingCarrier.FEDEX,
                                orderId = it.orderId,
                                shipmentId = it.id,
                                appCarrierStatus = piercerShipmentInfo.status.value,
                                serverCarrierStatus = it.status.value,
                                state = state,
                                trackingNumber = it.trackingNumber ?: "",
                                elapsedTime = elapsedTime,
                            )
                        }

                        // Runs after the repository update returns; when no shipment was found, an
                        // empty order id is passed.
                        armorPiercerObserver.removeOrderFromQueue(shipment?.orderId ?: "")
                    }

                    onTrackingNumberPierced?.invoke()
                }
            ),
            "injectedAndroidResponse"
        )
        webView.addJavascriptInterface(LogInterface(), "injectedAndroidLog")
        webView.addJavascriptInterface(ErrorInterface(), "injectedAndroidError")
    }

    /**
     * Returning false lets the WebView load every navigation itself, including redirects within
     * the tracking site.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    /**
     * The asset is reread and evaluated on every page start, so each page that loads gets the
     * script. If reading the asset or evaluating the script fails, the error is logged and the
     * page continues without the script.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        try {
            val myScriptString =
                this.assetManager.open("fedexXhr.js").bufferedReader().use { it.readText() }
            view?.evaluateJavascript(myScriptString, null)
        } catch (e: Exception) {
            Timber.e(e, "Armor Piercer: fedex script injection failed")
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)

        val isIgnoredError = error?.description?.toString() != null
        if (isIgnoredError) {
            return
        }

        val errorDescription = error.toString()
    }

    class LogInterface {
        @JavascriptInterface
        fun postMessage(appLogs: String) {
        }
    }

    /**
     * Receives error text posted by the injected script and only logs it at debug level.
     */
    class ErrorInterface {
        @JavascriptInterface
        fun postMessage(message: String) {
            Timber.d("Armor Piercer: fedex error $message")
        }
    }

    /**
     * The WebView calls postMessage on its bridge thread, so successCallback runs there and must
     * not block; the callback in initialize moves its work onto an IO coroutine.
     */
    class ResponseInterface(
        private val successCallback: (fedexPackage: FedexPackage) -> Unit,
    ) {
        @JavascriptInterface
        fun postMessage(message: String?) {
            Timber.d("Armor Piercer: fedex RI $message")
            try {
                // Gson maps the message onto FedexPiercerResponse, and its output holds the
                // package list.
                val packages = Gson().fromJson(message, FedexPiercerResponse::class.java).output

                // Packages are passed to the callback one at a time, in the order they appear in
                // the response.
                for (fedexPackage in packages.packages) {
                    Timber.d("Armor Piercer: fedex RI trackingnumber: ${fedexPackage.trackingNbr} status:${fedexPackage.keyStatus}")
                    successCallback(fedexPackage)
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON drops the whole message, so none of its packages reach the
                // callback; other exception types are not caught here.
                Timber.d("Armor Piercer: fedex RI error")
            }
        }
    }
}
