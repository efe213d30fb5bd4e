/*
 * Lets the user add a tracking number to an order's shipment, with the layout bound to
 * AddTrackingViewModel. Once the view exists, onViewCreated copies the navigation arguments into
 * the view model and subscribes to three one-shot streams: popBackStack returns to the previous
 * screen, and trackingNumberAdded and errorMessage show toasts. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.soltezo.app.ui.orderInfo.addTracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentAddTrackingBinding
import com.soltezo.app.extensions.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddTrackingFragment : Hilt_AddTrackingFragment() {

    private val addTrackingViewModel: AddTrackingViewModel by viewModels()
    override val screenViewedEvent = ScreenViewed.TRACK_ADD_TRACKING_NUMBER
    private val args: AddTrackingFragmentArgs by navArgs()
    private var _binding: FragmentAddTrackingBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddTrackingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle, not the fragment's, so LiveData in layout expressions stops
        // updating when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = addTrackingViewModel
        // Runs on every view creation, so a view model that outlives a recreated view is given the
        // same arguments again.
        addTrackingViewModel.orderId = args.orderId
        addTrackingViewModel.isOrderRouteInsured = args.isOrderRouteInsured
        addTrackingViewModel.shipmentId = args.shipmentId

        addTrackingViewModel.popBackStack.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // A successful add shows its message; popBackStack, posted after either outcome, leaves the screen.
        addTrackingViewModel.trackingNumberAdded.observeContentIfNotHandled(viewLifecycleOwner) {
            requireContext().toast(getString(it))
        }

        addTrackingViewModel.errorMessage.observeContentIfNotHandled(viewLifecycleOwner) {
            requireContext().toast(it.toText(requireContext()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }


}
