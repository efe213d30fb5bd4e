/*
 * Shows one support ticket's chat thread and lets the user send messages in it. On view creation
 * it reads the ticket id from the arguments and builds TicketChatViewModel through a factory fed
 * with services from ServiceRegistry. It then binds the view model's LiveData streams to updates
 * of the message list, toolbar title, send button, toolbar badge and branding colour. Input flows
 * the other way: each text change is pushed to the view model with setMessage, and the send button
 * calls sendMessage and then clears the field. onResume and onPause call the view model, and the
 * scroll observer registered on the adapter is removed in onDestroyView.
 */
package com.syvinor.shake.internal

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.Branding
import com.syvinor.shake.internal.domain.models.Ticket
import com.syvinor.shake.internal.utils.ColorUtils2
import com.syvinor.shake.internal.utils.SimpleTextWatcher
import com.syvinor.shake.internal.utils.setOnSafeClickListener
import com.syvinor.shake.ui.base.BaseFragment

internal class ChatFragment : BaseFragment(R.layout.shake_sdk_chat_screen_fragment) {

    /**
     * Internal rather than private because ChatScrollObserver reads its itemCount to find the last
     * position. It is created with the fragment, not the view, so a recreated view reuses the same
     * adapter instance.
     */
    internal var adapter = ChatComponentAdapter()

    private var viewModel: TicketChatViewModel? = null

    /**
     * Held so onDestroyView can unregister it; otherwise the adapter, which outlives the view,
     * would keep notifying an observer that points at a destroyed RecyclerView.
     */
    private var scrollObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Every service is looked up when the fragment instance is constructed, and the !! makes
     * construction throw if ServiceRegistry returns null, so the registry must be populated before
     * this fragment is created.
     */
    private val chatSenderMapper = ServiceRegistry.getChatMessageMapper2()!!
    private val chatRecipientMapper = ServiceRegistry.getChatMessageMapper()!!
    private val observeBrandingUseCase = ServiceRegistry.getObserveBrandingUseCase()!!
    private val observeTicketUseCase = ServiceRegistry.getObserveTicketUseCase()!!
    private val observeChatMessagesUseCase = ServiceRegistry.getObserveChatMessagesUseCase()!!
    private val observeChatParticipantsUseCase = ServiceRegistry.getChatParticipantsUseCase()!!
    private val hasUnreadTicketsUseCase = ServiceRegistry.getHasUnreadTicketsUseCase()!!
    private val clearTicketNotificationsUseCase = ServiceRegistry.getCancelTicketNotificationsUseCase()!!
    private val sendChatMessageUseCase = ServiceRegistry.getSendChatMessageUseCase()!!
    private val syncChatMessageUseCase = ServiceRegistry.getSyncChatMessageUseCase()!!
    private val sendReadReceiptUseCase = ServiceRegistry.getSendTicketMessage()!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing ticketId argument falls back to an empty string instead of failing, so the
        // view model is still built, just with an empty ticket id.
        val ticketId = arguments?.getString("ticketId") ?: ""
        val application = activity?.application!!

        val viewModelFactory = ChatViewModelFactory(
            application,
            ticketId,
            chatSenderMapper,
            chatRecipientMapper,
            observeBrandingUseCase,
            observeTicketUseCase,
            observeChatMessagesUseCase,
            observeChatParticipantsUseCase,
            hasUnreadTicketsUseCase,
            clearTicketNotificationsUseCase,
            sendChatMessageUseCase,
            syncChatMessageUseCase,
            sendReadReceiptUseCase
        )

        // A ViewModelProvider scoped to this fragment returns the existing TicketChatViewModel
        // when the view is recreated, so the factory and its arguments are only used when no
        // instance exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[TicketChatViewModel::class.java]

        // Observing with viewLifecycleOwner ties each subscription to the current view, so
        // callbacks stop when the view is destroyed and a new onViewCreated adds fresh ones
        // without duplicates.
        viewModel?.chatState?.observe(viewLifecycleOwner) { showMessages(it) }
        viewModel?.ticketState?.observe(viewLifecycleOwner) { showTicketTitle(it) }
        viewModel?.canSendState?.observe(viewLifecycleOwner) { setSendEnabled(it) }
        viewModel?.sendingState?.observe(viewLifecycleOwner) { setUnreadBadgeVisible(it) }
        viewModel?.brandingState?.observe(viewLifecycleOwner) { applyBranding(it) }

