/*
 * Builds the inspect-ticket screen for one ShakeReport and turns its button presses into one-off
 * events for the view. On construction it puts a heading, a subtitle and a group of panel buttons
 * into an ActivityScreenModel, publishes it through screenState, and then starts collecting the
 * unread-tickets flow. Each panel button holds a reference to a private handler. Pressing a button
 * fires its EventLiveData, carrying either a flag or dialog items that are built at press time, so
 * metadata reflects the user and preview at that moment.
 */
package com.syvinor.shake.internal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.ActivityEvent
import com.syvinor.shake.internal.domain.models.ActivityHistoryEvent
import com.syvinor.shake.internal.domain.models.ConsoleLogEvent
import com.syvinor.shake.internal.domain.models.LogEvent
import com.syvinor.shake.internal.domain.models.NetworkRequest
import com.syvinor.shake.internal.domain.models.NotificationEventResource
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.domain.models.SystemEvent
import com.syvinor.shake.internal.domain.models.TouchEvent
import com.syvinor.shake.internal.domain.models.User
import com.syvinor.shake.internal.helpers.EventLiveData
import kotlinx.coroutines.launch

/**
 * Only the report and hasUnreadTicketsUseCase are required. A missing user use case shows user
 * metadata as "/", a missing preview builder leaves the collected-data text empty, and a missing
 * flag provider hides the activity history button.
 */
