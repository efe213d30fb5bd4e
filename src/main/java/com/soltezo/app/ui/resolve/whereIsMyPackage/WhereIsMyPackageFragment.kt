package com.soltezo.app.ui.resolve.whereIsMyPackage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentResolveFlowWhereIsMyPackageBinding
import com.soltezo.app.ui.compose.components.progressbar.MediterraneanAnimatedProgressBar
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WhereIsMyPackageFragment : Hilt_WhereIsMyPackageFragment() {

    override val viewModel: WhereIsMyPackageViewModel by viewModels()
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    private var _binding: FragmentResolveFlowWhereIsMyPackageBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pageView = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentResolveFlowWhereIsMyPackageBinding.inflate(inflater, container, false)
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
        binding.shippingProgress.setContent {
            val progress by viewModel.shippingProgress.collectAsState()
            MediterraneanAnimatedProgressBar(targetProgress = progress)
        }
    }
}
