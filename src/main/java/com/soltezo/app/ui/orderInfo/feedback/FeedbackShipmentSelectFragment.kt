/*
 * Lets the user pick one shipment of the current order for feedback, then either submits the
 * feedback or, when the carrier is reported wrong on a tracked shipment, opens the carrier
 * override screen. All state sits in OrderInfoSharedViewModel, shared across the order report nav
 * graph, so the feedback type, options and selected shipment set on other screens are read here.
 * onViewCreated builds the adapter, wires the list and buttons, and registers observers before
 * posting the shipment items, which the items observer hands to the adapter and uses to set the
 * submit button. Navigation and the thank-you popup come from one-shot Event values.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.model.EventObserver
import com.soltezo.app.databinding.FragmentFeedbackShipmentSelectBinding
import com.soltezo.app.extensions.setSingleClickListener
import com.soltezo.app.model.FeedbackShipmentItem
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.ui.popups.cdsMultipleOptionsPopup
import com.soltezo.app.util.divider
import com.soltezo.app.util.isItemSelected
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackShipmentSelectFragment : Hilt_FeedbackShipmentSelectFragment() {

    var _binding: FragmentFeedbackShipmentSelectBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView, so
     * validateSubmitButton must only run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated before the items observer that uses it is registered.
     */
    lateinit var feedBackShipmentAdapter: FeedbackShipmentAdapter

    /**
     * Scoped to orderReportInfoNavGraph, so every fragment in that graph gets this same instance
     * and its feedback state.
     */
    private val orderInfoViewModel: OrderInfoSharedViewModel by hiltNavGraphViewModels(R.id.orderReportInfoNavGraph)

    override val screenViewedEvent: ScreenViewed? get() {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedbackShipmentSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter drops the RecyclerView's hold on it; this must happen before
        // _binding is cleared, since binding throws afterwards.
        binding.feedbackItemsRv.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedBackShipmentAdapter = FeedbackShipmentAdapter(
            onItemSelected = {
                it.find { it.isSelected }?.shipment?.let {
                    orderInfoViewModel.feedbackSelectedShipment.value = it
                }
                validateSubmitButton(it)
            },
            onLocationUnavailableClick = {
                cdsConfirmationPopup(
                    title = getString(R.string.location_unavailable),
                    message = getString(R.string.location_unavailable_message),
                    positiveButton = CdsPopupButton(
                        text = getString(R.string.okay),
                    )
                )
            },
            onStatusClick = { item ->
                cdsMultipleOptionsPopup(
                    title = (item.first ?: ShippingStatus.NOT_AVAILABLE).title.run(::getString),
                    message = null,
                    buttons = listOf(CdsPopupButton(text = getString(R.string.close))),
                )
            },
        )
        with(binding) {
            feedbackItemsRv.apply {
                divider()
                layoutManager = LinearLayoutManager(requireContext())
                adapter = feedBackShipmentAdapter
            }
            closeIv.setOnClickListener {
                findNavController().popBackStack()
            }
            submitBtn.apply {
                // Submit starts inactive and is enabled only through validateSubmitButton after an
                // item toggle or an items update.
                isClickable = false
                isActivated = false
                setSingleClickListener {
                    // A wrong carrier on a shipment with a tracking number goes to the carrier override screen first
                    when {
                        // All three must hold: for example, TRACKING_IS_WRONG with the carrier
                        // option picked but an empty tracking number goes to submitFeedback
                        // instead.
                        orderInfoViewModel.feedbackType.value == FeedbackEnum.TRACKING_IS_WRONG &&
                                orderInfoViewModel.feedbackOptions.value?.let { isItemSelected(R.string.carrier_is_wrong, it) } == true &&
                                !orderInfoViewModel.feedbackSelectedShipment.value?.trackingNumber.isNullOrEmpty() -> {
                            // Posted to the backing field; the navigation observer below consumes
                            // the Event once and navigates.
                            orderInfoViewModel._navigation.postValue(
                                Event(ActionOnlyNavDirections(R.id.action_feedbackShipmentSelectFragment_to_feedbackCarrierOverrideFragment))
                            )
                        }

                        else -> orderInfoViewModel.submitFeedback()
                    }
                    true
                }
            }
        }

        orderInfoViewModel.orderFeedbackShipmentItems.observe(
            viewLifecycleOwner,
        ) { items ->
            feedBackShipmentAdapter.list = items
            // The whole list is replaced, so every row is redrawn.
            feedBackShipmentAdapter.notifyDataSetChanged()
            validateSubmitButton(items)
        }

        orderInfoViewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateSafe(it)
        })

        orderInfoViewModel.feedbackSuccessful
            .observe(
                viewLifecycleOwner,
                EventObserver {
                    // Its callback pops back to orderInfoFragment, leaving that screen on the
                    // stack.
                    thanksForTheFeedbackPopup(
                        requireContext(),
                        {
                            findNavController().popBackStack(
                                R.id.orderInfoFragment,
                                false
                            )
                        }
                    )
                },
            )

        orderInfoViewModel.apply {
            // Posted after the observers are set, so the list reaches the adapter through the
            // items observer; with no order info or no shipments it is empty and submit stays
            // disabled.
            _orderFeedbackShipmentItems.postValue(
                orderInfo.value?.shipments?.map {
                    val orderInfo = orderInfo.value
                    // isSelected compares each shipment with the stored selection, so coming back
                    // to this screen shows the earlier choice as selected.
                    FeedbackShipmentItem(
                        shipment = it,
                        status = getStringEstimatedDeliveryDateUseCase(it, false),
                        isRoute = orderInfo?.merchant?.isRouteMerchant == true,
                        merchantName = orderInfo?.merchant?.name.orEmpty(),
                        isSelected = feedbackSelectedShipment.value == it,
                        merchantLogoUrl = orderInfo?.merchant?.safeLogoUrl.orEmpty()
                    )
                }.orEmpty()
            )
        }

    }

    /**
     * Clickability and the activated look both follow whether any item is selected.
     */
    private fun validateSubmitButton(it: List<FeedbackShipmentItem>) {
        binding.submitBtn.run {
            val isAnyItemSelected = it.any { it.isSelected }
            isClickable = isAnyItemSelected
            isActivated = isAnyItemSelected
        }
    }

}
