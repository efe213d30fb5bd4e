/*
 * Shows the issue resolution loading screen and turns its view model's two navigation events into
 * moves to issue selection or merchant order info. The binding lives from onCreateView to
 * onDestroyView and must only be read in between.
 */
package com.soltezo.app.ui.resolve.loading

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentResolveLoadingBinding
import com.soltezo.app.ui.resolve.BaseResolveFlowFragment
import com.soltezo.app.ui.resolve.MerchantOrderInfoScreenType
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class ResolveLoadingFragment :
    Hilt_ResolveLoadingFragment() {
    private var _binding: FragmentResolveLoadingBinding? = null
    /**
     * Non-null accessor; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override val viewModel: ResolveLoadingViewModel by viewModels()

    // Shared with the other screens of the issue resolution graph
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class's view is what gets returned, while the inflated binding root is passed
        // to loadCustomView.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentResolveLoadingBinding.inflate(
            inflater,
            container,
            false,
        )
        loadCustomView(binding.root)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout reads from the view model, and the view lifecycle owner ties its LiveData
        // bindings to the view's lifetime.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.navigateToIssueResolution.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(R.id.action_resolveLoadingFragment_to_issueSelectionFragment, Bundle())
        }
        viewModel.navigateToMerchantOrderInfo.observeContentIfNotHandled(
            viewLifecycleOwner,
        ) { screenType ->
            val navController = findNavController()
            val args = Bundle()
            // The screen type is stored as Parcelable if its class implements Parcelable,
            // otherwise as Serializable; an enum passes the second check because every Java enum
            // is Serializable.
            if (Parcelable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
                args.putParcelable("screenType", screenType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
                    // Thrown at navigation time when the type fits neither put call.
                    throw UnsupportedOperationException(
                        MerchantOrderInfoScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                args.putSerializable("screenType", screenType as Serializable)
            }
            args.putString("statusIssueText", "")
            navController.navigateSafe(
                R.id.action_resolveLoadingFragment_to_resolveMerchantOrderInfoFragment,
                args,
            )
        }
    }
}
