package com.soltezo.app.ui.orderHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentImportOrderBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sheet offering to add a tracking number or another email to import orders from.
 */
@AndroidEntryPoint
class ImportOrderFragment : Hilt_ImportOrderFragment() {
    private val viewModel: ImportOrderViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentImportOrderBinding>(
            inflater, R.layout.fragment_import_order, container, false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel._navigation.observeContentIfNotHandled(viewLifecycleOwner) { findNavController().navigateSafe(it) }
        viewModel._popBack.observeContentIfNotHandled(viewLifecycleOwner) { findNavController().popBackStack() }
    }
}