internal class InspectTicketViewModel(
    application: Application,
    private val shakeReport: ShakeReport,
    private val getUserUseCase: GetUserUseCase?,
    private val ticketPreviewBuilder: TicketPreviewBuilder?,
    private val featureFlagProvider: FeatureFlagProvider?,
    private val hasUnreadTicketsUseCase: HasUnreadTicketsUseCase,
) :
    AndroidViewModel(application) {
    // Internal events
    private val _screenState = MutableLiveData<ActivityScreenModel>()
    private val _activityHistoryButtonClicked = EventLiveData<Boolean>()
    private val _crashDetailsButtonClicked = EventLiveData<ArrayList<DialogTextItem>>()
    private val _metadataButtonClicked = EventLiveData<ArrayList<DialogTextItem>>()
    private val _hasUnreadTickets = EventLiveData<Boolean>()

    val screenState: MutableLiveData<ActivityScreenModel> get() = _screenState
    val activityHistoryOpened: EventLiveData<Boolean> get() = _activityHistoryButtonClicked
    val crashDetails: EventLiveData<ArrayList<DialogTextItem>> get() = _crashDetailsButtonClicked
    val metadataDetails: EventLiveData<ArrayList<DialogTextItem>> get() = _metadataButtonClicked
    val hasUnreadTickets: EventLiveData<Boolean> get() = _hasUnreadTickets

    /**
     * Filled by buildTicketActions and only its size is read here. It lives on the ViewModel so
     * each rebuild replaces rather than adds.
     */
    private val activityHistoryEvents = ArrayList<ActivityHistoryEvent>()

    /**
     * buildScreen runs synchronously, so screenState holds a model as soon as the ViewModel
     * exists; the unread status arrives later from the flow.
     */
    init {
        buildScreen()
        observeUnreadTickets()
    }

    private fun observeUnreadTickets() {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled when the ViewModel is cleared,
            // and each emitted value is forwarded as a fresh event.
            hasUnreadTicketsUseCase().collect { hasUnread ->
                hasUnreadTickets.value = hasUnread
            }
        }
    }

    private fun onActivityHistoryPressed() {
        // The payload is always true; only the firing of the event matters to observers.
        _activityHistoryButtonClicked.value = true
    }

    private fun onCrashPressed() {
        _crashDetailsButtonClicked.value = buildCrashDetails()
    }

    private fun onMetadataPressed() {
        _metadataButtonClicked.value = buildMetadataDetails()
    }

    private fun buildCrashDetails(): ArrayList<DialogTextItem> {
        val crashTextTitle = R.string.shake_sdk_activity_history_detail_crash
        // A report without a stack trace gives an empty dialog body rather than null.
        val crashText = shakeReport.stackTrace ?: ""

        return arrayListOf(
            DialogTextItem(crashTextTitle, crashText)
        )
    }

    private fun buildMetadataDetails(): ArrayList<DialogTextItem> {
        // Pretty printing spreads a map such as {"plan":"pro"} over several indented lines for the
        // dialog.
        val gson = GsonBuilder().setPrettyPrinting().create()

        val user: User? = getUserUseCase?.invoke()
        val previewParams = TicketPreviewBuilder.TicketPreviewParams(shakeReport)
        // Empty when no builder is supplied or it yields null.
        val ticketForDisplay = ticketPreviewBuilder?.run(previewParams) ?: ""
        var ticketMetadataValue = gson.toJson(shakeReport.metadata)
        var userMetadataValue = gson.toJson(user?.metadata)

        // A null user, a user without metadata and an empty map all show "/".
        if (user?.metadata.isNullOrEmpty()) {
            userMetadataValue = "/"
        }
        // An empty ticket metadata map shows "/" instead of Gson's "{}".
        if (shakeReport.metadata?.isEmpty() == true) {
            ticketMetadataValue = "/"
        }

        return arrayListOf(
            DialogTextItem(
                R.string.shake_sdk_ticket_metadata_title,
                ticketMetadataValue
            ),
            DialogTextItem(
                R.string.shake_sdk_user_metadata_title,
                userMetadataValue
            ),
            DialogTextItem(
                R.string.shake_sdk_automatically_collected_data_title,
                ticketForDisplay
            )
        )
    }

    private fun buildTicketActions(): List<PanelItem> {
        val panelItems = ArrayList<PanelItem>()
        val activityHistory = shakeReport.activityHistory

        // Clearing first keeps the count from growing if the buttons are built again.
        activityHistoryEvents.clear()
        // All seven event categories go into one list, so the count covers every kind, for example
        // 2 touches plus 1 network request and nothing else.
        activityHistoryEvents.addAll(activityHistory?.touchEvents as List<TouchEvent>)
        activityHistoryEvents.addAll(activityHistory.networkRequests as List<NetworkRequest>)
        activityHistoryEvents.addAll(activityHistory.systemEvents as List<SystemEvent>)
        activityHistoryEvents.addAll(activityHistory.activityEvents as List<ActivityEvent>)
        activityHistoryEvents.addAll(activityHistory.notificationEvents as List<NotificationEventResource>)
        activityHistoryEvents.addAll(activityHistory.logEvents as List<LogEvent>)
        activityHistoryEvents.addAll(activityHistory.consoleLogEvents as List<ConsoleLogEvent>)

        // The label is the number of gathered events, e.g. 3 events show "3".
        val eventCount = activityHistoryEvents.size.toString()

        // Shown only when a provider exists and returns true for the flag.
        if (featureFlagProvider?.isActivityHistoryEnabled() == true) {
            panelItems.add(
                PanelItem(
                    R.drawable.shake_sdk_ic_activity_history,
                    R.string.shake_sdk_inspect_ticket_activity_button,
                    eventCount,
                    ::onActivityHistoryPressed
                )
            )
        }

        // The metadata button is always present and has no count label.
        panelItems.add(
            PanelItem(
                R.drawable.shake_sdk_ic_metadata,
                R.string.shake_sdk_inspect_ticket_metadata_button,
                "",
                ::onMetadataPressed
            ))

        // crash details button should be added last
        if (shakeReport.isCrashReport()) {
            // With every flag on, the order is activity history, metadata, crash.
            panelItems.add(
                PanelItem(
                    R.drawable.shake_sdk_ic_crash_detected,
                    R.string.shake_sdk_inspect_ticket_crash_button,
                    "",
                    ::onCrashPressed
                )
            )
        }

        return panelItems
    }

    private fun buildScreen() {
        val screenModel = ActivityScreenModel()

        // Items render in insertion order: heading, subtitle, then the button group.
        screenModel.items.add(
            HeadingItem(
                text = getApplication<Application>().getString(R.string.shake_sdk_inspect_ticket_title)
            )
        )

        screenModel.items.add(
            TextItem(
                text = getApplication<Application>().getString(R.string.shake_sdk_inspect_ticket_subtitle),
            )
        )

        screenModel.items.add(
            PanelButtonGroupItem(
                buildTicketActions()
            )
        )

        // setValue rather than postValue makes the model visible immediately, which requires
        // running on the main thread.
        _screenState.value = screenModel
    }
}
