/*
 * Runs the onboarding screen that asks the user to connect a Gmail account or skip that step. It
 * sends view clicks to an AddRouteBotViewModel and turns that model's flows and LiveData back into
 * navigation, popups and activity launches. Connecting takes two launches: a click emits an
 * account-chooser intent, the collector launches it, and a successful choice launches the
 * permission intent, whose result ends in an onboarding action. Skipping through the text link,
 * the back press or the toolbar menu always calls skipTrackingPressed, and each value collected
 * from skipTracking is shown as a confirmation popup. All collectors, observers, the back callback
 * and the menu provider are bound to the view lifecycle, so they are registered again each time
 * the view is recreated.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentOnboardingRouteBotBinding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.onboarding.emailEducation.DefaultEmailEducationMonitoring
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingRouteBotFragment : Hilt_OnboardingRouteBotFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws because of the !! in the getter.
     */
    private var _binding: FragmentOnboardingRouteBotBinding? = null
    private val binding get() = _binding!!

    override val screenViewedEvent: ScreenViewed = ScreenViewed.CONNECT_YOUR_EMAIL
    override val showToolbar: Boolean get() = true
    override val showNavIcon: Boolean get() = false

    // Handles the result of the Gmail permission request
    private val gmailPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            routeBotViewModel.gmailConnectionUseCase(
                owner = this,
                result = result,
                successSource = "Onboarding",
                onSuccess = { email ->
                    routeBotViewModel._onboardingAction.tryEmit(
                        OnboardingAction.GoogleEducationComplete(
                            true,
                            email.orEmpty()
                        )
                    )
                },
                onConnectionError = { error ->
                    error.show(true)
                }
            )
        }

    // Gmail Account Chooser Launcher
    private val chooseGmailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            routeBotViewModel.gmailConnectionUseCase.handleChooseGmailResult(
                owner = this,
                result = result,
                onChooseSuccess = {
                    gmailPermissionsLauncher.launch(it)
                },
                onError = { _, _ ->
                }
            )
        }

    /**
     * Resolved lazily, so the launcher callbacks declared above can use it even though they appear
     * first; they only run once a result arrives.
     */
    private val routeBotViewModel: AddRouteBotViewModel by viewModels()
    private val args: OnboardingRouteBotFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingRouteBotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy; binding throws from
        // here until the next onCreateView.
        _binding = null
    }

    /**
     * Logs the screen view on every resume, not only the first, so it logs again after returning
     * from the Google account or permission screens. The cast expects monitoring to be a
     * DefaultEmailEducationMonitoring; any other type makes it throw ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (routeBotViewModel.monitoring as DefaultEmailEducationMonitoring).eventManager.track(
            TrackEvent.GrowthOnboardingEmailEducationScreenViewed(EventProvider.GOOGLE, null)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The skip link stays visible unless the navigation argument asks to hide it.
        binding.dontUseGmailTv.visible(!args.hideDontUseGmailText)

        // Listen to the action events flow
        viewLifecycleOwner.addRepeatingJob {
            // Each intent is the account chooser emitted by the continue button. Its result goes
            // to chooseGmailLauncher, which on success launches the permission request. That
            // callback then emits GoogleEducationComplete(true, email), with a null email passed
            // as an empty string.
            routeBotViewModel.startGmailConnection.collect {
                chooseGmailLauncher.launch(it)
            }
        }

        routeBotViewModel.navigateToPrivacy.observe(viewLifecycleOwner) {
            // Navigates only while the wrapped event still yields unhandled content, so a value
            // redelivered to a new observer does not open the privacy page twice.
            it.getContentIfNotHandled()?.let {
                val privacyTitle = getString(R.string.privacy)
                val action = WebFragmentDirections.toWebNavGraph(
                    "https://app.example/privacy",
                    privacyTitle
                )
                view.findNavController().navigateSafe(action)
            }
        }

        viewLifecycleOwner.addRepeatingJob {
            routeBotViewModel.skipTracking.collect {
                // The positive button keeps the user on this screen and only logs CONNECT_NOW,
                // CONTINUE_WITH_GOOGLE and a skip-cancelled event. The negative button confirms
                // the skip and emits GoogleEducationComplete with its default arguments, unlike
                // the success path, which passes true and the email.
                cdsConfirmationPopup(
                    title = it.title.toText(requireContext()),
                    message = it.message.toText(requireContext()),
                    positiveButton = CdsPopupButton(
                        text = it.positiveButton.toText(requireContext()),
                        callback = {
                            // analytics event
                            routeBotViewModel.tappedEvent(TappedAction.CONNECT_NOW)
                            routeBotViewModel.tappedEvent(TappedAction.CONTINUE_WITH_GOOGLE)
                            (routeBotViewModel.monitoring as DefaultEmailEducationMonitoring).eventManager.track(
                                TrackEvent.GrowthOnboardingEmailEducationSkipPopupSkipCancelled(EventProvider.GOOGLE)
                            )
                        }
                    ),
                    negativeButton = CdsPopupButton(
                        text = it.negativeButton.toText(requireContext()),
                        callback = {
                            // analytics event
                            routeBotViewModel.tappedEvent(TappedAction.CONNECT_GOOGLE_NO_THANKS)
                            routeBotViewModel.confirmSkipTrackingPressed()
                            routeBotViewModel._onboardingAction.tryEmit(
                                OnboardingAction.GoogleEducationComplete()
                            )
                        }
                    )
                )
            }
        }
        // Sets the event straight on the view model's LiveData, and the observer above turns it
        // into navigation.
        binding.privacyInfoBtn.setOnClickListener {
            routeBotViewModel.eventManager.track(
                TrackEvent.Tapped(TappedAction.PRIVACY_FAQ, null)
            )
            routeBotViewModel._navigateToPrivacy.setValue(Event(Unit))
        }

        // Logs three analytics events, then builds a fresh account-chooser intent at click time
        // and emits it for the collector started above.
        binding.continueWithGoogle.setOnClickListener {
            (routeBotViewModel.monitoring as DefaultEmailEducationMonitoring).eventManager.track(
                TrackEvent.GrowthOnboardingEmailEducationContinueWithProviderButtonTapped(EventProvider.GOOGLE, null)
            )
            routeBotViewModel.eventManager.track(TrackEvent.Tapped(TappedAction.CONTINUE_WITH_GOOGLE, null))
            routeBotViewModel.eventManager.track(TrackEvent.LinkEmailStarted)
            routeBotViewModel._startGmailConnection.tryEmit(routeBotViewModel.gmailConnectionUseCase.getGoogleChooseAccountIntent())
        }

        binding.dontUseGmailTv.setOnClickListener {
            routeBotViewModel.tappedEvent(TappedAction.DONT_USE_GMAIL)
            routeBotViewModel.skipTrackingPressed()
        }
        // While the view exists this callback intercepts back presses, so back asks to skip
        // instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            routeBotViewModel.skipTrackingPressed()
        }

        // Listen for onboarding action
        viewLifecycleOwner.addRepeatingJob {
            // Both GoogleEducationComplete values this fragment emits, connected and skipped,
            // arrive here and are handed to setOnboardingAction.
            routeBotViewModel.onboardingAction.collect {
                setOnboardingAction(it)
            }
        }

        // Adds a skip item to the activity menu. Passing viewLifecycleOwner removes the provider
        // when the view is destroyed, so a recreated view does not add a second item.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater
                ) {
                    menuInflater.inflate(R.menu.menu_skip, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.skipButton -> {
                            routeBotViewModel.tappedEvent(TappedAction.SKIPPED)
                            routeBotViewModel.skipTrackingPressed()
                            true
                        }

                        else -> {
                            // Returning false leaves items other than skip to other menu handlers.
                            false
                        }
                    }
                }
            },
            viewLifecycleOwner
        )
    }
}
