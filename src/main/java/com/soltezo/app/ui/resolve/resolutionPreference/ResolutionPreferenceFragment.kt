package com.soltezo.app.ui.resolve.resolutionPreference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentResolveFlowResolutionPreferenceBinding
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import com.soltezo.app.ui.resolve.model.ResolutionPreferenceOption
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResolutionPreferenceFragment : Hilt_ResolutionPreferenceFragment() {

    override val viewModel: ResolutionPreferenceViewModel by viewModels()
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    private var _binding: FragmentResolveFlowResolutionPreferenceBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pageView = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentResolveFlowResolutionPreferenceBinding.inflate(inflater, container, false)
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

        // The chosen option is kept on the flow; PayPal asks for an email, a replacement for the
        // shipping address, any other refund goes straight to the review.
        viewModel.saveResolutionPreference = { option ->
            resolveFlowViewModel.resolutionPreference = option
            val action = when (option) {
                is ResolutionPreferenceOption.PaypalRefund -> R.id.action_resolutionPreferenceFragment_to_paypalEmailFragment
                is ResolutionPreferenceOption.Replace -> R.id.action_resolutionPreferenceFragment_to_verifyShippingDetailsFragment
                else -> R.id.action_resolutionPreferenceFragment_to_reviewClaimFragment
            }
            viewModel._navigation.value = Event(ActionOnlyNavDirections(action))
        }
        binding.resolutionOptions.setContent { ResolutionOptions(viewModel) }
    }
}
