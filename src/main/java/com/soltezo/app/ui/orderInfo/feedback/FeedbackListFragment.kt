/*
 * Shows the feedback options for one reported order, picked by the list type passed as a
 * navigation argument, and links user actions to a view model for this screen and another shared
 * across the order report graph. onViewCreated first gives FeedbackListViewModel the list type and
 * the current order. It then builds the adapter, sets the prompt, button label and helper text for
 * the type, builds the options, restores earlier selections from the shared model and subscribes
 * to events. Selections and their texts flow back into the shared model, and submitting is handed
 * to it. All observers use the view lifecycle, so they stop when the view is destroyed.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.model.EventObserver
import com.soltezo.app.databinding.FragmentFeedbackListBinding
import com.soltezo.app.model.FeedbackItem
import com.soltezo.app.model.FeedbackItemType
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel
import com.soltezo.app.util.divider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackListFragment : Hilt_FeedbackListFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws
     * outside that window.
     */
    private var _binding: FragmentFeedbackListBinding? = null
    private val binding get() = _binding!!

    /**
     * Always returns null, so this screen supplies no screen-view event.
     */
    override val screenViewedEvent: ScreenViewed? get() {
        return null
    }

    /**
     * Scoped to orderReportInfoNavGraph, so every fragment in that graph gets the same instance
     * with the order, stored selections and navigation events.
     */
    private val orderInfoViewModel: OrderInfoSharedViewModel by hiltNavGraphViewModels(R.id.orderReportInfoNavGraph)
    /**
     * Scoped to this fragment, so a fresh instance is created each time the screen is added to the
     * back stack.
     */
    val feedbackListViewModel: FeedbackListViewModel by viewModels()
    private val args: FeedbackListFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FragmentFeedbackListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy so a fragment kept on the back stack does not hold a destroyed
        // view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(feedbackListViewModel)
        // Lets LiveData used in the layout's data-binding expressions update with the view
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        val navArgs = args
        val sharedViewModel = orderInfoViewModel
        // Read once here and may still be null; the title is set later by the orderInfo observer
        // instead.
        val incomingOrder = sharedViewModel.orderInfo.value
        val feedbackType = navArgs.listType
        feedbackListViewModel.feedbackType = feedbackType
        feedbackListViewModel.orderInfo = incomingOrder
        // The first argument is false only for NOTHING_IS_BEING_MAILED; row clicks go to the view
        // model's onItemClicked.
        val feedBackAdapter = FeedbackAdapter(
            feedbackType != FeedbackEnum.NOTHING_IS_BEING_MAILED,
            feedbackListViewModel::onItemClicked
        )
        feedbackListViewModel.feedBackAdapter = feedBackAdapter
        // Only the four types that have options get a prompt; every other type shows the
        // empty_string resource.
        binding.reportIncorrectInfoTv.text =
            getString(
                when (feedbackType) {
                    FeedbackEnum.MERCHANT_NAME_IS_WRONG -> R.string.what_was_wrong_with_merchant
                    FeedbackEnum.NOTHING_IS_BEING_MAILED -> R.string.nothing_is_being_mailed
                    FeedbackEnum.TRACKING_IS_WRONG -> R.string.what_was_wrong_with_tracking
                    FeedbackEnum.ITEMS_IMAGES_ARE_WRONG -> R.string.what_was_wrong_with_item
                    FeedbackEnum.CANCELLED_ORDER,
                    FeedbackEnum.DUPLICATED_ORDER,
                    FeedbackEnum.NOTHING_IS_BEING_SHIPPED,
                    FeedbackEnum.OTHER,
                    FeedbackEnum.ANY_OTHER_NOTES,
                    FeedbackEnum.UNKNOWN -> R.string.empty_string
                }
            )
        // Only NOTHING_IS_BEING_MAILED gets the Submit label and a visible helper text; every
        // other type shows Next with the helper text hidden.
        val (buttonText, helperTextVisibility) = when (feedbackType) {
            FeedbackEnum.NOTHING_IS_BEING_MAILED -> Pair(R.string.submit, true)
            FeedbackEnum.MERCHANT_NAME_IS_WRONG,
            FeedbackEnum.TRACKING_IS_WRONG,
            FeedbackEnum.ITEMS_IMAGES_ARE_WRONG,
            FeedbackEnum.DUPLICATED_ORDER,
            FeedbackEnum.CANCELLED_ORDER,
            FeedbackEnum.NOTHING_IS_BEING_SHIPPED,
            FeedbackEnum.ANY_OTHER_NOTES,
            FeedbackEnum.OTHER,
            FeedbackEnum.UNKNOWN -> Pair(R.string.next, false)
        }
        binding.submitFeedbackBtn.text = getString(buttonText)
        binding.routePermissionToInvestigateTv.isVisible = helperTextVisibility
        binding.feedbackItemsRv.divider()
        // Same value as feedbackType. Four types build options and the rest get an empty list,
        // which leaves the adapter empty and skips the restore step below.
        val feedbackOptions: List<FeedbackItem> = when (args.listType) {
            FeedbackEnum.MERCHANT_NAME_IS_WRONG -> {
                listOf(
                    FeedbackItem(
                        FeedbackItemType.MERCHANT_NAME_WRONG,
                        R.string.merchant_name,
                    ),
                    FeedbackItem(
                        FeedbackItemType.MERCHANT_IMAGE_WRONG,
                        R.string.merchant_logo_or_hero_image,
                    )
                )
            }
            FeedbackEnum.NOTHING_IS_BEING_MAILED -> {
                listOf(
                    FeedbackItem(
                        FeedbackItemType.PICKUP_ORDER,
                        R.string.pickup_order,
                        R.string.order_picked_up_from_merchant
                    ),
                    FeedbackItem(
                        FeedbackItemType.E_ORDER,
                        R.string.e_order,
                        R.string.download_digital_etc
                    ),
                    FeedbackItem(
                        FeedbackItemType.DIRECT_TO_DOOR_ORDER,
                        R.string.direct_to_door,
                        R.string.no_tracking_information
                    )
                )
            }
            FeedbackEnum.ITEMS_IMAGES_ARE_WRONG -> {
                listOf(
                    FeedbackItem(
                        FeedbackItemType.ITEM_IMAGE_WRONG,
                        R.string.item_image_is_wrong,
                    ),
                    FeedbackItem(
                        FeedbackItemType.ITEM_DESCRIPTION_WRONG,
                        R.string.item_description_is_wrong,
                    ),
                    FeedbackItem(
                        FeedbackItemType.EXTRA_ITEM,
                        R.string.extra_item,
                    ),
                    FeedbackItem(
                        FeedbackItemType.DUPLICATE_ITEM,
                        R.string.duplicate_item,
                    ),
                    FeedbackItem(
                        FeedbackItemType.ITEM_NOT_SHOWN_IN_APP,
                        R.string.missing_item,
                    )
                )
            }
            // As with NOTHING_IS_BEING_MAILED, each tracking option carries a second string
            // resource besides its title.
            FeedbackEnum.TRACKING_IS_WRONG -> {
                listOf(
                    FeedbackItem(
                        FeedbackItemType.CARRIER_WRONG,
                        R.string.carrier_is_wrong,
                        R.string.wrong_carrier_for_package
                    ),
                    FeedbackItem(
                        FeedbackItemType.STATUS_WRONG,
                        R.string.status_is_wrong_not_updating,
                        R.string.package_status_incorrect
                    ),
                    FeedbackItem(
                        FeedbackItemType.TIME_WRONG,
                        R.string.times_are_wrong,
                        R.string.package_checkpoint_times_incorrect
                    ),
                    FeedbackItem(
                        FeedbackItemType.LOCATION_WRONG,
                        R.string.location_is_wrong,
                        R.string.package_checkpoints_mismatch_website
                    ),
                    FeedbackItem(
                        FeedbackItemType.TRACKING_NUMBER_WRONG,
                        R.string.incorrect_tracking_number,
                        R.string.the_tracking_number_incorrect
                    )
                )
            }
            FeedbackEnum.DUPLICATED_ORDER,
            FeedbackEnum.CANCELLED_ORDER,
            FeedbackEnum.NOTHING_IS_BEING_SHIPPED,
            FeedbackEnum.ANY_OTHER_NOTES,
            FeedbackEnum.OTHER,
            FeedbackEnum.UNKNOWN -> emptyList()
        }
        // The adapter was assigned above, so the safe calls reach it; notifyDataSetChanged redraws
        // every row from the new list.
        feedbackListViewModel.apply {
            this.feedbackOptions = feedbackOptions
            this.feedBackAdapter?.list = feedbackOptions
            this.feedBackAdapter?.notifyDataSetChanged()
        }
        // Alias of the shared model, used when selections are written back.
        val itemsToAlter = sharedViewModel
        // Restore selections previously stored in the shared view model
        if (feedbackOptions.isNotEmpty()) {
            // The options are rebuilt on every view creation, so choices kept in the shared model
            // are copied back by matching name. For example, a stored CARRIER_WRONG item marked
            // selected marks the same-named row of a rebuilt tracking list as selected. Stored
            // items with no match are ignored.
            sharedViewModel.feedbackOptions.value?.forEach { sharedItem ->
                feedbackOptions.forEachIndexed { index, _ ->
                    if (feedbackOptions[index].name == sharedItem.name)
                        feedbackOptions[index].isSelected = sharedItem.isSelected
                }
            }
        }
        // Runs after the restore so the button reflects restored selections.
        feedbackListViewModel.updateSubmitButton(feedbackOptions)
        // Each success event is handled once: a thank-you popup is shown, and its callback pops
        // the back stack up to and including the report graph, leaving the whole flow.
        orderInfoViewModel.feedbackSuccessful.observe(
            viewLifecycleOwner,
            EventObserver {
                thanksForTheFeedbackPopup(requireContext()) {
                    findNavController().popBackStack(R.id.orderReportInfoNavGraph, true)
                }
            }
        )
        // Navigation requested through the shared model, including the route to the form screen
        // set below, goes through navigateSafe.
        orderInfoViewModel.navigation.observe(
            viewLifecycleOwner,
            EventObserver { navDirections ->
                findNavController().navigateSafe(navDirections)
            })
        // The title depends on the shipment count: with 2 shipments it uses reporting, and with 0
        // or 1 it uses reporting_mail. The !! throws if the layout has no titleTv.
        sharedViewModel.orderInfo.observe(viewLifecycleOwner) { orderInfo ->
            binding.root.findViewById<android.widget.TextView>(R.id.titleTv)!!.text =
                if (orderInfo.shipments.size > 1) getString(R.string.reporting, orderInfo.merchant.name)
                else getString(R.string.reporting_mail, orderInfo.merchant.name)
        }
        feedbackListViewModel.popBackStack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        // Submission is done by the shared model, and its feedbackSuccessful event ends the flow.
        feedbackListViewModel.submitFeedback.observeContentIfNotHandled(viewLifecycleOwner) {
            sharedViewModel.submitFeedback()
        }
        // Each text id is converted with toInt and resolved to a string, so the shared model
        // stores the selected items together with their display texts.
        feedbackListViewModel.optionSelected.observeContentIfNotHandled(viewLifecycleOwner) { (options, textList) ->
            val feedbackOptionTexts = textList.map { id -> getString(id.toInt()) }
            itemsToAlter.feedbackOptions.value = options
            itemsToAlter.feedbackOptionsText.value = feedbackOptionTexts
        }
        feedbackListViewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            // Unlike shared-model routes, this uses plain navigate.
            findNavController().navigate(it)
        }
        feedbackListViewModel.navToFormFragment.observeContentIfNotHandled(viewLifecycleOwner
        ) {
            // Both ids in the pair are resolved to strings and passed as form arguments, and the
            // route is posted to the shared navigation event rather than navigated here.
            sharedViewModel._navigation.value = Event(
                FeedbackListFragmentDirections.ActionFeedbackListFragmentToFeedbackFormFragment(getString(it.first), getString(it.second))
            )
        }
    }
}
