package com.soltezo.app.ui.orderInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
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
class MarkAsDeliveredShipmentSelectionFragment : BaseFragment() {
  val viewModel: MarkAsDeliveredShipmentSelectionViewModel by viewModels()
  /**
   * Non-null only between onCreateView and onDestroyView; every !! below relies on being called
   * inside that window.
   */
  var _binding: FragmentMarkAsDeliveredShipmentSelectionBinding? = null
  override val screenViewedEvent = ScreenViewed.MARK_AS_DELIVERED_SHIPMENT_SELECTION

  // region Fragment lifecycle ----------------------------------------------------------------------------------------

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View {
    _binding = FragmentMarkAsDeliveredShipmentSelectionBinding.inflate(inflater, container, false)
    _binding!!.viewModel = viewModel
    // Tying data binding to the view's lifecycle rather than the fragment's stops its observers
    // when the view is destroyed.
    _binding!!.lifecycleOwner = viewLifecycleOwner
    return _binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view, so dropping the binding here keeps the old view hierarchy
    // from being held.
    _binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    val adapter = MarkedAsDeliveredAdapter(
      isRouteMerchant = args.isRouteMerchant,
      input = { viewModel.processInput(it) },
      onPositionSelected = { viewModel.setSelectedPosition(it) },
      noLocationErrorDialog = { _ ->
        viewModel._showLocationUnavailableDialog.value = Event(Unit)
      },
    )
    _binding!!.shipmentsRv.adapter = adapter

    val shipmentItems = viewModel.shipmentsNotDelivered
    // The collection is scoped to viewLifecycleOwner, so it does not keep updating an adapter from
    // a destroyed view.
    viewLifecycleOwner.addRepeatingJob {
      shipmentItems.collect {
        adapter.shipments = it
      }
    }

    val selectedItems = viewModel.selectedPositions
    selectedItems.observe(viewLifecycleOwner) {
      adapter.selectedItems = it
    }
    setupObservers()
  }

  private fun setupObservers() {
    observeContentIfNotHandled(viewModel.navClose, viewLifecycleOwner) {
      findNavController().popBackStack()
    }
    observeContentIfNotHandled(viewModel.submitSuccess, viewLifecycleOwner) {
      // Only this popup's Close button leaves the screen; the status dialog's Close button has no
      // listener and keeps the user here.
      cdsMultipleOptionsPopup(
        title = getString(it.title),
        description = getString(it.message ?: R.string.empty_string),
        buttons = listOf(
          CdsPopupButton(
            text = getString(R.string.close),
            onClickListener = { findNavController().popBackStack() },
          ),
        ),
      )
    }
    observeContentIfNotHandled(viewModel.reportError, viewLifecycleOwner) {
      cdsMultipleOptionsPopup(getString(R.string.error_title), getString(it.message))
    }
    observeContentIfNotHandled(viewModel.showStatusDialog, viewLifecycleOwner) {
      cdsMultipleOptionsPopup(
        title = getString(it.first.title),
        description = getString(it.first.message ?: R.string.empty_string),
        buttons = listOf(CdsPopupButton(getString(R.string.close))),
      )
    }
    observeContentIfNotHandled(
      viewModel.showLocationUnavailableDialog,
      viewLifecycleOwner
    ) {
      cdsConfirmationPopup(
        title = getString(R.string.location_unavailable),
        description = getString(R.string.location_unavailable_message),
        positiveButton = CdsPopupButton(getString(R.string.okay)),
      )
    }
  }

  // endregion --------------------------------------------------------------------------------------------------------

  private val args: MarkAsDeliveredShipmentSelectionFragmentArgs by navArgs()
}
