/*
 * Runs the onboarding step that asks for notification permission, showing its Compose screen and
 * reacting to flows from the view model. A request from the view model goes to the system
 * permission prompt, or to the settings screen when the helper cannot ask. Either activity result
 * emits NotificationPermissionComplete, and collected onboarding actions are passed on after a
 * short delay. Back press reopens the permission popup, whose buttons call back into the view
 * model.
 */
package com.soltezo.app.ui.onboarding.notificationScreen

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.navigateToSettings
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.onboarding.NotificationHelper
import com.soltezo.app.ui.onboarding.NotificationHelperFactory
import com.soltezo.app.ui.onboarding.OnboardingAction
import com.soltezo.app.ui.onboarding.setOnboardingAction
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class NotificationPermissionFragment() :
    Hilt_NotificationPermissionFragment() {

    val viewModel: NotificationPermissionViewModel by viewModels()

    @Inject
    lateinit var notificationHelperFactory: NotificationHelperFactory

    /**
     * Built lazily, so the injected factory is read only on first use, after Hilt has filled it
     * in.
     */
    private val notificationHelper: NotificationHelper by lazy {
        notificationHelperFactory.create(this)
    }

    /**
     * Launchers are registered while the fragment is constructed because the Activity Result API
     * requires registration before the fragment is created. The callback ignores whether
     * permission was granted and always moves onboarding on.
     */
    private val notificationRequester = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        viewModel._onboardingAction.tryEmit(OnboardingAction.NotificationPermissionComplete)
    }

    //To handle incase user goes to settings and enables notification
    private val settingsActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        viewModel._onboardingAction.tryEmit(OnboardingAction.NotificationPermissionComplete)
    }

    @Composable
    override fun FragmentContent() {
        NotificationPermissionScreen(viewModel)
    }

    override val screenViewedEvent: ScreenViewed? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        notificationRequester.unregister()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackNotifcationPermissionScreenViewed()
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view model watches this fragment's lifecycle directly, not only the view's.
        lifecycle.addObserver(viewModel)

        viewLifecycleOwner.addRepeatingJob {
            viewModel.enableNotification.collectLatest {
                // A false return means the helper did not launch the system request. The user is
                // then sent to settings, and their return comes back through
                // settingsActivityResult.
                if (!notificationHelper.enableNotification(notificationRequester)) {
                    context?.navigateToSettings(settingsActivityResult)
                }
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            viewModel.showDialog.collectLatest {
                // Allow hands control to onAllowClicked, and Don't allow skips ahead through
                // goToNextScreen.
                cdsConfirmationPopup(
                    title = getString(R.string.notifications),
                    message = getString(R.string.notification_popup_explanation),
                    positiveButton = CdsPopupButton(
                        text = getString(R.string.allow),
                        callback = viewModel::onAllowClicked,
                    ),
                    negativeButton = CdsPopupButton(
                        text = getString(R.string.dont_allow),
                        callback = viewModel::goToNextScreen,
                    ),
                )
            }
        }

        // Back press shows the permission popup instead of leaving the screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // This uses the same showDialog path that the screen itself uses, and it also records
            // that the popup was seen.
            viewModel._showDialog.tryEmit(true)
            viewModel.monitoring.trackAllowPopupViewed()
        }

        viewLifecycleOwner.addRepeatingJob {
            // This uses collect rather than collectLatest, so every action is delivered in order.
            // Each one is delivered only after its own 500 ms pause, and none is dropped by a
            // newer one.
            viewModel.onboardingAction.collect { action ->
                delay(500)
                setOnboardingAction(action)
            }
        }
    }
}
