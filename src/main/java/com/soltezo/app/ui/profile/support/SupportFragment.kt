/*
 * Shows the support screen as Compose content with a toolbar. After the view is created, the view
 * model observes the fragment lifecycle. SupportMain then receives that view model and a callback
 * that launches the injected bug report tool's intent, and the tool is also provided to nested
 * composables.
 */
package com.soltezo.app.ui.profile.support

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.viewModels
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.compose.common.LocalBugReportTool
import com.soltezo.app.core.services.bugreport.BugReportTool
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment() {
    override val composeViewId: Int
        get() = R.id.supportFragment

    override val showToolbar: Boolean
        get() = true

    override val screenViewedEvent: ScreenViewed = ScreenViewed.SUPPORT

    val viewModel: SupportViewModel by viewModels()

    @Inject lateinit var bugReportTool: BugReportTool

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the fragment's own lifecycle, not the view's, so when the view is recreated the
        // registry ignores the repeated add of the same observer.
        lifecycle.addObserver(viewModel)
    }

    @Composable
    override fun FragmentContent() {
        CompositionLocalProvider(LocalBugReportTool provides bugReportTool) {
            SupportMain(
                viewModel,
                {
                    startActivity(bugReportTool.createIntent())
                }
            )
        }
    }
}
