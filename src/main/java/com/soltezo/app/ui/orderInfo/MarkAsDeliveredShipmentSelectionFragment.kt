/*
 * Shows a shipment list in which the user selects shipments to mark as delivered, then reports the
 * outcome in popups. onCreateView inflates a binding tied to the view model. onViewCreated builds
 * an adapter whose click callbacks forward into the view model, and feeds it shipments and
 * selections. setupObservers turns view model signals into navigation and popups. The binding is
 * only set between onCreateView and onDestroyView.
 */
package com.soltezo.app.ui.orderInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentMarkAsDeliveredShipmentSelectionBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.ui.popups.cdsMultipleOptionsPopup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarkAsDeliveredShipmentSelectionFragment : Hilt_MarkAsDeliveredShipmentSelectionFragment() {
  val viewModel: MarkAsDeliveredShipmentSelectionViewModel by viewModels()
  var _binding: FragmentMarkAsDeliveredShipmentSelectionBinding? = null
  override val screenViewedEvent = ScreenViewed.MARK_AS_DELIVERED_SHIPMENT_SELECTION

  // region Fragment lifecycle ----------------------------------------------------------------------------------------

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View {
    _binding = FragmentMarkAsDeliveredShipmentSelectionBinding.inflate(inflater, container, false)
    _binding!!.setViewModel(viewModel)
    // Using the view's lifecycle lets layout expressions bound to the view model follow the view
    // rather than the fragment.
    _binding!!.lifecycleOwner = viewLifecycleOwner
    return _binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding releases the destroyed view; every later `_binding!!` would throw until
    // onCreateView runs again.
    _binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Each click callback forwards to the view model. The location-unavailable click posts an
    // Event that the observer set up in setupObservers turns into a confirmation popup.
    val adapter = MarkedAsDeliveredAdapter(
      isRouteMerchant = args.isRouteMerchant,
      shipmentClickedCallback = { viewModel.setSelectedPosition(it) },
      statusClickedCallback = { viewModel.processInput(it) },
      locationUnavailableClickedCallback = { _ ->
        viewModel._showLocationUnavailableDialog.value = Event(Unit)
      },
    )
    _binding!!.shipmentsRv.adapter = adapter

    val shipmentItems = viewModel.shipmentsNotDelivered
    // Each list emitted by shipmentsNotDelivered replaces the adapter's whole shipment list.
    viewLifecycleOwner.addRepeatingJob {
      shipmentItems.collect {
        adapter.shipments = it
      }
    }

    val selectedItems = viewModel.selectedPositions
    // Selection changes from the view model are pushed into the adapter so the list reflects them.
    selectedItems.observe(viewLifecycleOwner) {
      adapter.selectedItems = it
    }
    setupObservers()
  }

  private fun setupObservers() {
    // Event-wrapped signals go through observeContentIfNotHandled, and closing pops this screen
    // off the back stack.
    viewModel.navClose.observeContentIfNotHandled(viewLifecycleOwner) {
      findNavController().popBackStack()
    }
    // On success the popup's only button, Close, also pops back.
    viewModel.submitSuccess.observeContentIfNotHandled(viewLifecycleOwner) {
      cdsMultipleOptionsPopup(
        title = getString(R.string.marked_as_delivered),
        message = null,
        buttons = listOf(
          CdsPopupButton(
            text = getString(R.string.close),
            callback = { findNavController().popBackStack() },
          ),
        ),
      )
    }
    viewModel.reportError.observe(viewLifecycleOwner) {
      cdsMultipleOptionsPopup(getString(R.string.error_title), null, buttons = listOf(CdsPopupButton(getString(R.string.close))))
    }
    // The popup title is the string resource held in the first value of the emitted pair.
    viewModel.showStatusDialog.observeContentIfNotHandled(viewLifecycleOwner) {
      cdsMultipleOptionsPopup(
        title = getString(it.first.title),
        message = null,
        buttons = listOf(CdsPopupButton(getString(R.string.close))),
      )
    }
    viewModel.showLocationUnavailableDialog.observeContentIfNotHandled(viewLifecycleOwner) {
      cdsConfirmationPopup(
        title = getString(R.string.location_unavailable),
        message = getString(R.string.location_unavailable_message),
        positiveButton = CdsPopupButton(getString(R.string.okay)),
      )
    }
  }

  // endregion --------------------------------------------------------------------------------------------------------

  private val args: MarkAsDeliveredShipmentSelectionFragmentArgs by navArgs()
}
