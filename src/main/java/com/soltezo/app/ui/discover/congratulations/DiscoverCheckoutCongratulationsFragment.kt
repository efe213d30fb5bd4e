/*
 * Shows the screen after a completed checkout and binds each display state from the view model
 * into the layout. When the view is created, it wires the two buttons to navigation and builds the
 * image list and protection flag from the arguments and developer options. It then launches a
 * refresh whose results return through displayInfo.
 */
package com.soltezo.app.ui.discover.congratulations

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentCheckoutCongratulationsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Fragment that displays the congratulations screen after a successful Discover checkout.
 */
@AndroidEntryPoint
class DiscoverCheckoutCongratulationsFragment: Hilt_DiscoverCheckoutCongratulationsFragment() {

    private var _binding: FragmentCheckoutCongratulationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if it is read outside that
     * window.
     */
    private val binding get() = _binding!!

    private val viewModel: DiscoverCheckoutCongratulationsViewModel by viewModels()
    private val args: DiscoverCheckoutCongratulationsFragmentArgs by navArgs()

    override val screenViewedEvent = ScreenViewed.DAC_PURCHASE_THANK_YOU_PAGE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckoutCongratulationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.displayInfo.observeContentIfNotHandled(
            viewLifecycleOwner
        ) {
            binding.display = it
            // Play the celebration animation when requested
            if (it.playCelebrationAnimation) {
                binding.animation.playAnimation()
            }
            // Applies the new display to the views now instead of on the next frame.
            binding.executePendingBindings()
        }

        binding.close.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.startTracking.setOnClickListener {
            // Popping first removes this screen, so leaving the map does not return here.
            findNavController().popBackStack()
            findNavController().navigateSafe(Uri.parse("route://map"))
        }
        val imageUrls = args.imageUrls
        val merchantID = args.merchantID
        val devOptions = viewModel.devOptions
        // Dev options can force an empty screen or a full set of product images
        val productImageUrls = when {
            devOptions.showDACEmptyScreen -> emptyList<String>()
            // Empty screen is checked first and wins; full screen repeats the first URL, so
            // ["a","b"] becomes ["a","a","a"].
            devOptions.showDACFullScreen -> listOf(imageUrls[0], imageUrls[0], imageUrls[0])
            else -> imageUrls.toList()
        }
        // Empty-screen mode also forces protection off, so a true argument becomes false.
        val protectEnabled = args.protectEnabled && !devOptions.showDACEmptyScreen
        // Runs in the view model's scope, so it outlives the view; each onViewCreated starts
        // another refresh.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.refresh(merchantID, protectEnabled, args.carbonOffsetEnabled, productImageUrls)
        }
    }
}
