/*
 * Shows the developer feature-flag screen as Compose content, with a toolbar menu to clear
 * overrides or open sort options. A collector on overriddenCount caches whether any flag is
 * overridden and updates the clear item directly. onPrepareMenu applies that cached state whenever
 * the menu is rebuilt.
 */
package com.soltezo.app.ui.profile.dev

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.extensions.addRepeatingJob
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class FeatureFlagsFragment : Hilt_FeatureFlagsFragment() {
  override val showToolbar: Boolean get() = true
  override val screenViewedEvent: ScreenViewed = ScreenViewed.DEVELOPER_FEATURE_FLAGS

  override val composeViewId: Int = R.id.featureFlagsFragment

  private val viewModel: FeatureFlagsViewModel by viewModels()

  private var clearMenuButton: MenuItem? = null
  /**
   * Cached so onPrepareMenu can apply the latest count even when the menu is built after the first
   * emission.
   */
  private var hasOverridden = false

  @Composable
  override fun FragmentContent() {
    FeatureFlagScreen(viewModel)
  }

  private val menu = object : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
      menuInflater.inflate(R.menu.menu_feature_flags, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
      return when (item.itemId) {
        R.id.clearButton -> {
          viewModel.clearFlags()
          true
        }

        R.id.sortButton -> {
          // Signals the screen to show sort options through the view model's flow, without
          // suspending.
          viewModel._showSortOptions.tryEmit(true)
          true
        }

        else -> false
      }
    }

    override fun onPrepareMenu(menu: Menu) {
      // Runs every time the menu is displayed, so the clear button reflects the current override state
      clearMenuButton = menu.findItem(R.id.clearButton)?.apply {
        isEnabled = hasOverridden
        // 255 is full opacity; 100 dims the icon while there is nothing to clear.
        icon?.alpha = if (hasOverridden) 255 else 100
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearMenuButton = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tying the provider to viewLifecycleOwner removes it when the view is destroyed, so a
    // re-created view does not add a second copy.
    requireActivity().addMenuProvider(menu, viewLifecycleOwner)

    viewLifecycleOwner.addRepeatingJob {
      // For example, a count of 2 enables the item at alpha 255, and a count of 0 disables it at
      // alpha 100.
      viewModel.overriddenCount.collectLatest { overriddenCount ->
        hasOverridden = overriddenCount > 0
        clearMenuButton?.apply {
          isEnabled = overriddenCount > 0
          icon?.alpha = if (overriddenCount > 0) 255 else 100
        }
      }
    }
  }
}
