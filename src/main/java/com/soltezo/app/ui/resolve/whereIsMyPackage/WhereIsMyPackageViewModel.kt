/*
 * Builds the where-is-my-package screen state from the claim data held by the base resolve flow
 * view model. All setup runs once in init. It picks the WISMO text and fills status, progress and
 * ETA from the shipment's delivery status. When a latest checkpoint exists, it swaps the lanterns
 * view for the map and geocodes that checkpoint in a coroutine before posting the pin and
 * coordinates. It then records a view event, and getContent supplies the dialog whose buttons
 * close the screen or open the shipping issue screen.
 */
package com.soltezo.app.ui.resolve.whereIsMyPackage

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.resolve.model.Checkpoint
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WhereIsMyPackageViewModel @Inject constructor(
    private val geocoder: RouteGeocoder,
    val sessionManager: SessionManager,
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

    /**
     * Starts empty, and init replaces it with the resolved WISMO text, which may be null.
     */
    private val _wismoText = MutableLiveData("")
    val wismoText: LiveData<String> = _wismoText

    /**
     * Holds a fraction from 0 to 1, and it stays at 0.05 unless the delivery status yields a
     * percentage; for example, 3 highlighted cells give 75, stored as 0.75.
     */
    private val _shippingProgress = MutableStateFlow(0.05f)
    val shippingProgress = _shippingProgress.asStateFlow()

    /**
     * Holds a string resource id, and it keeps waiting_for_tracking unless the shipment has a
     * delivery status.
     */
    private val _shippingStatus = MutableLiveData(R.string.waiting_for_tracking)
    val shippingStatus: LiveData<Int> = _shippingStatus

    /**
     * Has no initial value, and it is set only when a shipment with a delivery status exists, in
     * which case it can be null if no estimated date is known.
     */
    private val _shippingETA = MutableLiveData<Date>()
    val shippingETA: LiveData<Date> = _shippingETA

    /**
     * Visibility fields hold View constants, and this one and the lanterns field are swapped
     * together when a latest checkpoint exists.
     */
    private val _mapShipmentVisibility = MutableLiveData(View.GONE)
    val mapShipmentVisibility: LiveData<Int> = _mapShipmentVisibility

    private val _lanternsVisibility = MutableLiveData(View.VISIBLE)
    val lanternsVisibility: LiveData<Int> = _lanternsVisibility

    private val _mapPinVisibility = MutableLiveData(View.GONE)
    val mapPinVisibility: LiveData<Int> = _mapPinVisibility

    private val _merchantLogoUrl = MutableLiveData<String>()
    val merchantLogoUrl: LiveData<String> = _merchantLogoUrl

    private val _merchantLogoVisibility = MutableLiveData(View.GONE)
    val merchantLogoVisibility: LiveData<Int> = _merchantLogoVisibility

    /**
     * The pair holds latitude first and longitude second, as returned by getSafeLatLon.
     */
    private val _shipmentCoordinates = MutableLiveData<Pair<Double, Double>>()
    val shipmentCoordinates = _shipmentCoordinates

    /**
     * Reads activeClaimData from the base class during construction, so every value below reflects
     * the claim as it is at that moment.
     */
    init {
        // hide the report button for ineligible orders placed within the last day
        if ((!activeClaimData.data.claimEligible && activeClaimData.data.orderDate.after(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time))) {
            // copy keeps every other field of the current dialog content, and if that content is
            // null the value stays null; for example, an ineligible order placed ten hours ago
            // loses the report button, while eligible orders keep it.
            _dialogContent.value = _dialogContent.value?.copy(
                showSecondaryButton = false
            )
        }

        // With a shipment, it takes the pre-assessment item whose shipmentId matches, and without
        // one it takes the first item; if there is no pre-assessment, no match or a null text, it
        // falls back to the claim's own wismoText.
        val wismoText =
            activeClaimData.preAssessment?.let { preAssessment ->
                val shipment = activeClaimData.data.shipment
                if (shipment != null) {
                    preAssessment.items.firstOrNull { it.shipmentId == shipment.id }?.wismoText
                } else {
                    preAssessment.items.firstOrNull()?.wismoText
                }
            } ?: activeClaimData.data.wismoText
        _wismoText.value = wismoText
        // Status, progress, ETA and map changes all require both a shipment and a non-null
        // delivery status.
        activeClaimData.data.shipment?.let { shipment ->
            val trackingStatus = shipment.deliveryStatus
            trackingStatus?.let {
                _shippingStatus.value = it.title
                val estimatedDelivery = shipment.estimatedDeliveryDate
                it.getStatusPercentage(estimatedDelivery)?.let { status ->
                    _shippingProgress.value = status.toLong() / 100f
                }
                _shippingETA.value = estimatedDelivery
                // The lanterns-to-map swap happens synchronously here, before geocoding finishes.
                shipment.mostRecentCheckpoint?.let { checkpoint ->
                    val merchantLogo = activeClaimData.data.merchantLogo
                    _lanternsVisibility.value = View.GONE
                    _mapShipmentVisibility.value = View.VISIBLE
                    // Geocoding runs in viewModelScope and results are sent with postValue, so
                    // they arrive after init returns; if getLatLon returns null, the original
                    // checkpoint is used unchanged.
                    viewModelScope.launch {
                        // geocode the checkpoint location to get its coordinates
                        val shipmentCheckpoint = geocoder.getLatLon(checkpoint.location)?.let { coords ->
                            Checkpoint(
                                checkpoint.checkpointTime,
                                checkpoint.isDestination,
                                checkpoint.location,
                                coords.first,
                                coords.second,
                                checkpoint.message
                            )
                        } ?: checkpoint

                        // The pin, logo URL and logo visibility are shown unless both coordinates
                        // exactly equal this fixed pair.
                        if (shipmentCheckpoint.getSafeLatLon().first != 39.809879 ||
                            shipmentCheckpoint.getSafeLatLon().second != -98.556730
                        ) {
                            _mapPinVisibility.postValue(View.VISIBLE)
                            _merchantLogoUrl.postValue(merchantLogo)
                            _merchantLogoVisibility.postValue(
                                View.VISIBLE
                            )
                        } // don't show pin if data is incorrect
                        // Coordinates are posted whether or not the pin was made visible.
                        _shipmentCoordinates.postValue(shipmentCheckpoint.getSafeLatLon())
                    }
                }
            }
        }

        // track that the user viewed their WISMO details
        eventManager.track(
            TrackEvent.ResolveCenterWISMOView(
                wismo = _wismoText.value ?: "",
                isEta = activeClaimData.data.shipment?.estimatedDeliveryDate != null,
                noUser = sessionManager.currentUser === null
            )
        )
    }

    /**
     * Both callbacks post one-shot Event wrappers: the primary one closes the screen, and the
     * secondary one navigates to the shipping issue fragment.
     */
    override fun getContent(): DialogContent {
        return DialogContent(
            screenTitle = R.string.where_is_my_package,
            titleStateMessageResId = R.string.thanks_for_the_update,
            showPrimaryButton = true,
            primaryButtonText = R.string.thanks,
            primaryButtonCallback = {
                _close.postValue(Event(Unit))
            },
            showSecondaryButton = true,
            secondaryButtonText = R.string.report_an_issue,
            secondaryButtonCallback = {
                _navigation.postValue(Event(ActionOnlyNavDirections(R.id.action_whereIsMyPackageFragment_to_shippingIssueFragment)))
            },
            showCheckmark = true
        )
    }
}

/** Progress (of 100) a status fills, a quarter per highlighted cell; a status with no cells gives null. */
private fun ShippingStatus.getStatusPercentage(estimatedDelivery: Date?): Int? =
    cellsHighlighted.takeIf { it > 0 }?.times(25)
