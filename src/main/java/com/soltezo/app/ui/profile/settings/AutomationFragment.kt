package com.soltezo.app.ui.profile.settings

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment for configuring app automation settings.
 *
 * This screen allows users to manage automated behaviors within the application,
 * such as automatic cleanup.
 */
@AndroidEntryPoint
class AutomationFragment : Hilt_AutomationFragment() {
    override val composeViewId: Int = R.id.automationFragment

    private val viewModel by viewModels<AutomationViewModel>()

    @Composable
    override fun FragmentContent() {
        AutomationMain(viewModel = viewModel)
    }

    /**
     * Left null; the screen view is reported from onResume through the view model instead.
     */
    override val screenViewedEvent: ScreenViewed? = null
    override val showToolbar: Boolean = true

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports another view.
        viewModel.trackScreenViewed()
    }
}
