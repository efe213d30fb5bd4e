/*
 * Shows an onboarding explainer that highlights the forwarding address and the user's email, then
 * offers two ways forward. "Continue with Google" asks the route-bot view model to run account
 * picking and Google sign-in. Those activities return through onActivityResult under request codes
 * 0 and 1, and a successful auth-code exchange navigates to the delighter screen. "Continue" posts
 * an event to the shared onboarding view model; this fragment observes it, calls checkForUsername,
 * and then routes to the map, order history or username selection. orderId is read in onCreateView
 * and passed into each navigation action that takes it.
 */
package com.soltezo.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.gms.auth.api.Auth
import com.instabug.survey.announcements.cache.RouteUiUtils
import com.newrelic.agent.android.NewRelic
import com.soltezo.app.api.NetworkResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.TappedAction
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.ui.dialog.enableRouteBot.AddRouteBotViewModel
import com.soltezo.app.ui.onboarding.OnboardingSharedViewModel

class EmailForwardingFragment(viewModelFactory: RouteViewModelFactory, eventManager: EventManager) : BaseRouteFragment(eventManager) {
    override val className: String = "Alternative Tracking"

    /**
     * Request codes must match those passed to startActivityForResult in onViewCreated: 0 for the
     * account chooser, 1 for the sign-in permission intent. Results other than RESULT_OK are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // account picker result
                0 -> {
                    // The chosen account name is read from the "authAccount" extra and handed to
                    // the view model, which drives the next step of the flow.
                    val emailSelected = data!!.getStringExtra("authAccount")
                    routeBotViewModel.handleRoutBotAccountChosen(emailSelected)
                }
                // Google sign-in permission result
                1 -> {
                    val signInResultFromIntent = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                    val account = signInResultFromIntent.signInAccount
                    val code = account?.serverAuthCode
                    // The server auth code is observed only while the fragment has a view, because
                    // viewLifecycleOwner is only valid then.
                    view?.let {
                        routeBotViewModel.onAuthCodeReceived(code!!).observe(viewLifecycleOwner) {
                            val action = EmailForwardingFragmentDirections.Companion.actionEmailForwardingFragmentToRouteBotDelighterFragment(orderId)
                            // Any emitted result that is not Success shows the failure toast, so
                            // the screen stays put and the user can retry.
                            if (it !is NetworkResult.Success) {
                                RouteUiUtils.toast(getString(R.string.email_linking_failed), context)
                            } else {
                                findNavController().navigate(action)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This view model is scoped to this fragment, while sharedViewModel is scoped to the
     * signupNavigation graph and so shares state with the other onboarding screens.
     */
    private val routeBotViewModel: AddRouteBotViewModel by viewModels { viewModelFactory }

    private val args: EmailForwardingFragmentArgs by navArgs()

    private val sharedViewModel: OnboardingSharedViewModel by navGraphViewModels(R.id.signupNavigation) {
        viewModelFactory
    }

    /**
     * Holds an empty string when no "orderId" argument was passed.
     */
    private var orderId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is set before onViewCreated, so the click and navigation observers registered there
        // see the value.
        orderId = arguments?.getString("orderId")?:""
        return inflater.inflate(R.layout.fragment_email_forwarding, container, false)
    }

    override fun onDestroyView() { super.onDestroyView() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NewRelic.setInteractionName(EmailForwardingFragment::class.simpleName)

        val forwarding = getString(R.string.forwarding_email)
        val email = args.email
        val toBold = context?.resources?.getString(R.string.forwarding_explainer_format, forwarding, email)!!
        val str = SpannableString(toBold)

        // indexOf finds the first occurrence of each substring in the formatted text. For example,
        // if forwarding starts at index 11 and has 3 characters, the blue span covers indices 11
        // to 14, with the end excluded.
        val startForwarding = toBold.indexOf(forwarding)
        str.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_route)),
            startForwarding,
            startForwarding + forwarding.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val startEmail = toBold.indexOf(email)
        str.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_route)),
            startEmail,
            startEmail + email.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextView>(R.id.forwardingSubExplainer)!!.text = str

        // Checking hasBeenHandled and then reading contentIfNotHandled consumes the event. A value
        // re-delivered when the view is recreated therefore doesn't launch the chooser again.
        routeBotViewModel.chooseAccount.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled)
                startActivityForResult(event.contentIfNotHandled, 0)
        }

        routeBotViewModel.requestPermission.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled)
                startActivityForResult(event.contentIfNotHandled, 1)
        }

        // Each destination is acted on only once. MAP and ORDER_HISTORY receive empty strings for
        // their extra arguments, and any other destination leads to username selection.
        sharedViewModel.navAfterUsernameCheck.observe(viewLifecycleOwner){ event ->
            event.contentIfNotHandled?.let{ action ->
                val directions = if (action == OnboardingSharedViewModel.Companion.Destination.MAP) {
                    EmailForwardingFragmentDirections.Companion.actionEmailForwardingFragmentToMap("", "")
                } else if (action == OnboardingSharedViewModel.Companion.Destination.ORDER_HISTORY) {
                    EmailForwardingFragmentDirections.Companion.actionEmailForwardingFragmentToOrderHistory (orderId, "", "")
                } else {
                    EmailForwardingFragmentDirections.Companion.actionEmailForwardingFragmentToChooseUsernameFragment(orderId)
                }

                findNavController().navigate(directions)
            }
        }

        // Continue goes through this shared LiveData rather than a direct call, and the Event
        // wrapper limits it to one username check per posted event.
        sharedViewModel.emailForwardContinue.observe(viewLifecycleOwner){ event ->
            event.contentIfNotHandled?.let { sharedViewModel.checkForUsername(orderId) }
        }

        requireView().findViewById<TextView>(R.id.continueWithGoogle).setOnClickListener {
            sharedViewModel.tappedEvent(TappedAction.CONTINUE_WITH_GOOGLE.value)
            routeBotViewModel.handleEnableRouteBot()
        }

        requireView().findViewById<Button>(R.id.continueButton).setOnClickListener {
            sharedViewModel.tappedEvent(TappedAction.CONTINUE.value)
            // postValue hands the value to the main thread later, so the observer above runs after
            // this click handler returns.
            sharedViewModel._emailForwardContinue.postValue(Event(true))
        }
    }

    companion object
}
