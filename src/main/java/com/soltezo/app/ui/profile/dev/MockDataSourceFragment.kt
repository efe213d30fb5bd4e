/*
 * Shows two lists of data-source options, tracking and armor piercer, each with its own
 * DataSourceAdapter. Each adapter's contents follow the matching LiveData on
 * MockDataSourceViewModel, observed against the view lifecycle. The binding exists only from
 * onCreateView to onDestroyView. The FragmentNavigation overrides ask the host to show the toolbar
 * and nav icon and to hide bottom navigation.
 */
package com.soltezo.app.ui.profile.dev

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.soltezo.app.core.base.FragmentNavigation
import com.soltezo.app.databinding.FragmentMockDataSourceBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MockDataSourceFragment : Hilt_MockDataSourceFragment(), FragmentNavigation {
    /**
     * This is cleared in onDestroyView so the fragment does not hold on to a destroyed view
     * hierarchy.
     */
    private var _binding: FragmentMockDataSourceBinding? = null

    // Only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    private val viewModel: MockDataSourceViewModel by viewModels()

    override val showBottomNavigation = false
    override val showToolbar = true
    override val showNavIcon = true
    override val liftOnScrollTargetViewId = -1
    override val runToolbarHideAnimation = true
    override val shouldHideInBackground = false
    override val isBlankFragment = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMockDataSourceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A lifecycle owner lets the layout's binding expressions on viewModel refresh from
        // LiveData while the view is alive.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.viewModel = viewModel

        val trackingOptionsAdapter = DataSourceAdapter()
        binding.trackingMockOptions.adapter = trackingOptionsAdapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and it
        // avoids stacking observers when the view is recreated.
        viewModel.trackingEntries.observe(viewLifecycleOwner) { trackingOptionsAdapter.submitList(it) }

        val armorPiercerOptionsAdapter = DataSourceAdapter()
        binding.armorPiercerMockOptions.adapter = armorPiercerOptionsAdapter
        viewModel.armorPiercerEntries.observe(viewLifecycleOwner) { armorPiercerOptionsAdapter.submitList(it) }
    }
}
