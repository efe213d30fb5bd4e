/*
 * Shows the add-details step of the issue resolution flow. It inflates its own layout into the
 * base fragment's view with loadCustomView and passes the claim detail type from the navigation
 * arguments to its own view model. It then copies every (type, description) pair that view model
 * emits into the resolve flow view model, which is shared across issueResolutionNavGraph. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.soltezo.app.ui.resolve.addDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentResolveFlowAddDetailsBinding
import com.soltezo.app.ui.resolve.BaseResolveFlowFragment
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddDetailsFragment : Hilt_AddDetailsFragment() {
    private var _binding: FragmentResolveFlowAddDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can run outside
     * that window read _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the navigation graph, so every fragment in that graph shares this instance and the
     * entered details outlive this screen.
     */
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    override val viewModel: AddDetailsViewModel by viewModels()
    private val args by navArgs<AddDetailsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class builds the outer view, and this fragment's layout is placed inside it;
        // the outer view is the one returned.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentResolveFlowAddDetailsBinding.inflate(inflater, container, false)
        loadCustomView(binding.root)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)
        if (visible) {
            // Scroll so the details field stays visible above the keyboard
            _binding?.detailsEditText?.top?.let {
                // The null-safe chain makes this do nothing if either binding has already been
                // cleared.
                _baseBinding?.scrollView?.smoothScrollTo(0, it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.apply {
            claimDetailType = args.claimDetailType
            // copy keeps the other dialog fields and changes only the title; if _dialogContent
            // holds null, it stays null.
            _dialogContent.value = _dialogContent.value?.copy(screenTitle = args.claimDetailType.title)
        }

        // Writing both values into the shared view model is how the later steps of the flow see
        // what was entered here.
        viewModel.claimDetails.observe(viewLifecycleOwner) { pair ->
            resolveFlowViewModel.apply {
                claimDetailType = pair.first
                description = pair.second
            }
        }
    }
}