        setupToolbar()
        setupRecyclerView()
        setupSendButton()
        setupMessageInput()
    }

    override fun onResume() {
        super.onResume()
        // markTicketRead runs on each resume and clearActiveTicket on each pause, so the two calls
        // bracket the time the screen is in the foreground.
        viewModel?.markTicketRead()
    }

    override fun onPause() {
        super.onPause()
        viewModel?.clearActiveTicket()
    }

    override fun onDestroyView() {
        // The observer is unregistered before super so the long-lived adapter stops notifying it,
        // and the field is nulled so a second call cannot unregister it again.
        scrollObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
        val foregroundColor = ContextCompat.getColor(context!!, R.color.shake_sdk_icon_color_primary)
        val backNavigationIcon = ContextCompat.getDrawable(context!!, R.drawable.shake_sdk_ic_back)
        backNavigationIcon?.setTint(foregroundColor)

        val toolbar =
            view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
                ?.findViewById<MaterialToolbar>(R.id.shake_sdk_toolbar)

        toolbar?.navigationIcon = backNavigationIcon
        // The back arrow calls navigateBack, while the close menu item calls close.
        toolbar?.setNavigationOnClickListener(this::onBackClicked)
        toolbar?.menu?.findItem(R.id.shake_sdk_action_close)
            ?.setOnMenuItemClickListener(this::onCloseMenuItemClicked)
    }

    private fun setupRecyclerView() {
        val chatRecycler = view?.findViewById<RecyclerView>(R.id.shake_sdk_chat_screen_recyclerview)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.reverseLayout = false
        // With a non-reversed layout, stackFromEnd pins a short list to the bottom, so the newest
        // message sits just above the input.
        layoutManager.stackFromEnd = true
        chatRecycler?.layoutManager = layoutManager
        chatRecycler?.adapter = adapter
        // Registered once per view; whenever rows are inserted it scrolls to the last item, which
        // brings new messages into view.
        val observer = ChatScrollObserver(chatRecycler, this)
        scrollObserver = observer
        adapter.registerAdapterDataObserver(observer)
    }

    private fun setupSendButton() {
        val sendMessageButton = view?.findViewById<ImageButton>(R.id.shake_sdk_send_message_button)
        val chatMessageTextInput = view?.findViewById<EditText>(R.id.shake_sdk_send_message_input)
        sendMessageButton?.setOnSafeClickListener {
            viewModel?.sendMessage()
            // Clearing the field after sendMessage fires the text watcher with an empty string,
            // which resets the view model's draft through setMessage.
            chatMessageTextInput?.setText("")
        }
    }

    private fun setupMessageInput() {
        val chatMessageTextInput = view?.findViewById<EditText>(R.id.shake_sdk_send_message_input)
        chatMessageTextInput?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSeq: CharSequence, start: Int, before: Int, count: Int) {
                // Every change replaces the view model's draft with the full current text, so the
                // draft always matches the field.
                viewModel?.setMessage(charSeq.toString())
            }
        })
        // Setting empty text after the watcher is attached sends an empty draft to the view model,
        // so the view model starts in step with the empty field.
        chatMessageTextInput?.setText("")
    }

    private fun showMessages(model: ActivityScreenModel) {
        // Rows that the adapter reports as inserted then reach ChatScrollObserver, which scrolls
        // to the end.
        adapter.submitList(model.items)
    }

    private fun showTicketTitle(ticket: Ticket) {
        val toolbar = view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
        toolbar?.findViewById<TextView>(R.id.shake_sdk_toolbar_title)?.text = ticket.title
    }

    private fun setSendEnabled(enabled: Boolean) {
        val sendMessageButton = view?.findViewById<ImageButton>(R.id.shake_sdk_send_message_button)
        // A disabled button is also dimmed to 0.3 alpha, and each branch sets both alpha and
        // isEnabled, so a later change of state fully restores the other look.
        if (enabled) {
            sendMessageButton?.alpha = 1f
            sendMessageButton?.isEnabled = true
        } else {
            sendMessageButton?.alpha = 0.3f
            sendMessageButton?.isEnabled = false
        }
    }

    private fun applyBranding(branding: Branding) {
        // Returns without doing anything when the fragment has no Context, because colour
        // resolution needs one; only the send button's background tint takes the branding colour.
        val ctx = context ?: return
        val color = ColorUtils2.resolveColor(ctx, branding.color)

        view?.findViewById<ImageButton>(R.id.shake_sdk_send_message_button)
            ?.backgroundTintList = ColorStateList.valueOf(color)
    }

    private fun setUnreadBadgeVisible(visible: Boolean) {
        val toolbar = view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
        val badge = toolbar?.findViewById<ImageView>(R.id.shake_sdk_toolbar_badge)
        if (visible) {
            badge?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden badge takes no space in the toolbar.
            badge?.visibility = View.GONE
        }
    }

    private fun onBackClicked(v: View?) {
        navigateBack()
    }

    private fun onCloseMenuItemClicked(v: MenuItem): Boolean {
        close()
        // Returning true marks the menu click as handled.
        return true
    }
}
