/*
 * Shows the cancel-claim step of the resolve flow. It shares a ResolveFlowViewModel scoped to the
 * issue resolution nav graph and keeps its own CancelClaimViewModel scoped to this fragment. The
 * base view is built first, and the data-binding layout is loaded into it.
 */
package com.soltezo.app.ui.resolve.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentResolveFlowCancelClaimBinding
import com.soltezo.app.ui.resolve.BaseResolveFlowFragment
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelClaimFragment :
    Hilt_CancelClaimFragment() {

    override val resolveFlowViewModel by hiltNavGraphViewModels<ResolveFlowViewModel>(R.id.issueResolutionNavGraph)
    override val viewModel: CancelClaimViewModel by viewModels()
    private var _binding: FragmentResolveFlowCancelClaimBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val customView = super.onCreateView(inflater, container, savedInstanceState)
        // Passing the container with attach set to false gives the layout its parameters without
        // adding it twice, because loadCustomView places the root.
        _binding = FragmentResolveFlowCancelClaimBinding.inflate(inflater, container, false).apply {
            loadCustomView(this.root)
        }
        return customView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here to stop it holding
        // destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion relies on onCreateView having run first. The view lifecycle owner
        // stops binding observers when the view is destroyed.
        _binding!!.viewModel = viewModel
        _binding!!.lifecycleOwner = viewLifecycleOwner
    }
}
