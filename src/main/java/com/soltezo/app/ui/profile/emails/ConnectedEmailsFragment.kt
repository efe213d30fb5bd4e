/*
 * Shows the user's verified linked email addresses in a list and handles the add, reconnect and
 * unlink actions. While the fragment is resumed, a coroutine on the view model's scope runs
 * handleOnResume on the IO dispatcher, and onPause cancels it. The connectedEmails LiveData fills
 * the adapter. The add button posts an Event that the fragment observes and turns into navigation.
 * When the fragment is opened from a deep link, it opens the add dialog once, on its first
 * creation.
 */
package com.soltezo.app.ui.profile.emails

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.newrelic.agent.android.NewRelic
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.di.factory.RouteViewModelFactory
import com.soltezo.app.api.model.Email
import com.soltezo.app.model.EmailConnectionStatus
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracking.TappedAction
import com.soltezo.app.tracking.TrackEvent
import com.soltezo.app.ui.base.BaseRouteFragment
import com.soltezo.app.util.navigateSafe
import com.soltezo.app.extensions.toast
import kotlinx.coroutines.launch

/**
 * The collaborators arrive through the constructor, so a fragment factory that supplies them must
 * create this fragment instead of a no-argument constructor.
 */
class ConnectedEmailsFragment(
    private val viewModelFactory: RouteViewModelFactory,
    eventManager: EventManager
) : BaseRouteFragment(eventManager) {
    /**
     * The view model is scoped to this fragment and built by the injected factory, so it and its
     * userFlowJob outlive view recreation.
     */
    val connectedEmailsViewModel: ConnectedEmailsViewModel by viewModels {
        viewModelFactory
    }
    private val args: ConnectedEmailsFragmentArgs by navArgs()
    /**
     * This flag is an instance field and is not saved in the bundle, so it only guards against a
     * new view in the same fragment instance.
     */
    private var deepLinkHandled = false

    override val className: String = "LinkedEmails"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_connected_emails, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops the resume work while the screen is in the background, and
        // onResume assigns a fresh job.
        connectedEmailsViewModel.userFlowJob.cancel()
    }

    override fun onResume() {
        super.onResume()

        // The job runs on the view model's scope, but onPause cancels it, so handleOnResume runs
        // once per resume.
        connectedEmailsViewModel.userFlowJob =
            connectedEmailsViewModel.viewModelScope.launch(connectedEmailsViewModel.dispatchers.IO) {
                connectedEmailsViewModel.handleOnResume()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NewRelic.setInteractionName(this::class.java.simpleName)

        // Shared action for removing email.
        val unlinkAction: (Email) -> Unit = { email ->
            AlertDialog.Builder(context).apply {
                setTitle(R.string.unlink_email_dialog_title)
                setMessage(R.string.unlink_email_dialog_message)
                // Unlinking only starts after the user confirms, and the result is observed with
                // the view's lifecycle.
                setPositiveButton(R.string.unlink) { _, _ ->
                    connectedEmailsViewModel.unlinkEmail(email).observe(viewLifecycleOwner) {
                        // A false result shows a toast, and a true result shows nothing here.
                        if (!it) getString(R.string.unlink_failed).toast(context)
                    }
                }
                setNegativeButton(R.string.cancel, null)
                show()
            }
        }
        // Setting up the adapter.
        val connectedEmailsAdapter =
            ConnectedEmailsAdapter(enableEmailParsingCallback = { emailConnectionStatus ->
                if (emailConnectionStatus == EmailConnectionStatus.PARSER_DISCONNECTED) {
                    connectedEmailsViewModel.eventManager.track(
                        TrackEvent.Tapped(
                            TappedAction.RECONNECT_EMAIL.value
                        )
                    )
                }
                findNavController().navigateSafe(R.id.action_connectedEmailsFragment_to_addRouteBotDialog)
            }, unlinkEmailCallback = unlinkAction)

        // Setting up the recycler view.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.connectedEmailsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = connectedEmailsAdapter

        // Setting up the view model observers.
        connectedEmailsViewModel.connectedEmails.observe(viewLifecycleOwner) {
            // A null emission is ignored, so the list keeps what it showed before.
            it?.let {
                // Unverified addresses are dropped, so three emails with one unverified show as
                // two rows.
                val connectedEmails = it.filter { it.isVerified }
                val connectedEmailsRecyclerView =
                    requireView().findViewById<RecyclerView>(R.id.connectedEmailsRecyclerView)
                connectedEmailsRecyclerView.layoutManager =
                    LinearLayoutManager(
                        connectedEmailsRecyclerView.context
                    )
                connectedEmailsAdapter.emails = connectedEmails
                // The whole list is replaced, so every row is rebound.
                connectedEmailsAdapter.notifyDataSetChanged()
            }
        }

        // Navigate to 'Add Email' flow if triggered from VM.
        connectedEmailsViewModel.naviateToAddEmail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Navigation only happens when getContentIfNotHandled yields content rather than
                // null.
                findNavController().navigateSafe(R.id.action_connectedEmailsFragment_to_addRouteBotDialog)
            }
        }

        // Navigate to 'Add Email' flow if triggered from button.
        val addEmailUi = requireView().findViewById<MaterialButton>(R.id.addEmailButton)
        addEmailUi.setOnClickListener {
            // The button does not navigate directly. It posts an Event that the observer above
            // handles, and postValue delivers it later on the main thread.
            connectedEmailsViewModel._navigateToAddEmail.postValue(Event(Unit))
        }


        // This runs once, on the first view creation while the argument is true.
        if (args.isFromDeepLink && !deepLinkHandled && savedInstanceState == null) {
            deepLinkHandled = true
            findNavController().navigateSafe(R.id.action_connectedEmailsFragment_to_addRouteBotDialog)
        }
    }
}
