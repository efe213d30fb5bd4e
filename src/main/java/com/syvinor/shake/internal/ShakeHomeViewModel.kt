/*
 * Builds the home screen as a list of items and publishes it through uiState whenever branding,
 * tickets or pending tickets emit. Three coroutines each store their flow's latest value in a
 * field and then rebuild the whole model, so these fields are the state shared with the builder.
 * Ticket rows, the submit panel and the logo call back into the view model, which reports them
 * through one-off event fields.
 */
package com.syvinor.shake.internal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.Branding
import com.syvinor.shake.internal.domain.models.Ticket
import com.syvinor.shake.internal.helpers.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShakeHomeViewModel(
    application: Application,
    private val pendingItemMapper: PendingItemMapper,
    private val ticketItemMapper: TicketItemMapper,
    private val getBrandingUseCase: GetBrandingUseCase,
    private val observeBrandingUseCase: ObserveBrandingUseCase,
    private val fetchTicketsUseCase: FetchTicketsUseCase,
    private val observeTicketsUseCase: ObserveTicketsUseCase,
    private val observePendingTicketsUseCase: ObservePendingTicketsUseCase,
    private val submitNewTicketUseCase: InvocationDataUpdater,
) : AndroidViewModel(application) {
    val uiState = MutableLiveData<ActivityScreenModel>()

    val ticketSubmitted = EventLiveData<Boolean>()
    val selectedTicketId = EventLiveData<String>()
    val logoPressedEvent = EventLiveData<Boolean>()

    private var branding: Branding? = null
    private var tickets: List<Ticket> = emptyList()
    private var pendingTickets: List<Ticket> = emptyList()

    init {
        // Builds once before any flow emits, with empty ticket lists, so the screen has content
        // immediately.
        buildHomeState()

        viewModelScope.launch {
            val brandingFlow = observeBrandingUseCase.execute()
            brandingFlow.collect {
                branding = it
                buildHomeState()
            }
        }

        viewModelScope.launch {
            val ticketFlow = observeTicketsUseCase.execute()
            // The ticket flow may be null; then this coroutine ends at once and the ticket list
            // stays empty.
            ticketFlow?.collect {
                tickets = it
                buildHomeState()
            }
        }

        viewModelScope.launch {
            observePendingTicketsUseCase.execute().collect {
                pendingTickets = it
                buildHomeState()
                // A fetch is requested after every pending-ticket emission, once the screen has
                // been rebuilt with it.
                fetchTicketsUseCase.execute()
            }
        }
    }

    /**
     * Creates a fresh model on every call, so the order is always heading, slogan, submit panel,
     * pending tickets, tickets, then logo.
     */
    private fun buildHomeState() {
        val activityScreenModel = ActivityScreenModel()

        var brandingSlogan = getBrandingUseCase.execute().slogan
        // An empty slogan falls back to the default subtitle resource.
        if (brandingSlogan.isEmpty()) {
            brandingSlogan = getApplication<Application>().getString(R.string.shake_sdk_home_subtitle)
        }

        val pendingTicketItems = pendingItemMapper.mapTickets(pendingTickets)
        // Each ticket item gets a callback that publishes the value it passes through
        // selectedTicketId.
        val ticketItems = ticketItemMapper.toTicketItems(tickets) {
            selectedTicketId.value = it
        }

        activityScreenModel.items.apply {
            add(HeadingItem(R.string.shake_sdk_home_title))
            add(TextItem(text = brandingSlogan))

            add(
                PanelButtonGroupItem(
                    listOf(
                        PanelItem(
                            R.drawable.shake_sdk_ic_new_ticket,
                            R.string.shake_sdk_home_panel_submit_ticket,
                            ""
                        ) {
                            onNewTicketPressed()
                        }
                    )
                )
            )

            addAll(pendingTicketItems)
            addAll(ticketItems)

            add(PressableItem(
                R.string.shake_sdk_logo_text,
                R.drawable.shake_sdk_ic_logo_small,
                onPressed = {
                    logoPressedEvent.value = true
                }
            ))
        }

        uiState.value = activityScreenModel
    }

    private fun onNewTicketPressed() {
        viewModelScope.launch {
            submitNewTicketUseCase.execute()

            // The flag is set on the main dispatcher only after execute returns, so observers hear
            // of a submission once that call completes.
            withContext(Dispatchers.Main) {
                ticketSubmitted.value = true
            }
        }
    }
}
