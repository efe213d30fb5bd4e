/*
 * Shows the screen for reaching the phone verification limit inside the issue resolution flow,
 * with a contact support button that opens a web page. onCreateView inflates the layout from the
 * superclass, then inflates this screen's binding and passes its root to loadCustomView.
 * onViewCreated binds the view model, copies the message from the navigation arguments into it and
 * watches for contact support events. The binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.soltezo.app.ui.resolve.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentReachedLimitBinding
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReachedLimitFragment : Hilt_ReachedLimitFragment() {

    private val args: ReachedLimitFragmentArgs by navArgs()
    override val viewModel: ReachedLimitViewModel by viewModels()
    /**
     * Scoped to the back stack entry of issueResolutionNavGraph, so every screen in that graph
     * shares one instance.
     */
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)
    private var _binding: FragmentReachedLimitBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned is the superclass layout, not the binding root; the binding root goes
        // to loadCustomView instead.
        val baseLayout = super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentReachedLimitBinding.inflate(inflater, container, false)
        loadCustomView(binding.root)

        return baseLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // views that are gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Lets the layout's bound LiveData update the views and stop with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.message = args.message

        viewModel.viewContactSupport.observeContentIfNotHandled(viewLifecycleOwner) {
            // The payload pairs a URL with a string resource id, which is resolved to text here as
            // the second navigation argument.
            val (url, stringResourceId) = it
            val destination = WebFragmentDirections.toWebNavGraph(
                url,
                getString(stringResourceId)
            )
            findNavController().navigateSafe(destination)
        }
    }
}
