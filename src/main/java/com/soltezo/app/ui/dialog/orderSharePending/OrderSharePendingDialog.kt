/*
 * Shows a popup that asks the user whether to share order details with a recipient or keep them
 * hidden. onCreateView copies the nav arguments into fields before it inflates the layout and
 * wires the buttons, so the click handlers send the right order and recipient ids to the view
 * model. The view model is scoped to this dialog's navigation graph entry. Its popBack event
 * closes the dialog, and every dismissal reports a cancelled state.
 */
package com.soltezo.app.ui.dialog.orderSharePending

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.button.MaterialButton
import com.newrelic.agent.android.NewRelic
import com.soltezo.app.R
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.OrderShareDetailsPendingApprovalState
import com.soltezo.app.tracking.ScreenViewed
import com.soltezo.app.ui.base.BaseRouteDialog

class OrderSharePendingDialog(
  viewModelFactory: RouteViewModelFactory,
  eventManager: EventManager
) : BaseRouteDialog(eventManager) {
  override val className: String = ScreenViewed.ORDER_SHARE_PENDING_POPUP.value
  val args: OrderSharePendingDialogArgs by navArgs()
  private var orderId: String = ""
  private var recipientCustomerId: String = ""
  private var recipientCustomerName: String = ""
  /**
   * The view model is scoped to the back-stack entry of R.id.orderSharePendingDialog, so it lives
   * as long as that entry, and the injected factory builds it.
   */
  val viewModel: OrderSharePendingViewModel by navGraphViewModels(R.id.orderSharePendingDialog) {
    viewModelFactory
  }

  private fun loadDialog(rootView: View): View {
    rootView.findViewById<TextView>(R.id.sharePendingReceiver).text = recipientCustomerName
    rootView.findViewById<MaterialButton>(R.id.keepHiddenButton).setOnClickListener {
      // The keep-hidden button passes false and the share button passes true. The close icon only
      // pops the back stack and does not call the view model.
      viewModel.approveOrRejectOrderShare(orderId, recipientCustomerId, false)
    }
    rootView.findViewById<MaterialButton>(R.id.shareDetailsButton).setOnClickListener {
      viewModel.approveOrRejectOrderShare(orderId, recipientCustomerId, true)
    }
    rootView.findViewById<ImageView>(R.id.pendingShareCloseButton).setOnClickListener {
      findNavController().popBackStack()
    }
    return rootView
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    orderId = args.orderId
    recipientCustomerId = args.recipientCustomerId
    recipientCustomerName = args.recipientCustomerName
    // A transparent window background lets the layout's own shape show instead of the default
    // dialog frame.
    dialog?.window?.setBackgroundDrawable(
        ColorDrawable(Color.TRANSPARENT))
    return inflater.inflate(R.layout.dialog_order_share_pending, container, false).let {
      loadDialog(it)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // This runs for any dismissal, not only the close icon, so CANCELLED is also sent after a
    // share decision pops the dialog.
    viewModel.triggerOrderShareDetailsPendingTappedAction(
        state = OrderShareDetailsPendingApprovalState.CANCELLED.value)
    super.onDismiss(dialog)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    NewRelic.setInteractionName(OrderSharePendingDialog::class.java.simpleName)
    // Marks the event as handled and closes the dialog
    viewModel.popBack.observe(viewLifecycleOwner) {
      it.contentIfNotHandled?.let {
        findNavController().popBackStack()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
