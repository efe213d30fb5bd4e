/*
 * Shows the settings screen of the profile section, binding an inflated data-binding layout to a
 * SettingsViewModel held by the profile navigation graph's back stack entry. onCreateView creates
 * the binding, onViewCreated connects view-model streams to the location badge, the developer-menu
 * entry, the profile image and navigation, and onDestroyView undoes that setup and drops the
 * binding. Navigation events from the view model become NavController navigations, one kind
 * targeting a web graph with a URL, a title and a screen event. The profile name, image and
 * username views are registered with the bug report tool only while the view exists.
 */
package com.soltezo.app.ui.profile.settings

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.soltezo.app.R
import com.soltezo.app.WebNavGraphDirections
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentSettingsBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.loadWithHeaders
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/**
 * Settings screen
 *
 */
@AndroidEntryPoint
class SettingsFragment :
    Hilt_SettingsFragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Deferred until first use because the NavController can be looked up only once the fragment
     * is attached; getBackStackEntry throws if the profile graph is not on the back stack.
     */
    private val backStackEntry: Lazy<NavBackStackEntry> =
        lazy { findNavController().getBackStackEntry(R.id.profileNavGraph) }

    // Scoped to the profile nav graph so the view model is shared across its screens
    val viewModel: SettingsViewModel by createViewModelLazy(
        SettingsViewModel::class,
        { backStackEntry.value.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry.value) }
    )

    override val showBottomNavigation: Boolean get() = true
    override val showToolbar get() = true

    @Inject
    lateinit var bugReportTool: BugReportTool

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden by default until showLocationBadge emits its first value.
        binding.setShowLocationBadge(false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.showLocationBadge.observe(viewLifecycleOwner) { showBadge ->
            binding.setShowLocationBadge(showBadge)
        }

        // The long-click listener is attached only after a true value; returning true consumes the
        // long press.
        viewModel.enableDevMenuEasterEgg.observe(viewLifecycleOwner) { show ->
            if (show) binding.appVersion.setOnLongClickListener {
                viewModel.handleEasterEgg()
                return@setOnLongClickListener true
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.showDevMenuStatus.collectLatest { data ->
                val (show, easterEggTapped) = data

                binding.devMenuEntry.isVisible = show
                binding.developerIcon.isVisible = show

                // The transition is installed after the first visibility update, so the initial
                // state appears without animation; later toggles animate appearing views, while
                // disappearing ones vanish at once.
                if (binding.animationParent.layoutTransition == null) {
                    binding.animationParent.layoutTransition =
                        LayoutTransition().apply { disableTransitionType(LayoutTransition.DISAPPEARING) }
                }
                // The snackbar shows only when the change came from the easter-egg gesture, not
                // from the initial state.
                if (easterEggTapped) {
                    Snackbar.make(binding.appVersion, "Dev mode active: $show", Snackbar.LENGTH_SHORT).show()
                }
            }
        }

        // The same default icon is used both while loading and when loading fails.
        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
            Glide.with(this).loadWithHeaders(user.image)
                .placeholder(R.drawable.ic_cds_menu_profile)
                .error(R.drawable.ic_cds_menu_profile)
                .into(binding.profileIcon)
        }


        viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            // A null destination is ignored.
            it?.let { findNavController().navigateSafe(it) }
        }

        // The title arrives as a string resource ID and is resolved here, in the fragment's
        // context.
        viewModel.webNavigation.observeContentIfNotHandled(viewLifecycleOwner) { (url, titleRes, screenViewedEvent) ->
            findNavController().navigateSafe(
                WebNavGraphDirections.toWebNavGraph(
                    url = url,
                    title = getString(titleRes),
                    screenViewedEvent = screenViewedEvent,
                )
            )

        }

        with(binding) { bugReportTool.addSensitiveViews(profileName, profileIcon, profileUsername) }
    }

    override fun onDestroyView() {
        // Unregisters the same three views while the binding is still set; clearing it first would
        // make this access throw.
        with(binding) { bugReportTool.removeSensitiveViews(profileName, profileIcon, profileUsername) }
        _binding = null
        super.onDestroyView()
    }

    /**
     * Marks this screen as the settings screen for screen-view analytics.
     */
    override val screenViewedEvent = ScreenViewed.SETTINGS
}
