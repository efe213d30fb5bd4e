package com.soltezo.app.ui.variableOnboarding

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.api.SessionManager
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.database.model.enums.ActionCardType
import com.soltezo.app.databinding.FragmentVariableOnboardingV3Binding
import com.soltezo.app.extensions.addRepeatingJob
import com.soltezo.app.extensions.visibleOrGone
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.feature.email.connection.MicrosoftConnectionUseCase
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.orderInfo.VariableOnboardingErrorCallback
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

/**
 * Variable onboarding (route://variableOnboarding): the four setup cards (smart tracking, Amazon
 * sync, location, order updates) with a tooltip on the next open step. Arguments: cardType,
 * openAmazonPopup, openSmartTrackingPopup.
 */
@AndroidEntryPoint
class VariableOnboardingV3Fragment : Hilt_VariableOnboardingV3Fragment() {

    val voViewModel: VariableOnboardingV3ViewModel by viewModels()

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var gmailConnectionUseCase: GmailConnectionUseCase

    @Inject
    lateinit var microsoftConnectionUseCase: MicrosoftConnectionUseCase

    private var _binding: FragmentVariableOnboardingV3Binding? = null

    // The view model tracks its own screen view on resume, with the tooltip shown.
    override val screenViewedEvent: ScreenViewed? = null

    private val successSource = CustomOpenedFromValues.VARIABLE_ONBOARDING.value

    private val gmailPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        gmailConnectionUseCase.invoke(
            this, result, successSource,
            onSuccess = { voViewModel.updateLayout() },
            onError = { _, _ -> voViewModel.handleResultNotOkay() },
            onConnectionError = VariableOnboardingErrorCallback(this),
        )
    }

    private val chooseGmailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        gmailConnectionUseCase.handleChooseGmailResult(
            this, result,
            { gmailPermissionsLauncher.launch(it) },
            { _, _ -> voViewModel.handleResultNotOkay() },
        )
    }

    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) voViewModel.updateLayout() else voViewModel.onLocationPermissionDenied()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_variable_onboarding_v3, container, false)
        _binding!!.setViewModel(voViewModel)
        _binding!!.lifecycleOwner = viewLifecycleOwner
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding!!
        lifecycle.addObserver(voViewModel)
        val args = arguments ?: Bundle()
        voViewModel.actionCardType = args.getString("cardType")?.let { type -> ActionCardType.values().firstOrNull { it.name == type } }
        voViewModel.setup(args.getBoolean("openAmazonPopup"), args.getBoolean("openSmartTrackingPopup"))

        binding.closeVariableOnboardingButton.setOnClickListener { dismiss() }

        viewLifecycleOwner.addRepeatingJob {
            combine(
                voViewModel.smartTrackStatus, voViewModel.amazonStatus,
                voViewModel.locationStatus, voViewModel.orderUpdatesStatus,
            ) { smartTracking, amazon, location, orderUpdates -> listOf(smartTracking, amazon, location, orderUpdates) }
                .collect { (smartTracking, amazon, location, orderUpdates) ->
                    binding.onboardingMenu.setup(
                        smartTracking, amazon, location, orderUpdates,
                        smartTrackingOff = { sessionManager.currentUser?.primaryEmail?.let { voViewModel.connectEmail(it.address) } },
                        amazonSyncOff = { voViewModel.navigateToAmazonVariableOnboarding() },
                        myLocationOff = { locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) },
                        orderUpdatesOff = {
                            startActivity(
                                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                            )
                        },
                    )
                }
        }
        viewLifecycleOwner.addRepeatingJob {
            voViewModel.tooltip.collect { tooltip ->
                binding.tooltip.visibleOrGone(tooltip != null)
                if (tooltip != null) {
                    binding.tooltip.binding.tooltipDescriptionTv.text =
                        binding.onboardingMenu.getHighlightViewAndText(tooltip.actionCardType).second?.text
                    binding.tooltip.setOnClickListener { tooltip.action() }
                }
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            voViewModel.navigation.collect { event ->
                (event?.getContentIfNotHandled() as? NavDirections)?.let { findNavController().navigateSafe(it) }
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            voViewModel.internalDeeplinkNavigation.collect { event ->
                (event?.getContentIfNotHandled() as? Uri)?.let { findNavController().navigate(it) }
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            voViewModel.startGmailConnection.collect { chooseGmailLauncher.launch(it) }
        }
        viewLifecycleOwner.addRepeatingJob {
            voViewModel.startMicrosoftConnection.collect { email ->
                microsoftConnectionUseCase(
                    requireActivity(), successSource, email,
                    onLinkSuccess = { voViewModel.updateLayout() },
                    onError = { voViewModel.handleResultNotOkay() },
                    onCancel = { voViewModel.handleResultNotOkay() },
                )
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            voViewModel.showConnectEmailPopup.collect { event ->
                event?.getContentIfNotHandled() ?: return@collect
                cdsConfirmationPopup(
                    title = getString(R.string.email_required),
                    message = getString(R.string.email_connection_required_description),
                    positiveButton = CdsPopupButton(getString(R.string.connect_primary_email_button)) {
                        voViewModel.handleConnectEmailClicked(false)
                    },
                    negativeButton = CdsPopupButton(getString(R.string.cancel)),
                )
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            voViewModel.showReconnectEmailPopup.collect { event ->
                event?.getContentIfNotHandled() ?: return@collect
                cdsConfirmationPopup(
                    title = getString(R.string.email_reconnect_description),
                    message = null,
                    positiveButton = CdsPopupButton(getString(R.string.reconnect_email)) {
                        voViewModel.handleConnectEmailClicked(true)
                    },
                    negativeButton = CdsPopupButton(getString(R.string.cancel)),
                )
            }
        }
        viewLifecycleOwner.addRepeatingJob {
            voViewModel.showAmazonPopup.collect { event ->
                event?.getContentIfNotHandled() ?: return@collect
                cdsConfirmationPopup(
                    title = getString(R.string.lets_connect_your_amazon_orders),
                    message = null,
                    positiveButton = CdsPopupButton(getString(R.string.connect_amazon)) {
                        voViewModel.navigateToAmazonVariableOnboarding()
                    },
                    negativeButton = CdsPopupButton(getString(R.string.cancel)),
                )
            }
        }
    }
}
