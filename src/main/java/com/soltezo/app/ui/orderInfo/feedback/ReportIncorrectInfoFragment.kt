/*
 * Shows the form for reporting wrong order details and links two view models. A per-fragment model
 * reacts to taps on the options. A model shared across the orderReportInfoNavGraph screens holds
 * the order id and the feedback type, and it performs the submit and delete calls. Events from the
 * local model are passed to the shared one or turned into navigation. Results from the shared one
 * come back as a remove-or-keep popup, a navigation or a reset of the order id.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.EventObserver
import com.soltezo.app.databinding.FragmentReportIncorrectInfoBinding
import com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding
import com.soltezo.app.extensions.visibleOrGone
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel
import com.soltezo.app.ui.popups.cdsMultipleOptionsPopup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportIncorrectInfoFragment : Hilt_ReportIncorrectInfoFragment() {

    /**
     * Scoped to the navigation graph, so every screen in that graph shares one instance and its
     * state outlives this fragment's view.
     */
    private val orderInfoViewModel: OrderInfoSharedViewModel by hiltNavGraphViewModels(R.id.orderReportInfoNavGraph)
    private val reportIncorrectInfoViewModel: ReportIncorrectInfoViewModel by viewModels()
    override val screenViewedEvent: ScreenViewed = ScreenViewed.ORDER_REPORT_INCORRECT_INFO
    private val args: ReportIncorrectInfoFragmentArgs by navArgs()

    private var _binding: FragmentReportIncorrectInfoBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView; swapDisableOtherOptions
     * reads _binding instead, so a late call does nothing.
     */
    private val binding: FragmentReportIncorrectInfoBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentReportIncorrectInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty observer only keeps orderInfo active while the view lives; its values are not
        // used here.
        orderInfoViewModel.orderInfo.observe(viewLifecycleOwner) { }
        binding.setViewModel(reportIncorrectInfoViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // onBackText is a string resource id shown as the popup message. Remove starts deleting
        // the order named in the args, and Keep leaves the whole report graph.
        orderInfoViewModel.feedbackSuccessful.observe(viewLifecycleOwner, EventObserver { onBackText ->
            cdsMultipleOptionsPopup(
                title = getString(R.string.remove_this_order),
                message = getString(onBackText),
                buttons = listOf(
                    CdsPopupButton(
                        text = getString(R.string.remove),
                        callback = ::deleteOrder
                    ),
                    CdsPopupButton(
                        text = getString(R.string.keep),
                        callback = { findNavController().popBackStack(R.id.orderReportInfoNavGraph, true) }
                    ),
                )
            ) {  }
        }
        )

        orderInfoViewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateSafe(it)
        })

        // After a delete succeeds, the shared order id is reset to an empty string.
        orderInfoViewModel.orderSucessfullyDeleted.observeContentIfNotHandled(viewLifecycleOwner) { onSuccessfulDelete() }

        // Only push the order id when it changed, to avoid re-triggering observers
        if (args.orderId != orderInfoViewModel.orderId.value) {
            orderInfoViewModel.orderId.value = args.orderId
        }

        reportIncorrectInfoViewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }

        reportIncorrectInfoViewModel.updateFeedbackType.observeContentIfNotHandled(viewLifecycleOwner) { feedbackEnum ->
            orderInfoViewModel.feedbackOptions.value = emptyList()
            orderInfoViewModel.feedbackOptionsText.value = emptyList()
            orderInfoViewModel.feedbackType.value = feedbackEnum
        }

        // The tap only signals; the shared model does the submit and answers through
        // feedbackSuccessful.
        reportIncorrectInfoViewModel.submitFeedback.observeContentIfNotHandled(viewLifecycleOwner) { orderInfoViewModel.submitFeedback() }

        reportIncorrectInfoViewModel.updateColorsAndEnable.observeContentIfNotHandled(viewLifecycleOwner) { selectedFeedbackEnum ->
            swapDisableOtherOptions(feedback = selectedFeedbackEnum)
        }

        reportIncorrectInfoViewModel.popBackStack.observeContentIfNotHandled(viewLifecycleOwner) {
            // The inclusive pop removes the graph itself, so every screen of this report flow
            // closes at once.
            findNavController().popBackStack(R.id.orderReportInfoNavGraph, true)
        }
    }

    private fun onSuccessfulDelete() {
        orderInfoViewModel.orderId.value = ""
    }

    private fun deleteOrder() {
        orderInfoViewModel.deleteOrder(args.orderId)
    }

    /**
     * Trace: for NOTHING_IS_BEING_SHIPPED only that row stays enabled, and it is ticked;
     * DUPLICATED_ORDER does the same for the duplicate row. For null or any other value, all five
     * rows are enabled and none is ticked, because the last three rows are always passed checked =
     * false.
     */
    fun swapDisableOtherOptions(feedback: FeedbackEnum?) {
        _binding?.apply {
            // With DUPLICATED_ORDER both tests are false, so this row is disabled; with null the
            // second test alone makes it true.
            val isEnabledNothingIsBeingShipped = feedback == FeedbackEnum.NOTHING_IS_BEING_SHIPPED || feedback != FeedbackEnum.DUPLICATED_ORDER
            val isEnabledDuplicateOrder = feedback == FeedbackEnum.DUPLICATED_ORDER || feedback != FeedbackEnum.NOTHING_IS_BEING_SHIPPED
            val isEnabledOtherThanNotBeingShippedOrDuplicate = !(feedback == FeedbackEnum.NOTHING_IS_BEING_SHIPPED || feedback == FeedbackEnum.DUPLICATED_ORDER)

            setSingleOptionEnabled(isEnabledNothingIsBeingShipped, nothingBeingShipped, feedback == FeedbackEnum.NOTHING_IS_BEING_SHIPPED)

            setSingleOptionEnabled(isEnabledDuplicateOrder, duplicateOrder, feedback == FeedbackEnum.DUPLICATED_ORDER)

            setSingleOptionEnabled(isEnabledOtherThanNotBeingShippedOrDuplicate, merchantIsWrong, false)

            setSingleOptionEnabled(isEnabledOtherThanNotBeingShippedOrDuplicate, trackingIsWrong, false)

            setSingleOptionEnabled(isEnabledOtherThanNotBeingShippedOrDuplicate, itemsOrImagesWrong, false)
        }
    }

    companion object {
        @JvmStatic
        fun setSingleOptionEnabled(enable: Boolean, binding: ReportIncorrectInfoOptionBinding, checked: Boolean) {
            binding.root.isEnabled = enable
            binding.check.visibleOrGone(checked && enable)
        }
    }
}
