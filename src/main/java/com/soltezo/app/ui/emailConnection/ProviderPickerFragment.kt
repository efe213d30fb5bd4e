/*
 * Email provider picker screen. It copies its navigation arguments into the view model, calls
 * setup, and then reacts to the view model's events. Navigation events go to the nav controller. A
 * skip request opens a confirmation popup, and declining it posts a pop-exit event. That event
 * leaves the whole email connection graph, first storing an email_connected result when the flow
 * came from onboarding. The email text view is marked sensitive for the bug report tool while the
 * view exists.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionLocations
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.FragmentProviderPickerBinding
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.util.setResult

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProviderPickerFragment : Hilt_ProviderPickerFragment() {

    var _binding: FragmentProviderPickerBinding? = null
    private val binding get() = _binding!!

    val providerPickerViewModel: ProviderPickerViewModel by viewModels()

    val args: ProviderPickerFragmentArgs by navArgs()

    @Inject
    lateinit var bugReportTool: BugReportTool

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If a binding from an earlier view is still held, its email view is unregistered before
        // the binding is replaced.
        _binding?.let { bugReportTool.removeSensitiveViews(it.providerPickerDescriptionEmail) }
        _binding = FragmentProviderPickerBinding.inflate(inflater, container, false)
        binding.setViewModel(providerPickerViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs before _binding is cleared, because the binding getter throws once _binding is
        // null.
        bugReportTool.removeSensitiveViews(binding.providerPickerDescriptionEmail)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Publishes the requested onboarding option's enum name under open_variable_onboarding
        // before any navigation can happen on this screen.
        findNavController().setResult("open_variable_onboarding", args.openVariableOnboarding.name, null)

        val connectionSource = args.connectionSource
        val email = args.email
        val successSource = args.successSource
        val openVariableOnboarding = args.openVariableOnboarding

        providerPickerViewModel.connectionSource = connectionSource
        providerPickerViewModel.emailAddress = email
        providerPickerViewModel.successSource = successSource
        providerPickerViewModel.openVariableOnboardingOption = openVariableOnboarding
        // Setup runs only after all four fields are assigned, so it reads this screen's arguments.
        providerPickerViewModel.setup()

        binding.providerPickerDescriptionEmail.setText(args.email)

        // Records a back event at the provider selection location, then pops just this screen.
        binding.providerPickerBackButton.setOnClickListener {
            providerPickerViewModel.monitor.backEvent(ConnectionLocations.EMAIL_PROVIDER_SELECTION)
            findNavController().popBackStack()
        }

        // On a skip request, the positive button only records the cancellation and keeps the user
        // on this screen.
        providerPickerViewModel.showSkipDialog.observeContentIfNotHandled(viewLifecycleOwner) {
            cdsConfirmationPopup(
                title = getString(R.string.real_talk),
                message = getString(R.string.real_talk_updated_explainer),
                positiveButton =
                    CdsPopupButton(
                        text = getString(R.string.connect_now),
                        callback = providerPickerViewModel.monitor::skipCancelled
                    ),
                negativeButton =
                    CdsPopupButton(
                        text = getString(R.string.no_thanks),
                        callback = {
                            providerPickerViewModel.monitor.skipConfirmed()
                            providerPickerViewModel._popExitNavigation.postValue(Event(Unit))
                        }
                    )
            )
        }

        providerPickerViewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) {
            findNavController().navigateSafe(it)
        }

        providerPickerViewModel.popExitNavigation.observeContentIfNotHandled(viewLifecycleOwner) {
            // Only the onboarding entry point stores the email_connected result, targeted at the
            // email connection graph.
            if (args.connectionSource == ConnectionSource.ONBOARDING) {
                findNavController().setResult("email_connected", "", R.id.emailConnectionNavGraph)
            }

            // The inclusive pop removes the email connection graph itself along with every screen
            // inside it.
            findNavController().popBackStack(R.id.emailConnectionNavGraph, true)
        }

        // The email view is registered as sensitive only after its text has been set from the
        // arguments.
        bugReportTool.addSensitiveViews(binding.providerPickerDescriptionEmail)
    }

    /**
     * Null means this fragment supplies no screen-viewed analytics event.
     */
    override val screenViewedEvent: ScreenViewed? get() {
        return null
    }
}
