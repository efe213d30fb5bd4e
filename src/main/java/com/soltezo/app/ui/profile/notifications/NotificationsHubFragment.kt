/*
 * Hosts the notifications hub screen: it shows the toolbar, reports the notifications screen-view
 * event, and renders NotificationsHubMain with a view model scoped to this fragment. The view
 * model observes the fragment's lifecycle from view creation until the view is destroyed.
 */
package com.soltezo.app.ui.profile.notifications

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsHubFragment : Hilt_NotificationsHubFragment() {

    override val showToolbar = true

    override val screenViewedEvent = ScreenViewed.NOTIFICATIONS

    override val composeViewId = R.id.notificationsHubFragment

    private val viewModel: NotificationsHubViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        NotificationsHubMain(viewModel = viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        // Hides the loading indicator before the view is torn down, so it does not stay visible
        // after this screen closes.
        viewModel.loadingIndicator.hide()
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }
}
