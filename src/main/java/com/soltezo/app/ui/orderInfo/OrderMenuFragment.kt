/*
 * Shows a bottom-sheet menu for one order that opens fully expanded, binds
 * OrderInfoSharedViewModel to its layout, and turns the navigation args into view-model fields and
 * row visibility. Taps on the rows call into OrderInfoSharedViewModel or ShareOrderViewModel.
 * Those view models answer through one-shot events and state flows that the fragment observes to
 * navigate, close the sheet or show dialogs. Navigation requests carried in kebabUiState are
 * consumed by navigating and then resetting the target to None, so the same state never navigates
 * twice. The binding exists only between onCreateView and onDestroyView.
 */
package com.soltezo.app.ui.orderInfo

import android.app.Dialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentOrderMenuDrawerBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.gone
import com.soltezo.app.ui.orderInfo.thumbsDown.ThumbsDownExperienceResult
import com.soltezo.app.ui.share.ShareOrderViewModel
import com.soltezo.app.util.observeResult

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager

import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class OrderMenuFragment : Hilt_OrderMenuFragment() {
    /**
     * Backing field for the view binding; it is non-null only from onCreateView until
     * onDestroyView.
     */
    private var _binding: FragmentOrderMenuDrawerBinding? = null
    /**
     * The !! throws a NullPointerException if this is read before onCreateView or after
     * onDestroyView, for example from a late callback.
     */
    val binding: FragmentOrderMenuDrawerBinding get() = _binding!!
    val args: OrderMenuFragmentArgs by navArgs()
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment instance, not
     * to the activity or the nav graph.
     */
    val shareOrderViewModel: ShareOrderViewModel by viewModels()
    val orderInfoViewModel: OrderInfoSharedViewModel by viewModels()

    var otherReasonDialogTextChangeListener: TextWatcher? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; any other Dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The sheet container only exists once the dialog is shown, so expansion is done in the
        // show listener rather than right away.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            // Setting STATE_EXPANDED opens the menu at full height instead of the behavior's
            // default collapsed or peek height.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentOrderMenuDrawerBinding.inflate(inflater, container, false)
        // The layout's binding expressions read from orderInfoViewModel.
        binding.setViewModel(orderInfoViewModel)
        // Giving the binding the view lifecycle owner lets LiveData used in the layout refresh the
        // views, and stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding on to a destroyed view hierarchy.
        _binding = null
    }

    /**
     * No ScreenViewed value is set here; this fragment tracks its own ViewScreen event, with extra
     * properties, in onViewCreated.
     */
    override val screenViewedEvent: ScreenViewed? = null

    override fun onResume() {
        super.onResume()
        // The nullable cast yields null when the fragment has no context. A context of any other
        // type throws ClassCastException.
        shareOrderViewModel.handleOnResume(context as ViewComponentManager.FragmentContextWrapper?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Feeds the layout's mark-as-delivered visibility variable straight from the navigation
        // args.
        binding.setIsMarkAsDeliveredAvailable(args.isMarkAsDeliveredVisible)

        // The merchant and nickname fields are copied from the args into the view model each time
        // the view is created.
        orderInfoViewModel.merchantName = args.merchantName
        orderInfoViewModel.merchantId = args.merchantId
        orderInfoViewModel.nickname = args.nickname

        // Reflect whether renaming is available in the menu state
        orderInfoViewModel._kebabUiState.update { kebabUiState ->
            kebabUiState.copy(
                isRenameEnabled = orderInfoViewModel.featureFlagManager.get(FeatureFlagType.RenameFeature).isEnabled
            )
        }
        // Shared orders skip this setup. For other orders, the delivered and home-delivery flags
        // go to the view model together with the order id.
        if (!args.isSharedOrder) {
            orderInfoViewModel.determineReportIncorrectInfoOrRateThisDelivery(
                args.isDelivered,
                args.isHomeDelivery,
                args.orderId
            )
        }

        // Each event is handled once, so a recreated view does not replay a navigation that
        // already happened.
        orderInfoViewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }
        // A close request from the view model pops this menu off the back stack.
        orderInfoViewModel.navOrderMenuClose.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        // The order id is written only when it differs, so an unchanged id is not assigned again
        // when the view is recreated.
        if (args.orderId != orderInfoViewModel.orderId.value) {
            orderInfoViewModel.orderId.value = args.orderId
        }
        // screen_type is "Drawer" only when opened from PIZZA_TRACKER_OPENED. Every other source,
        // including ORDER_HISTORY and MERCHANT_PREVIOUS_ORDERS, yields "Screen".
        orderInfoViewModel.eventManager.track(
            TrackEvent.ViewScreen(
                ScreenViewed.ORDER_CARD_MORE_OPTIONS,
                mapOf(
                    "screen_name" to args.openedFrom.value,
                    "screen_type" to if (args.openedFrom == ScreenViewed.PIZZA_TRACKER_OPENED) {
                        "Drawer"
                    } else if (args.openedFrom == ScreenViewed.ORDER_HISTORY ||
                        args.openedFrom == ScreenViewed.MERCHANT_PREVIOUS_ORDERS
                    ) {
                        "Screen"
                    } else {
                        "Screen"
                    },
                    "order_id" to args.orderId,
                    "merchant_id" to args.merchantId,
                    "merchant_name" to args.merchantName
                )
            )
        )

        // gone(true) hides a row. When isShowOnMapOption is false, gone(true) hides the map row.
        // The share row is hidden for shared orders, and the remove row is hidden unless
        // isDeleteVisible is true.
        binding.showShipmentOnMapContainer.gone(!args.isShowOnMapOption)
        binding.shareThisOrderContainer.gone(args.isSharedOrder)
        binding.removerOrderContainer.gone(!args.isDeleteVisible)
        binding.closeButton.setOnClickListener {
            orderInfoViewModel.onClickCloseDrawer()
        }

        // The menu is popped first, and then the view model is asked to open the order card with
        // the flag set to true.
        binding.showShipmentOnMapContainer.setOnClickListener {
            findNavController().popBackStack()
            orderInfoViewModel.onClickOnCard(args.orderId, true)
        }

        binding.reportIncorrectInfoContainer.setOnClickListener {
            orderInfoViewModel.onClickReportIncorrectInfo()
        }

        // Removal is handled by a separate listener object that receives this fragment.
        binding.removerOrderContainer.setOnClickListener(RemoveOrderClickListener(this))

        // Sharing is started on ShareOrderViewModel; its goToCustomShareSheet event is handled by
        // OrderMenuFragmentCallback below.
        binding.shareThisOrderContainer.setOnClickListener {
            shareOrderViewModel.onClickShareThisOrder(true)
        }

        shareOrderViewModel.goToCustomShareSheet.observeContentIfNotHandled(viewLifecycleOwner, OrderMenuFragmentCallback(this))
        // Share sheet observers
        orderInfoViewModel.orderInfo.observe(viewLifecycleOwner) { orderInfo ->
            orderInfo?.let { orderDetails ->
                shareOrderViewModel.updateShareOrderCard(orderInfo = orderDetails)
            }
        }
        // Once sharing asks to go back, the fragment navigates up from this destination.
        shareOrderViewModel.navigateBack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // A successful delete shows a confirmation dialog. The menu itself closes only when the
        // dialog's button is pressed.
        orderInfoViewModel.orderSucessfullyDeleted.observeContentIfNotHandled(
            viewLifecycleOwner
        ) {
            showOrderDeletedSuccessfullyDialog()
        }
        viewLifecycleOwner.addRepeatingJob {
            // Each non-None target navigates to its destination with args.orderId and then resets
            // the target to None. Without the reset, the next emission or a restarted collection
            // would navigate to the same screen again.
            orderInfoViewModel.kebabUiState.collect { kebabUiState ->

                when (kebabUiState.reportIncorrectInfoNavigation) {
                    // None is the resting value after every handled navigation and does nothing.
                    ReportIncorrectInfoTarget.None -> {}
                    ReportIncorrectInfoTarget.CancelledOrder -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToReportIncorrectOrderFeedbackFragment(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    ReportIncorrectInfoTarget.CancelledOrderReason -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToIncorrectCancelledOrderInfo(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    ReportIncorrectInfoTarget.CancelledOrderAirpods -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToIncorrectCancelledOrderAirpods(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    // The destination name here differs from the target name: CancelledOrderStatus
                    // leads to the previously-enabled-order screen.
                    ReportIncorrectInfoTarget.CancelledOrderStatus -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToPreviouslyEnabledOrder(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    // CancelledOrderTitle leads to the eligible-addon-order screen, not a title
                    // screen.
                    ReportIncorrectInfoTarget.CancelledOrderTitle -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToEligibleAddonOrder(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    ReportIncorrectInfoTarget.PackageDeliveredButNotShippedFeedback -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToPackageDeliveredButNotShippingFeedbackFragment(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    ReportIncorrectInfoTarget.PackageDeliveredButNotShipped -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToPackageIsDeliveredButNotShippingFragment(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    ReportIncorrectInfoTarget.PackageDeliveredButNotHome -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToPackageDeliveredNotAtHomeFragment(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    ReportIncorrectInfoTarget.ShippingAddress -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToIncorrectShippingAddressFragment(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    ReportIncorrectInfoTarget.Items -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToIncorrectItemsInOrderFragment(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    ReportIncorrectInfoTarget.Status -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToIncorrectOrderInfoFragment(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    ReportIncorrectInfoTarget.EstimatedDeliveryDate -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToEstimatedDeliveryDateFragment(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    ReportIncorrectInfoTarget.TrackingLink -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToIncorrectTrackingFragment(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }

                    ReportIncorrectInfoTarget.OrderTitle -> {
                        findNavController().navigate(
                            OrderMenuFragmentDirections.actionOrderMenuFragmentToOrderTitleFragment(args.orderId)
                        )
                        orderInfoViewModel.setReportIncorrectInfoTarget(
                            ReportIncorrectInfoTarget.None
                        )
                    }
                }
            }
        }
        // Listens for a ThumbsDownExperienceResult stored under this key for the orderMenuFragment
        // destination. The sending screen must use the same key string and destination id, or the
        // result is never received.
        findNavController()
            .observeResult<ThumbsDownExperienceResult>(
                viewLifecycleOwner,
                R.id.orderMenuFragment,
                "THUMBS_DOWN_EXPERIENCE_RESULT_KEY",
                true
            ) { sendFeedback ->
                /**
                 * If the user chose to provide feedback, notify [OrderInfoSharedViewModel] to show the
                 * feedback UI.
                 */
                if (sendFeedback.shouldShowOtherReasonPopup) {
                    orderInfoViewModel.showFeedbackSheet()
                }
            }
        // Only ShowInfoPopUp states open a dialog; any other state is ignored.
        viewLifecycleOwner.addRepeatingJob {
            orderInfoViewModel.infoPopup.collect { viewState ->
                (viewState as? ShowInfoPopUp)?.let { infoPopup ->
                    MaterialAlertDialogBuilder(requireContext()).setTitle(infoPopup.title)
                        .setMessage(infoPopup.message).setPositiveButton(infoPopup.buttonLabel, null).show()
                    // The popup state is closed right after showing it, so a restarted collection
                    // does not open the same dialog a second time.
                    orderInfoViewModel.closeInfoPopup()
                }
            }
        }
    }

    private fun showOrderDeletedSuccessfullyDialog() {
        // The confirm button dismisses the dialog and pops the menu. Because the dialog is
        // cancelable, back or an outside tap closes only the dialog and leaves the menu open.
        MaterialAlertDialogBuilder(requireContext())
            .setIcon(R.drawable.ic_success)
            .setTitle(R.string.dialog_order_deleted_successfully_title)
            .setMessage(R.string.dialog_order_deleted_successfully_subtitle)
            .setPositiveButton(R.string.dialog_order_deleted_successfully_button_title) { dialog, _ ->
                dialog.dismiss()
                findNavController().popBackStack()
            }
            .setCancelable(true)
            .show()
    }
}
