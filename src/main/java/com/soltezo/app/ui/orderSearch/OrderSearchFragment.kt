/*
 * Hosts the order search screen: its Compose content renders OrderSearchMain with a
 * fragment-scoped view model. The fragment also collects two of that view model's flows. Non-blank
 * hideKeyboard emissions dismiss the soft keyboard, and navigation emissions are passed to the
 * NavController.
 */
package com.soltezo.app.ui.orderSearch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.hideSoftKeyboard
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderSearchFragment : Hilt_OrderSearchFragment() {

    override val showToolbar: Boolean = true
    override val screenViewedEvent: ScreenViewed? = null
    private val viewModel by viewModels<OrderSearchViewModel>()

    @Composable
    override fun FragmentContent() {
        OrderSearchMain(viewModel)
    }

    override fun onPause() {
        super.onPause()
        view?.let {
            it.hideSoftKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is registered on the fragment lifecycle rather than the view lifecycle,
        // so it receives the fragment's own lifecycle events.
        lifecycle.addObserver(viewModel)

        viewLifecycleOwner.addRepeatingJob {
            viewModel.hideKeyboard.collect {
                // Blank emissions are ignored, and any non-blank string hides the keyboard.
                if (it.isNotBlank()) {
                    view.hideSoftKeyboard()
                }
            }
        }
        // Each emitted NavDirections goes through navigateSafe, and addRepeatingJob ties this
        // collection to the view lifecycle.
        viewLifecycleOwner.addRepeatingJob {
            viewModel.navigation.collect {
                findNavController().navigateSafe(it)
            }
        }
    }

}
