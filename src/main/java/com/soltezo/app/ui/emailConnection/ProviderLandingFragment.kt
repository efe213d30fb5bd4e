/*
 * Runs the landing screen that asks the user to confirm the email provider they are connecting and
 * then starts that provider's connection flow. In onViewCreated it reads the navigation arguments
 * and maps Microsoft-backed providers to MICROSOFT for display. It copies the arguments into the
 * view model's fields and posts the logo, colour and visibility LiveData before any tap can
 * happen. The connect button picks a flow from the raw provider argument and emits view-model
 * events, which the observers registered below turn into activity launches, token acquisition,
 * navigation or popups. Several of those events come back here through the view model's handlers.
 */
package com.soltezo.app.ui.emailConnection

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.core.model.Event
import com.soltezo.app.databinding.FragmentProviderLandingBinding
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.util.setResult
import dagger.hilt.android.AndroidEntryPoint

/*
Landing screen that confirms with the user which email provider they want to connect
and starts the matching connection flow (Google account chooser, Microsoft OAuth or a non-OAuth flow).
 */
@AndroidEntryPoint
class ProviderLandingFragment : Hilt_ProviderLandingFragment() {

  val viewModel: ProviderLandingViewModel by viewModels()

  /**
   * These overrides re-read a bound reference to the view model's handler on every access, so each
   * callback always targets the current view model instance.
   */
  override val gmailPromptOnSuccess: (GoogleSignInResult) -> Unit
    get() = viewModel::handleGoogleSignInResult

  override val gmailPromptOnFailure: (Boolean, String) -> Unit
    get() = viewModel::handleResultNotOkay

  override val chooseGmailOnSuccess: (String) -> Unit
    get() = viewModel::handleRoutBotAccountChosen

  override val chooseGmailOnFailure: (Boolean, String) -> Unit
    get() = viewModel::handleResultNotOkay

  private var _binding: FragmentProviderLandingBinding? = null
  /**
   * Non-null only between onCreateView and onDestroyView; reading it outside that window throws a
   * NullPointerException.
   */
  private val binding get() = _binding!!

  override val screenViewedEvent: ScreenViewed?
    get() = null

  val args: ProviderLandingFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentProviderLandingBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Hides the loading indicator when the view goes away so it is not left showing, and only then
    // drops the binding so the destroyed views are not retained.
    viewModel.loadingIndicator.hide()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner

    // Publishes the onboarding option's enum name under the "open_variable_onboarding" key before
    // any flow starts.
    findNavController().setResult(
      "open_variable_onboarding",
      args.openVariableOnboarding.name,
      null
    )

    // All Microsoft-backed providers are displayed as Microsoft
    val provider = args.providerConnectionInfo.provider.run {
      // Only the displayed value is normalized; the click handler and the button-text checks still
      // look at the raw provider from the arguments.
      if (isMicrosoft) EmailProvider.MICROSOFT else this
    }

    val connectionSource = args.connectionSource
    val emailAddress = args.providerConnectionInfo.emailAddress
    val successSource = args.successSource
    val openVariableOnboardingOption = args.openVariableOnboarding

    // The MSAL check reports back through a callback, so microsoftOAuthAvailable keeps its prior
    // value until then; the click handler reads the flag at tap time.
    viewModel.emailConnectionHelper.checkMicrosoftMSALStatus { viewModel.microsoftOAuthAvailable = it }
    viewModel.successSource = successSource
    viewModel.emailConnectionHelper.updateIsFirstEmailConnection()

    // Must be set before the tracking event and the LiveData posts below, because they all read
    // providerDisplayed.
    viewModel.providerDisplayed = provider
    val event =
      TrackEvent.EmailProviderLandingViewed(viewModel.providerDisplayed.eventName, connectionSource.value)
    viewModel.eventManager.track(event)
    viewModel.connectionSource = connectionSource
    viewModel.emailAddress = emailAddress
    // postValue delivers later on the main thread, and the providerColor observer registered
    // further down still receives the latest value.
    viewModel._providerLogo.postValue(
      viewModel.providerDisplayed.drawableRes
    )
    // IMAP has no logo, so the logo view is collapsed for it.
    viewModel._showProviderLogo.postValue(
      if (viewModel.providerDisplayed == EmailProvider.IMAP) View.GONE else View.VISIBLE
    )
    viewModel._providerColor.postValue(
      viewModel.providerDisplayed.colorRes
    )
    viewModel._showChooseDifferentProviderOption.postValue(
      if (viewModel.devOptions.showProviderPicker) View.VISIBLE else View.GONE
    )

    viewModel.openVariableOnboardingOption = openVariableOnboardingOption

