/*
 * Builds a USPS tracking URL for up to 35 tracking numbers, loads it in a WebView, and after each
 * page load reads the rendered HTML to pull out each shipment's status text and estimated delivery
 * date. Status text is turned into a ShippingStatus through a fixed lookup table. Date parts are
 * joined and reformatted to M/d/yyyy, or dropped when they do not parse. Each result is then
 * handled on the IO dispatcher of applicationScope: the shipment is looked up, and the code either
 * reports a failure or saves the pierced info and compares it with the stored status.
 */
package com.soltezo.app.work

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.analytics.events.MobileScrapingCarrier
import com.soltezo.app.analytics.events.MobileScrapingState
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.database.model.PiercerShipmentInfo
import com.soltezo.app.extensions.toIsoString
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.OrderRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.text.StringEscapeUtils
import org.jsoup.Jsoup
import timber.log.Timber

internal class USPSWebClient(
    private val applicationScope: CoroutineScope,
    private val orderRepository: OrderRepository,
    private val armorPiercerObserver: ArmorPiercerObserver,
    private val mobileScrapingMonitoring: MobileScrapingMonitoring
) : BasePiercerWebClient() {
    /**
     * Read by every reporting path and by the date-failure event, so it must be assigned before a
     * page finishes loading or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var source: ArmorPiercerOperationSource
    /**
     * Set when the client is built, so the elapsed time in success events covers page loading and
     * parsing as well as the save.
     */
    private val startTime = Date()
    init {
        Timber.d("Armor Piercer: USPSWebClient: operation=Pierce USPS Orders")
    }

    var trackingNumbers: List<String> = listOf()
    /**
     * Coroutines on Dispatchers.IO append to this list concurrently, so every add is wrapped in
     * synchronized on the list itself.
     */
    private val piercedTrackingNumbers = arrayListOf<String>()
    private val maxTrackingNumbersToTake = 35
    override val operationUrl: String
        get() {
            // "%2C" is a URL-encoded comma, so ["A","B"] becomes tLabels=A%2CB; numbers after the
            // 35th are left out of the URL.
            val separator = "%2C"
            return "https://tools.usps.com/go/TrackConfirmAction?tRef=fullpage&tLc=6&text28777=&tLabels=" + trackingNumbers.take(maxTrackingNumbersToTake).joinToString(
                separator
            )
        }

    /**
     * Called after handleResult has only launched its coroutine, so the repository work for that
     * number may still be running when the callback fires.
     */
    var onTrackingNumberPierced: (() -> Unit)? = null

    override fun initialize(view: WebView) {
        Timber.d("Armor Piercer: USPS init webclient")
    }

    /**
     * Returning false lets the WebView follow every navigation itself, redirects included.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // evaluateJavascript hands back the result as a JSON string literal, which is why the HTML
        // is JSON-unescaped before Jsoup parses it.
        view?.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();") { html: String ->
            val mappedStatus = mapOf(
                "Delivered" to ShippingStatus.DELIVERED,
                "Delivered to Agent" to ShippingStatus.DELIVERED,
                "Pre-Shipment" to ShippingStatus.INFO_RECEIVED,
                "Label Created, not yet in system" to ShippingStatus.INFO_RECEIVED,
                "USPS Currently Awaiting Package" to ShippingStatus.INFO_RECEIVED,
                "In-Transit" to ShippingStatus.IN_TRANSIT,
                "Moving Through Network" to ShippingStatus.IN_TRANSIT,
                "On Its Way to USPS" to ShippingStatus.IN_TRANSIT,
                "Accepted" to ShippingStatus.IN_TRANSIT,
                "Available for Pickup" to ShippingStatus.AVAILABLE_FOR_PICKUP,
                "Delivery Attempt" to ShippingStatus.ATTEMPT_FAIL,
                "Delivery Attempt: Action Needed" to ShippingStatus.ATTEMPT_FAIL,
                "Out for Delivery" to ShippingStatus.OUT_FOR_DELIVERY,
                "Alert" to ShippingStatus.UNKNOWN_ERROR,
                "Duplicate" to ShippingStatus.EXCEPTION,
                "Not Trackable" to ShippingStatus.NOT_TRACKABLE
            )

            // Only a non-empty number with a mapped status is saved and removed from the queue;
            // the other two cases only report to monitoring.
            fun handleResult(trackingNumber: String, status: ShippingStatus?, edd: String?, htmlStatus: String?) {
                when {
                    // A container without tracking-number text can't be tied to a shipment, so
                    // only a blank failure is reported and onTrackingNumberPierced is not called.
                    trackingNumber.isEmpty() -> {
                        mobileScrapingMonitoring.trackPierceTrackingDetailsFailed(
                            source,
                            MobileScrapingCarrier.USPS,
                            "",
                            "",
                            "",
                            "Tracking Number Empty",
                            "",
                            ""
                        )
                    }
                    // Status text that is missing from mappedStatus (exact, case-sensitive match)
                    // still counts the number as pierced, but nothing is saved and the order stays
                    // queued.
                    status == null -> {
                        applicationScope.launch(Dispatchers.IO) {
                            synchronized(piercedTrackingNumbers) {
                                piercedTrackingNumbers.add(trackingNumber)
                            }
                            val shipment = orderRepository.getShipmentByTrackingNumber(trackingNumber)
                            mobileScrapingMonitoring.trackPierceTrackingDetailsFailed(
                                source,
                                MobileScrapingCarrier.USPS,
                                shipment?.orderId ?: "",
                                shipment?.id ?: "",
                                shipment?.status?.value ?: "",
                                "Failed to map status",
                                htmlStatus ?: "",
                                trackingNumber
                            )
                        }
                    }
                    else -> {
                        applicationScope.launch(Dispatchers.IO) {
                            synchronized(piercedTrackingNumbers) {
                                piercedTrackingNumbers.add(trackingNumber)
                            }
                            val shipment = orderRepository.getShipmentByTrackingNumber(trackingNumber)
                            val piercerShipmentInfo = PiercerShipmentInfo(
                                trackingNumber = trackingNumber,
                                status = status,
                                piercingTimeStamp = Date().toIsoString(),
                                estimatedDeliveryDate = edd,
                                deliveryDate = null,
                                deliveryImageUrl = null,
                            )
                            // The callback receives the stored shipment as it, and MATCH or
                            // DIFFERENT records whether the scraped status value equals the stored
                            // one.
                            orderRepository.updatePiercedShipmentInfo(piercerShipmentInfo) {
                                val mobileScrapingState = if (piercerShipmentInfo.status.value == it.status.value) {
                                    MobileScrapingState.MATCH
                                } else {
                                    MobileScrapingState.DIFFERENT
                                }

                                // Whole seconds, truncated: a start 7,900 ms earlier gives 7.
                                val totalTimeInSecs = TimeUnit.MILLISECONDS.toSeconds(Date().time - startTime.time).toInt()

                                mobileScrapingMonitoring.trackPierceTrackingDetailsSucceeded(
                                    source = source,
                                    carrier = MobileScrapingCarrier.USPS,
                                    orderId = it.orderId,
                                    shipmentId = it.id,
                                    appCarrierStatus = piercerShipmentInfo.status.value,
                                    serverCarrierStatus = it.status.value,
                                    state = mobileScrapingState,
                                    trackingNumber = it.trackingNumber ?: "",
                                    elapsedTime = totalTimeInSecs
                                )

                            }
                            // A shipment that is not found gives an empty order id here instead of
                            // null.
                            armorPiercerObserver.removeOrderFromQueue(shipment?.orderId.orEmpty())
                        }
                    }
                }

                // Fires for both mapped and unmapped statuses, once per container with a non-empty
                // number.
                if (trackingNumber.isNotEmpty()) {
                    onTrackingNumberPierced?.invoke()
                }
            }

            val content = Jsoup.parse(StringEscapeUtils.unescapeJson(html))
            // Each container holds one tracking number's result, so one page can produce up to 35
            // handleResult calls.
            val trackBarContainers = content.select(".track-bar-container")
            trackBarContainers?.forEach { trackBarContainer ->
                val trackingNumber = trackBarContainer.select(".tracking-number")?.text()
                var trackingStatus = trackBarContainer.select(".tb-status")?.text()
                // A blank status is replaced by the header of the red banner, if the container has
                // one.
                if (trackingStatus.isNullOrBlank()) {
                    trackingStatus = trackBarContainer.select(".red-banner")?.run {
                        select(".banner-header").text()
                    }
                }
                val date = trackBarContainer.select(".date")?.text()
                val monthYear = trackBarContainer.selectFirst(".month_year")
                // The month sits in the first child element, the year in the element's own text
                val month = monthYear?.firstElementChild()?.text()
                val year = monthYear?.ownText()?.trim()
                // Any part that is missing becomes the text "null" in this string, so parsing
                // fails and the date is dropped.
                var estimatedDeliveryDate: String? = "$month $date $year"
                val status = mappedStatus[trackingStatus]
                try {
                    // "MMMM d yyyy" needs a full month name, a day and a four-digit year, and it
                    // parses in the device's default locale; the output keeps the order of the
                    // parts but uses numbers without leading zeros.
                    estimatedDeliveryDate = LocalDate.parse(estimatedDeliveryDate, DateTimeFormatter.ofPattern("MMMM d yyyy"))
                        .format(DateTimeFormatter.ofPattern("M/d/yyyy"))
                } catch (runtimeException: RuntimeException) {
                    // The failed raw date string is reported only when monitoring allows USPS
                    // events.
                    if (mobileScrapingMonitoring.shouldLogEvents(MobileScrapingCarrier.USPS)) {
                        mobileScrapingMonitoring.eventManager.track(
                            TrackEvent.TrackMobileScrapingServicesOperationPierceDeliveryDateFailed(
                                source,
                                MobileScrapingCarrier.USPS,
                                trackingNumber.orEmpty(),
                                estimatedDeliveryDate.orEmpty(),
                            )
                        )
                    }
                    // A date that fails to parse is stored as no date at all, while the status is
                    // still handled.
                    estimatedDeliveryDate = null
                }
                handleResult(
                    trackingNumber = trackingNumber.orEmpty(),
                    status = status,
                    edd = estimatedDeliveryDate,
                    htmlStatus = trackingStatus
                )
            }
        }
    }

    /**
     * Setup WebSettings
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebSettings(webSettings: WebSettings) {
        // The HTML is read with evaluateJavascript, which depends on JavaScript being enabled.
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.allowContentAccess = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
    }
}
