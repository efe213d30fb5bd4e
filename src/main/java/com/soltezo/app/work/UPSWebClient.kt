/*
 * Drives a WebView on the UPS tracking page to read package details and store them on matching
 * shipments. On every page start, the upsXhr.js asset is injected. When the page finishes loading,
 * getTrackingDetailsForOrder is called once for each tracking number. The script sends JSON back
 * through the injectedAndroid bridge, where ResponseInterface parses it and hands each TrackDetail
 * to the callback set up in initialize. That callback works on an IO coroutine. It either saves a
 * PiercerShipmentInfo and reports whether the server's status matches, or reports a failure and
 * marks the shipment to be skipped. The fields source and trackingNumbers must be set before
 * results arrive.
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

import org.json.JSONObject

import timber.log.Timber

class UPSWebClient(
    private val applicationScope: CoroutineScope,
    private val orderRepository: OrderRepository,
    private val assetManager: AssetManager,
    private val armorPiercerObserver: ArmorPiercerObserver,
    private val mobileScrapingMonitoring: MobileScrapingMonitoring,
) : BasePiercerWebClient() {
    /**
     * Both monitoring calls read this, so it must be assigned before the first postMessage, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var source: ArmorPiercerOperationSource

    /**
     * Runs on the bridge thread right after the coroutine is launched, once per TrackDetail, so it
     * can fire before the shipment has been updated.
     */
    var onTrackingNumberPierced: (() -> Unit)? = null
    /**
     * Taken when the client is built, so each reported elapsed time includes page loading and
     * every earlier result.
     */
    private val startTime = Date()

    init {
        Timber.d("Armor Piercer: UPSWebClient: operation=Pierce UPS Orders")
    }

    override val operationUrl = "https://www.ups.com/track"

    /**
     * Read only in onPageFinished, so it must be set before the page finishes loading; each entry
     * costs one script call per finished page.
     */
    var trackingNumbers = listOf<String>()

    /**
     * Appended from concurrent IO coroutines, hence the lock; a number reported twice is stored
     * twice.
     */
    private val piercedTrackingNumbers = mutableListOf<String>()

    override fun initialize(view: WebView) {
        // The injected script reaches postMessage through the name "injectedAndroid", so this must
        // be registered before the tracking page loads.
        view.addJavascriptInterface(
            ResponseInterface { trackingDetail ->
                applicationScope.launch(Dispatchers.IO) {
                    val scheduledDelivery = trackingDetail.scheduledDeliveryDateDetail?.toIsoDate(false)
                    val deliveryDate = trackingDetail.deliveredDateDetail?.toIsoDate(true)
                    synchronized(piercedTrackingNumbers) {
                        piercedTrackingNumbers.add(trackingDetail.trackingNumber)
                    }
                    val status = trackingDetail.packageStatus
                    // Looked up before the status check so the failure path can still report the
                    // order, shipment and status it knows.
                    val shipment = orderRepository.getShipmentByTrackingNumber(trackingDetail.trackingNumber)
                    // A missing status is the only case treated as a failure; any non-null status
                    // is mapped and saved, even if the mapping is unknown.
                    if (status != null) {
                        val piercedInfo =
                            PiercerShipmentInfo(
                                trackingNumber = trackingDetail.trackingNumber,
                                status = upsStatusToShippingStatus(status),
                                piercingTimeStamp = Date().toIsoString(),
                                estimatedDeliveryDate = scheduledDelivery,
                                deliveryDate = deliveryDate,
                                deliveryImageUrl = null,
                            )
                        // The callback receives the server's copy of the shipment, so matchState
                        // compares the status this app read with the status the server holds.
                        orderRepository.updatePiercedShipmentInfo(piercedInfo) { pierceResponse ->
                            val matchState =
                                if (piercedInfo.status.value == pierceResponse.status.value) {
                                    MobileScrapingState.MATCH
                                } else {
                                    MobileScrapingState.DIFFERENT
                                }
                            // The difference is truncated, for example 95,400 ms since
                            // construction reports 95 seconds.
                            val successTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(Date().time - startTime.time).toInt()
                            mobileScrapingMonitoring.trackPierceTrackingDetailsSucceeded(
                                source = source,
                                carrier = MobileScrapingCarrier.UPS,
                                orderId = pierceResponse.orderId,
                                shipmentId = pierceResponse.id,
                                appCarrierStatus = piercedInfo.status.value,
                                serverCarrierStatus = pierceResponse.status.value,
                                state = matchState,
                                trackingNumber = pierceResponse.trackingNumber ?: "",
                                elapsedTime = successTimeSeconds
                            )
                        }
                    } else {
                        mobileScrapingMonitoring.trackPierceTrackingDetailsFailed(
                            source = source,
                            carrier = MobileScrapingCarrier.UPS,
                            orderId = shipment?.orderId ?: "",
                            shipmentId = shipment?.id ?: "",
                            carrierStatus = shipment?.status?.value ?: "",
                            error = "Package status null: ${trackingDetail.errorCode} ${trackingDetail.errorText}",
                            carrierResponse = trackingDetail.toString(),
                            trackingNumber = trackingDetail.trackingNumber
                        )
                        // Skipping needs a known shipment id; an unknown tracking number is only
                        // reported.
                        if (shipment != null && shipment.id != null) {
                            orderRepository.setShipmentToBeSkipped(shipment.id!!)
                        }
                        // Leaves the order in the observer's queue, because the removal below is
                        // not reached.
                        return@launch
                    }
                    // When no shipment matched, an empty order id is passed.
                    armorPiercerObserver.removeOrderFromQueue(shipment?.orderId ?: "")
                }
                onTrackingNumberPierced?.invoke()
            },
            "injectedAndroid",
        )
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)

        // Results come back asynchronously through postMessage, not through this
        // evaluateJavascript callback, which ignores its value.
        trackingNumbers.forEach { trackingNumber ->
            Timber.d("Armor Piercer: javascript call for $trackingNumber")
            // The tracking number is passed as a quoted JS string literal
            view?.evaluateJavascript("getTrackingDetailsForOrder(${JSONObject.quote(trackingNumber)})") { }
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        try {
            // The asset is read again on every page start, including redirects, so each new
            // document gets the script.
            val scriptContent =
                assetManager
                    .open("upsXhr.js")
                    .bufferedReader()
                    .use { it.readText() }
            // The asset is injected on every page start; if it cannot be read, the page still
            // loads without it and the failure is logged.
            view?.evaluateJavascript(scriptContent, null)
        } catch (e: Exception) {
            Timber.e(e, "Armor Piercer: ups script injection failed")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebSettings(settings: WebSettings) {
        // JavaScript is required for both the injected script and the bridge.
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.allowContentAccess = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
    }

    /**
     * Returning false lets the WebView follow every navigation itself, so redirects stay inside
     * this client.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean = false

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)

        if (error?.description?.toString() != null) {
            return
        }
    }

    /**
     * Turns one JSON message from the page into zero or more TrackDetail callbacks.
     */
    class ResponseInterface(
        private val successCallback: (
            TrackDetail,
        ) -> Unit,
    ) {
        @JavascriptInterface
        fun postMessage(jsonString: String) {
            try {
                // A new Gson is created for each message; malformed JSON is swallowed below, so no
                // callback runs and onTrackingNumberPierced is not invoked.
                val response = Gson().fromJson(jsonString, UPSParserResponse::class.java)
                response.trackDetails.forEach { trackingDetails ->
                    Timber.d("Armor Piercer: result ups trackingnumber: ${trackingDetails.trackingNumber} status:${trackingDetails.packageStatus}")
                    // Runs on the WebView's JavaScript bridge thread, not the main thread, once
                    // for each entry in trackDetails.
                    successCallback(trackingDetails)
                }
            } catch (e: JsonSyntaxException) {
                // do nothing
            }
        }
    }
}