    binding.continueWithProvider.apply {
      // Branches are checked in order, so IMAP wins first. The OUTLOOK branch is reached only when
      // OUTLOOK was not already displayed as MICROSOFT.
      text = when {
        args.providerConnectionInfo.provider == EmailProvider.IMAP -> {
          getString(R.string.connect_email)
        }

        viewModel.providerDisplayed == EmailProvider.MICROSOFT -> {
          getString(
            R.string.connect_provider_email,
            getString(viewModel.providerDisplayed.displayName)
          )
        }

        args.providerConnectionInfo.provider == EmailProvider.OUTLOOK -> {
          // Hotmail addresses get their own button text.
          val emailAddress = args.providerConnectionInfo.emailAddress

          if (emailAddress.endsWith("@hotmail.com")) {
            getString(R.string.continue_with_outlook_for_hotmail)
          } else {
            getString(
              R.string.connect_provider_email,
              getString(args.providerConnectionInfo.provider.displayName)
            )
          }
        }

        else -> {
          getString(
            R.string.connect_provider_email,
            getString(args.providerConnectionInfo.provider.displayName)
          )
        }
      }

      setOnClickListener {
        val providerConnectionInfo = args.providerConnectionInfo
        val event =
          TrackEvent.EmailProviderLandingConnectTapped(viewModel.providerDisplayed.eventName)
        viewModel.eventManager.track(event)

        // Dispatches on the raw provider. GMAIL sets the event synchronously with value, while the
        // Microsoft family posts an app and scopes pair, or falls back to the non-OAuth flow when
        // MSAL is not available.
        when (providerConnectionInfo.provider) {
          EmailProvider.GMAIL -> viewModel._chooseAccount.value =
            Event(viewModel.emailConnectionHelper.getGoogleChooseAccountIntent())
          EmailProvider.MICROSOFT,
          EmailProvider.OUTLOOK,
          EmailProvider.EXCHANGE,
          EmailProvider.HOTMAIL ->
            if (viewModel.microsoftOAuthAvailable) {
              viewModel._startMicrosoftOauth.postValue(
                Event(
                  Pair(
                    viewModel.emailConnectionHelper.getMsalApplication(),
                    viewModel.msalManager.msalScopes
                  )
                )
              )
            } else {
              viewModel.handleNotOAuth(providerConnectionInfo)
            }

          else ->
            viewModel.handleNotOAuth(providerConnectionInfo)
        }
      }
    }

    // Requires the logo's background to be a GradientDrawable; the same colour outlines the logo
    // and tints the connect button.
    viewModel.providerColor.observe(viewLifecycleOwner) {
      val context = requireContext()
      val providerColor = context.getColor(it)

      (binding.providerButtonLogo.background as GradientDrawable).setStroke(
        resources.getDimensionPixelSize(R.dimen.spacing_xmicro),
        providerColor
      )

      binding.continueWithProvider.backgroundTintList = ColorStateList.valueOf(providerColor)
    }

    // Destructures the pair built in the click handler and passes the argument email address so
    // token acquisition is tied to that account.
    viewModel.startMicrosoftOauth.observeContentIfNotHandled(viewLifecycleOwner) { (app, scopes) ->
      acquireMicrosoftToken(
        app = app,
        scopes = scopes,
        onSuccess = viewModel::microsoftAuthSuccess,
        onError = viewModel::microsoftAuthOnError,
        providerEmailAddress = args.providerConnectionInfo.emailAddress
      )
    }

    viewModel.chooseAccount.observeContentIfNotHandled(viewLifecycleOwner) {
      // The chooser intent comes from the GMAIL branch of the click handler, and its result goes
      // back through chooseGmailOnSuccess or chooseGmailOnFailure.
      emailConnectionManager.chooseGmailRegisterForActivityResult.launch(it)
    }

    viewModel.requestPermission.observeContentIfNotHandled(viewLifecycleOwner) {
      getGmailPromptRegisterForActivityResult().launch(it)
    }

    viewModel.offlineDialog.observeContentIfNotHandled(viewLifecycleOwner) {
      noConnectionDialog(eventManager) {}
    }

    viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) { directions ->
      findNavController().navigateSafe(directions)
    }

    // A blank address exits without setting the "email_connected" result, which is what the skip
    // dialog posts. Either way, the inclusive pop removes the whole emailConnectionNavGraph.
    viewModel.popExitNavigation.observeContentIfNotHandled(viewLifecycleOwner) { emailAddress ->
      if (emailAddress.isNotBlank()) {
        findNavController().setResult(
          "email_connected",
          emailAddress,
          null
        )
      }
      findNavController().popBackStack(R.id.emailConnectionNavGraph, true)
    }

    viewModel.showSkipDialog.observeContentIfNotHandled(viewLifecycleOwner) {
      // The positive button only reports the cancelled skip and leaves the user on this screen.
      // The negative button reports the skip and then exits through popExitNavigation with an
      // empty address.
      cdsConfirmationPopup(
        title = getString(R.string.real_talk),
        message = getString(R.string.real_talk_updated_explainer),
        positiveButton = CdsPopupButton(getString(R.string.connect_now)) {
          viewModel.monitor.skipCancelled()
        },
        negativeButton = CdsPopupButton(getString(R.string.no_thanks)) {
          viewModel.monitor.skipConfirmed()
          viewModel._popExitNavigation.postValue(Event(""))
        }
      )
    }
  }
}
