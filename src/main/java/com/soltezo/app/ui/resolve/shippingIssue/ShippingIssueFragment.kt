package com.soltezo.app.ui.resolve.shippingIssue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentResolveFlowShippingIssueBinding
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShippingIssueFragment : Hilt_ShippingIssueFragment() {

    override val viewModel: ShippingIssueViewModel by viewModels()
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    private var _binding: FragmentResolveFlowShippingIssueBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pageView = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentResolveFlowShippingIssueBinding.inflate(inflater, container, false)
        loadCustomView(binding.root)
        return pageView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Counts go into the claim-started event sent on a menu click
        val items = resolveFlowViewModel.numberOfItemsEdited
        viewModel.numberOfUniqueItems = items.keys.size
        viewModel.quantity = items.values.sum()
    }
}
