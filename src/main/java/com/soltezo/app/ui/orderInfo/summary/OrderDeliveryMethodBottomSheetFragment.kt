package com.soltezo.app.ui.orderInfo.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentOrderDeliverMethodBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows how an order is delivered (deliveryMethod) for the merchant named by merchantId.
 */
@AndroidEntryPoint
class OrderDeliveryMethodBottomSheetFragment : Hilt_OrderDeliveryMethodBottomSheetFragment() {
    private val args: OrderDeliveryMethodBottomSheetFragmentArgs by navArgs()
    private val viewModel: OrderDeliveryMethodBottomSheetViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.currentDeliveryMethod = args.deliveryMethod
        viewModel.init(args.merchantId)
        val binding = DataBindingUtil.inflate<FragmentOrderDeliverMethodBottomSheetBinding>(
            inflater, R.layout.fragment_order_deliver_method_bottom_sheet, container, false
        )
        binding.setViewModel(viewModel)
        binding.setOnClickCallback { dismiss() }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
