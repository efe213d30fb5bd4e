package com.soltezo.app.ui.orderHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.soltezo.app.R
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentOrderHistorySettingsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Filter sheet for the order history; the binding toggles the filters and emits the close command.
 */
@AndroidEntryPoint
class OrderHistorySettingsFragment : Hilt_OrderHistorySettingsFragment() {
    private val viewModel: OrderHistorySettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentOrderHistorySettingsBinding>(
            inflater, R.layout.fragment_order_history_settings, container, false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.closeCommand.observeContentIfNotHandled(viewLifecycleOwner) { dismiss() }
        return binding.root
    }
}
