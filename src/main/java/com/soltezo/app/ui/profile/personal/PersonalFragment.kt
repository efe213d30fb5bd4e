/*
 * Hosts the personal profile screen as a Compose fragment: it gives the injected bug-report tool
 * to the composition and pops the back stack when the content asks to leave. While its view
 * exists, the activity window is set not to adjust for the keyboard, and the earlier mode is saved
 * so onDestroyView can put it back. Navigation events from the view model are passed to the nav
 * controller. Photo-picker results for the personal destination, sent under "PHOTO_PICKER_STATUS",
 * go to the view model together with a context.
 */
package com.soltezo.app.ui.profile.personal

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.compose.common.LocalBugReportTool
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.util.observeResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PersonalFragment : Hilt_PersonalFragment() {

    private val viewModel: PersonalViewModel by viewModels()
    /**
     * Stays null until onViewCreated reads the window's mode; if there was no activity window
     * then, onDestroyView restores nothing.
     */
    private var softInputMode: Int? = null

    @Inject
    lateinit var bugReportTool: BugReportTool

    override val showToolbar = false
    override val runToolbarHideAnimation = false
    override val screenViewedEvent = ScreenViewed.PERSONAL

    @Composable
    override fun FragmentContent() {
        CompositionLocalProvider(LocalBugReportTool provides bugReportTool) {
            PersonalMain(viewModel) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restore the soft input mode the activity had before this screen was shown
        softInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Remember the current soft input mode, then keep the keyboard from adjusting the layout
        activity?.window?.let {
            // Null attributes are recorded as 0, so the later restore writes mode 0 instead of
            // skipping.
            softInputMode = it.attributes?.softInputMode ?: 0
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.navigation.collect { event ->
                findNavController().navigateSafe(event)
            }
        }

        findNavController().observeResult(
            viewLifecycleOwner, R.id.personalFragment, "PHOTO_PICKER_STATUS", true
        ) { photoPickerStatus: String ->
            viewModel.handlePhotoPickerResult(requireContext(), photoPickerStatus)
        }
    }
}
