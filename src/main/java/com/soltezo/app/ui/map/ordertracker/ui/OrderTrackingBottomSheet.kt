package com.soltezo.app.ui.map.ordertracker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.soltezo.app.databinding.OrderTrackingBottomSheetBinding
import com.soltezo.app.ui.compose.theme.RouteTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The map drawer: the binding's compose host shows the tracked orders list of the view model.
 */
@AndroidEntryPoint
class OrderTrackingBottomSheet : Hilt_OrderTrackingBottomSheet() {

    private val viewModel: OrderTrackingBottomSheetViewModel by viewModels()

    private var _binding: OrderTrackingBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OrderTrackingBottomSheetBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.orderListComposeContent.setContent {
            RouteTheme {
                MapDrawerMain(viewModel)
            }
        }
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
