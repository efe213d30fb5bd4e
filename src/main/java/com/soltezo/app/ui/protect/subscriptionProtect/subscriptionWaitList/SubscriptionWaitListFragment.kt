/*
 * Shows the subscription wait-list screen in Compose and passes its close action to the view
 * model; the fragment listens to the view model's close stream and leaves the screen by navigation
 * when it emits.
 */
package com.soltezo.app.ui.protect.subscriptionProtect.subscriptionWaitList

import com.soltezo.app.core.base.ComposeBaseFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.extensions.addRepeatingJob
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SubscriptionWaitListFragment : Hilt_SubscriptionWaitListFragment() {

    private val viewModel: SubscriptionWaitListViewModel by viewModels()

    @Composable
    override fun FragmentContent() {
        SubscriptionWaitListMain(
            handleClose = viewModel::handleClose
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.addRepeatingJob {
            // Each close emission pops the back stack down to subscriptionDetailsFragment;
            // inclusive true removes that destination too, along with every entry above it.
            viewModel.close
                .collect { findNavController().popBackStack(R.id.subscriptionDetailsFragment, true) }
        }
    }

    /**
     * Null: this screen supplies no screen-viewed analytics event.
     */
    override val screenViewedEvent: ScreenViewed? = null
}
