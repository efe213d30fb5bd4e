/*
 * Turns the activity history held in a ShakeReport into a list of screen items, filtered by seven
 * category toggles and sorted newest first. Construction starts collecting the unread-tickets flow
 * and builds the first list. Each setFilterEnabled call rebuilds the list. Every list item carries
 * a click handler that builds label/value rows for its event and pushes them, paired with a title
 * string id, into the matching detail EventLiveData. exportActivityLog passes the events currently
 * in activityHistoryEvents to the log writer and publishes the cache file it wrote, so an export
 * holds only the categories enabled at that moment.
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
import com.syvinor.shake.internal.helpers.EventLiveData
import com.syvinor.shake.internal.utils.DateUtils2 as DateUtils
import com.syvinor.shake.internal.utils.getAppName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/**
 * activityLogSaver may be null; in that case exportActivityLog writes nothing and, unless a file
 * with the same name already exists, publishes nothing. hasUnreadTicketsUseCase is invoked once,
 * from init.
 */
internal class ActivityHistoryViewModel(
    application: Application,
    private val shakeReport: ShakeReport,
    private val activityLogSaver: ActivityHistoryLogWriter2?,
    private val hasUnreadTicketsUseCase: HasUnreadTicketsUseCase
) :
    AndroidViewModel(application) {

    /**
     * Each rebuild assigns a new ActivityScreenModel rather than editing the old one, so observers
     * receive a complete replacement list on every filter change.
     */
    val screenData = MutableLiveData<ActivityScreenModel>()
    /**
     * Each of the seven detail streams carries a pair: a string resource id for the dialog title,
     * and the rows to show under it. Only the matching post*Detail method writes to each stream.
     */
    private val systemEventDetail =
        EventLiveData<Pair<Int, ArrayList<DialogTextItem>>>()
    private val screenEventDetail =
        EventLiveData<Pair<Int, ArrayList<DialogTextItem>>>()
    private val userActionDetail =
        EventLiveData<Pair<Int, ArrayList<DialogTextItem>>>()
    private val networkRequestDetail =
        EventLiveData<Pair<Int, ArrayList<DialogTextItem>>>()
    private val customLogDetail =
        EventLiveData<Pair<Int, ArrayList<DialogTextItem>>>()
    private val notificationDetail =
        EventLiveData<Pair<Int, ArrayList<DialogTextItem>>>()
    private val consoleLogDetail =
        EventLiveData<Pair<Int, ArrayList<DialogTextItem>>>()
    /**
     * Receives a value only after the writer has run and the file is found on disk.
     */
    private val exportedFile = EventLiveData<File>()
    // Observable unread tickets state
    val unreadTickets = EventLiveData<Boolean>()

    // Activity filter toggles
    private var userActionsEnabled = true
    /**
     * All flags start true, so the first list shows every category. Ids 1 to 7 in
     * getActivityFilters and setFilterEnabled map to these flags in the order they are declared
     * here, starting with userActionsEnabled as 1.
     */
    private var screenEventsEnabled = true
    private var networkTrafficEnabled = true
    private var systemEventsEnabled = true
    private var notificationsEnabled = true
    private var customLogsEnabled = true
    private var consoleLogsEnabled = true

    // List of items currently being displayed in list view
    private val activityHistoryEvents = ArrayList<ActivityHistoryEvent>()

    /**
     * This block must stay below the field declarations. Kotlin runs property initializers and
     * init blocks in source order, so the flags, the detail streams and activityHistoryEvents are
     * already set when buildScreenItems reads and writes them.
     */
    init {
        observeUnreadTickets()
        buildScreenItems()
    }

    /**
     * The getters return the same instances on every call, so the UI can observe them once and
     * keep receiving later values.
     */
    fun getSystemEventDetail(): EventLiveData<Pair<Int, ArrayList<DialogTextItem>>> {
        return systemEventDetail
    }

    fun getScreenEventDetail(): EventLiveData<Pair<Int, ArrayList<DialogTextItem>>> {
        return screenEventDetail
    }

    fun getExportedFile(): EventLiveData<File> {
        return exportedFile
    }

    fun getConsoleLogDetail(): EventLiveData<Pair<Int, ArrayList<DialogTextItem>>> {
        return consoleLogDetail
    }

    fun getNetworkRequestDetail(): EventLiveData<Pair<Int, ArrayList<DialogTextItem>>> {
        return networkRequestDetail
    }

    fun getCustomLogDetail(): EventLiveData<Pair<Int, ArrayList<DialogTextItem>>> {
        return customLogDetail
    }

    fun getNotificationDetail(): EventLiveData<Pair<Int, ArrayList<DialogTextItem>>> {
        return notificationDetail
    }

    fun getUserActionDetail(): EventLiveData<Pair<Int, ArrayList<DialogTextItem>>> {
        return userActionDetail
    }

    /**
     * Exports whatever buildScreenItems last placed in activityHistoryEvents. Disabled categories
     * are therefore missing from the file, and the list is in newest-first order.
     */
    fun exportActivityLog() {
        // The name is the app name, then "_activity_", then the DateUtils timestamp, then ".log",
        // and the file sits in the app's cache directory.
        val fileName =
            getApplication<Application>().getAppName() + "_activity_" + DateUtils.currentTimestamp() + ".log"
        val activityFile = File(
            getApplication<Application>().cacheDir,
            fileName
        )
        val path = activityFile.absolutePath
        val params = ActivityHistoryLogWriter2.Params(
            path,
            activityHistoryEvents
        )
        // With a null writer the safe call skips the write entirely.
        activityLogSaver?.run(params)
        // The existence check means a write that produced no file leads to no emission, so
        // observers never receive a path to a missing file.
        if (activityFile.exists()) {
            exportedFile.value = activityFile
        }
    }

    /**
     * The seven post methods share one pattern. A null argument, which results when the "as?" cast
     * in buildScreenItems fails, is ignored. Otherwise the title id and the freshly built rows are
     * set on the matching stream.
     */
    private fun postSystemEventDetail(systemEvent: SystemEvent?) {
        if (systemEvent != null) {
            val data = Pair(
                R.string.shake_sdk_activity_history_detail_system_event,
                buildSystemEventRows(
                    systemEvent
                )
            )
            systemEventDetail.value = data
        }
    }

    private fun postActivityEventDetail(activityEvent: ActivityEvent?) {
        if (activityEvent != null) {
            val data = Pair(
                R.string.shake_sdk_activity_history_detail_screen_event,
                buildActivityEventRows(activityEvent)
            )
            screenEventDetail.value = data
        }
    }

    private fun postTouchEventDetail(touchEvent: TouchEvent?) {
        if (touchEvent != null) {
            val data = Pair(
                R.string.shake_sdk_activity_history_detail_user_action,
                buildTouchEventRows(touchEvent)
            )
            userActionDetail.value = data
        }
    }

    private fun postNetworkRequestDetail(networkRequest: NetworkRequest?) {
        if (networkRequest != null) {
            val data = Pair(
                R.string.shake_sdk_activity_history_detail_network_request,
                buildNetworkRequestRows(networkRequest)
            )
            networkRequestDetail.value = data
        }
    }

    private fun postLogEventDetail(logEvent: LogEvent?) {
        if (logEvent != null) {
            val data = Pair(
                R.string.shake_sdk_activity_history_detail_custom_log,
                buildLogEventRows(logEvent)
            )
            customLogDetail.value = data
        }
    }

    private fun postNotificationDetail(notification: NotificationEventResource?) {
        if (notification != null) {
            val data = Pair(
                R.string.shake_sdk_activity_history_detail_notification_event,
                buildNotificationRows(notification)
            )
            notificationDetail.value = data
        }
    }

    private fun postConsoleLogDetail(consoleLogEvent: ConsoleLogEvent?) {
        if (consoleLogEvent != null) {
            val data = Pair(
                R.string.shake_sdk_activity_history_detail_console_log,
                buildConsoleLogRows(consoleLogEvent)
            )
            consoleLogDetail.value = data
        }
    }

    /**
     * Returns the same object as screenData, so observing either one gives identical updates.
     */
    val screenDataEntry:
            MutableLiveData<ActivityScreenModel>
        get() = screenData

    val unreadTicketsEntry:
            EventLiveData<Boolean>
        get() = unreadTickets

    /**
     * Returns state of all activity filters.
     */
    fun getActivityFilters(): List<ActivityFilterOption> {
        // A new list is built on each call from the current flags, in id order 1 to 7, so callers
        // always get a snapshot and never a live view.
        val filters = ArrayList<ActivityFilterOption>()
        filters.add(
            ActivityFilterOption(
                1,
                R.string.shake_sdk_activity_history_dialog_user_actions,
                userActionsEnabled
            )
        )
        filters.add(
            ActivityFilterOption(
                2,
                R.string.shake_sdk_activity_history_dialog_screen_events,
                screenEventsEnabled
            )
        )
        filters.add(
            ActivityFilterOption(
                3,
                R.string.shake_sdk_activity_history_dialog_network_traffic,
                networkTrafficEnabled
            )
        )
        filters.add(
            ActivityFilterOption(
                4,
                R.string.shake_sdk_activity_history_dialog_system_events,
                systemEventsEnabled
            )
        )
        filters.add(
            ActivityFilterOption(
                5,
                R.string.shake_sdk_activity_history_dialog_notifications,
                notificationsEnabled
            )
        )
        filters.add(
            ActivityFilterOption(
                6,
                R.string.shake_sdk_activity_history_dialog_custom_logs,
                customLogsEnabled
            )
        )
        filters.add(
            ActivityFilterOption(
                7,
                R.string.shake_sdk_activity_history_dialog_console_logs,
                consoleLogsEnabled
            )
        )
        return filters
    }

    /**
     * An id outside 1 to 7 changes no flag, but the list is still rebuilt.
     */
    fun setFilterEnabled(id: Int, enabled: Boolean) {
        when (id) {
            1 -> userActionsEnabled = enabled
            2 -> screenEventsEnabled = enabled
            3 -> networkTrafficEnabled = enabled
            4 -> systemEventsEnabled = enabled
            5 -> notificationsEnabled = enabled
            6 -> customLogsEnabled = enabled
            7 -> consoleLogsEnabled = enabled
        }
        // The rebuild runs synchronously and sets LiveData values directly, so callers must be on
        // the main thread.
        buildScreenItems()
    }

    /**
     * Builds data for UI
     */
    private fun buildScreenItems() {
        // This local shadows the screenData property, which is why the final assignment uses
        // "this.".
        val screenData =
            ActivityScreenModel()
        val screenItems = screenData.items()
        // The title item is always first, even when no events pass the filters.
        screenItems.add(TextItem(R.string.shake_sdk_activity_history_screen_title))

        val history = shakeReport.activityHistory
        // Touch events with an empty className are dropped before the list is built. The copy made
        // by filterTo leaves the report's own list untouched.
        val touchEvents = history?.touchEvents
            ?.filterTo(ArrayList()) { it.className.isNotEmpty() }
            ?.apply {
                // Touch events whose property is one of these four values are removed from the
                // copy, so they appear neither in the list nor in an export.
                removeAll {
                    it.property == "FATAL" || it.property == "CRASH_SUBMITTED" ||
                            it.property == "DISMISSED" || it.property == "NON_FATAL"
                }
            }

        // Fresh copy of all enabled activity events
        activityHistoryEvents.clear()
        // The addAll order matters only for ties. ArrayList.sortWith is stable, so events with
        // equal timestamps keep this order: touch, network, system, screen, notification, custom
        // log, console log.
        if (userActionsEnabled) activityHistoryEvents.addAll(touchEvents!!)
        if (networkTrafficEnabled) activityHistoryEvents.addAll(history?.networkRequests!!)
        if (systemEventsEnabled) activityHistoryEvents.addAll(history?.systemEvents!!)
        if (screenEventsEnabled) activityHistoryEvents.addAll(history?.activityEvents!!)
        if (notificationsEnabled) activityHistoryEvents.addAll(history?.notificationEvents!!)
        if (customLogsEnabled) activityHistoryEvents.addAll(history?.logEvents!!)
        if (consoleLogsEnabled) activityHistoryEvents.addAll(history?.consoleLogEvents!!)

        // Sort list by newest items first
        if (activityHistoryEvents.size > 1) {
            // Sorting is skipped for zero or one element, where order cannot change.
            activityHistoryEvents.sortWith(
                TimestampComparator()
            )
        }

        // Transform to UI data
        for (activityEvent in activityHistoryEvents) {
            // The event type decides the cast and the item kind. A failed cast yields null, which
            // each branch handles on its own.
            when (activityEvent.activityHistoryEventType) {
                ActivityHistoryEvent.EventType.VIEW_CONTROLLER_HISTORY -> {
                    val viewControllerEvent = activityEvent as? ActivityEvent
                    val viewControllerAction =
                        TitledActionItem(viewControllerEvent?.activity + " became a top view", onPressed = {
                            postActivityEventDetail(viewControllerEvent)
                        })

                    screenItems.add(viewControllerAction)
                }
                ActivityHistoryEvent.EventType.TOUCH -> {
                    val touchAction =
                        activityEvent as? TouchEvent

                    val txt: String
                    val iconId =
                        if (touchAction?.className?.startsWith("#SHAKE_INVOKED") == true) {
                            R.drawable.shake_sdk_ic_shake
                        } else {
                            R.drawable.shake_sdk_ic_user_action
                        }

                    // For className exactly "#SHAKE_INVOKED", a property of "OPENED" becomes "Your
                    // ticket was opened", lowercased with the default locale. A null property
                    // leaves the text ending at "was ".
                    txt = if (touchAction?.className == "#SHAKE_INVOKED") {
                        "Your ticket was " + (touchAction?.property
                            ?.lowercase(Locale.getDefault()) ?: "")
                    } else {
                        touchAction?.className + " " + touchAction?.property
                    }

                    val titledActionItem = MessageActionItem(
                        txt, iconId
                    , onPressed = { postTouchEventDetail(touchAction) })
                    screenItems.add(titledActionItem)
                }
                ActivityHistoryEvent.EventType.NETWORK_REQUEST -> {
                    val networkRequest =
                        activityEvent as? NetworkRequest
                    // The status is checked as text by its first character. "404" and "503" are
                    // shown in red, while "200" falls through to the green branch.
                    val statusCode = networkRequest?.statusCode
                    val isError4xx = statusCode != null && statusCode.startsWith("4")
                    val isError5xx = statusCode != null && statusCode.startsWith("5")
                    if (isError4xx || isError5xx) {
                        val networkTrafficItem = NetworkTrafficItem(
                            networkRequest!!.url ?: "",
                            networkRequest.statusCode,
                            R.color.shake_sdk_red,
                            15.5f
                        , onPressed = { postNetworkRequestDetail(networkRequest) })
                        screenItems.add(networkTrafficItem)
                    } else if (statusCode == "n/r") {
                        val networkTrafficItem = NetworkTrafficItem(
                            networkRequest!!.url ?: "",
                            "ERROR",
                            R.color.shake_sdk_red,
                            8.5f
                        , onPressed = { postNetworkRequestDetail(networkRequest) })
                        screenItems.add(networkTrafficItem)
                    } else if (networkRequest != null) {
                        val networkTrafficItem = NetworkTrafficItem(
                            networkRequest.url ?: "",
                            networkRequest.statusCode,
                            R.color.shake_sdk_green,
                            15.5f
                        , onPressed = { postNetworkRequestDetail(networkRequest) })
                        screenItems.add(networkTrafficItem)
                    }
                }
                ActivityHistoryEvent.EventType.NOTIFICATION -> {
                    val notification =
                        activityEvent as? NotificationEventResource
                    if (notification != null) {
                        val notificationItem =
                            TitledActionItemSecondary(notification.title, onPressed = {
                                postNotificationDetail(
                                    notification
                                )
                            })
                        screenItems.add(notificationItem)
                    }
                }
                ActivityHistoryEvent.EventType.SYSTEM -> {
                    val systemEventAction =
                        activityEvent as? SystemEvent

                    // A null cast or null state leaves the item with empty text, but the click
                    // handler is still attached.
                    val txt: String = systemEventAction?.state ?: ""
                    val systemEvenItem =
                        SystemEventItem(txt) {
                            postSystemEventDetail(
                                systemEventAction
                            )
                        }
                    screenItems.add(systemEvenItem)
                }
                ActivityHistoryEvent.EventType.LOG -> {
                    val logEvent =
                        activityEvent as? LogEvent
                    if (logEvent != null) {
                        val logMessageItem = LogMessageItem(logEvent.message, logEvent.level, onPressed = {
                            postLogEventDetail(logEvent)
                        })
                        screenItems.add(logMessageItem)
                    }
                }
                ActivityHistoryEvent.EventType.CONSOLE_LOG -> {
                    val consoleLogEvent =
                        activityEvent as? ConsoleLogEvent
                    if (consoleLogEvent != null) {
                        // The list text drops the first 11 characters of the message.
                        // buildConsoleLogRows cuts the message the same way, so the list and the
                        // dialog show the same text.
                        val actionItem = ActionListItem(
                            consoleLogEvent.message.substring(
                                11
                            )
                        , onPressed = { postConsoleLogDetail(consoleLogEvent) })
                        screenItems.add(actionItem)
                    }
                }
                else -> {
                }
            }
        }
        // Publishing happens once, after the whole list is built, so observers never see a partly
        // filled model.
        this.screenData.value = screenData
    }

    private fun buildActivityEventRows(activityEvent: ActivityEvent): ArrayList<DialogTextItem> {
        val rowsList = ArrayList<DialogTextItem>()
        // Each row builder parses the stored timestamp and then formats it through DateUtils, so
        // every dialog shows the same date style.
        val txt = DateUtils.formatTimestamp(DateUtils.parseTimestamp(activityEvent.getTimestamp()))
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_value,
                activityEvent.getActivity()
            )
        )
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_timestamp,
                txt
            )
        )
        return rowsList
    }

    private fun buildSystemEventRows(systemEvent: SystemEvent): ArrayList<DialogTextItem> {
        val rowsList = ArrayList<DialogTextItem>()
        val txt = DateUtils.formatTimestamp(DateUtils.parseTimestamp(systemEvent.timestamp))
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_value,
                systemEvent.state
            )
        )
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_timestamp,
                txt
            )
        )
        return rowsList
    }

    private fun buildTouchEventRows(touchEvent: TouchEvent): ArrayList<DialogTextItem> {
        val rowsList = ArrayList<DialogTextItem>()
        val txt = DateUtils.formatTimestamp(DateUtils.parseTimestamp(touchEvent.timestamp))
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_value,
                touchEvent.property
            )
        )
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_timestamp,
                txt
            )
        )
        return rowsList
    }

    private fun buildNetworkRequestRows(networkRequest: NetworkRequest): ArrayList<DialogTextItem> {
        // Pretty printing makes the headers and bodies readable over several lines in the dialog.
        // A new Gson is created each time details are opened.
        val gsonBuilder = GsonBuilder()
        val gson = gsonBuilder.setPrettyPrinting().create()
        val reqHeaders = gson.toJson(networkRequest.requestHeaders)
        val resHeaders = gson.toJson(networkRequest.responseHeaders)
        val resBody = gson.toJson(networkRequest.responseBody)
        var reqBody = gson.toJson(networkRequest.requestBody)
        // A null or empty request body is shown as "/" instead of its JSON form.
        if (networkRequest.requestBody.isNullOrEmpty()) {
            reqBody = "/"
        }
        val duration = (networkRequest.duration / 1000).toFloat()
        val dateString = DateUtils.formatTimestamp(DateUtils.parseTimestamp(networkRequest.timestamp))
        val rowsList = ArrayList<DialogTextItem>()
        // Rows appear in this order: URL, method, status, duration, request body, request headers,
        // response body, response headers, timestamp.
        rowsList.add(DialogTextItem(R.string.shake_sdk_network_log_url_title, networkRequest.url))
        rowsList.add(DialogTextItem(R.string.shake_sdk_network_log_method_title, networkRequest.method))
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_network_log_status_title,
                networkRequest.statusCode
            )
        )
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_network_log_duration_title,
                "$duration s"
            )
        )
        rowsList.add(DialogTextItem(R.string.shake_sdk_network_log_request_body_title, reqBody))
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_network_log_request_headers_title,
                reqHeaders
            )
        )
        rowsList.add(DialogTextItem(R.string.shake_sdk_network_log_response_body_title, resBody))
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_network_log_response_headers_title,
                resHeaders
            )
        )
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_timestamp,
                dateString
            )
        )
        return rowsList
    }

    private fun buildLogEventRows(logEvent: LogEvent): ArrayList<DialogTextItem> {
        val rowsList = ArrayList<DialogTextItem>()
        val txt = DateUtils.formatTimestamp(DateUtils.parseTimestamp(logEvent.getTimestamp()))
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_value,
                logEvent.getMessage()
            )
        )
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_timestamp,
                txt
            )
        )
        return rowsList
    }

    private fun buildNotificationRows(notification: NotificationEventResource): ArrayList<DialogTextItem> {
        val rowsList = ArrayList<DialogTextItem>()
        val txt = DateUtils.formatTimestamp(DateUtils.parseTimestamp(notification.timestamp))
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_value,
                notification.title
            )
        )
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_timestamp,
                txt
            )
        )
        return rowsList
    }

    private fun buildConsoleLogRows(consoleLogEvent: ConsoleLogEvent): ArrayList<DialogTextItem> {
        val rowsList = ArrayList<DialogTextItem>()
        val txt = DateUtils.formatTimestamp(DateUtils.parseTimestamp(consoleLogEvent.getTimestamp()))
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_value,
                consoleLogEvent.getMessage().substring(11)
            )
        )
        rowsList.add(
            DialogTextItem(
                R.string.shake_sdk_activity_history_screen_timestamp,
                txt
            )
        )
        return rowsList
    }

    private fun observeUnreadTickets() {
        // viewModelScope is cancelled when the ViewModel is cleared, which also ends the
        // collection. It runs on the main dispatcher, so setting the LiveData value directly is
        // allowed.
        viewModelScope.launch {
            val flow: Flow<Boolean> =
                hasUnreadTicketsUseCase.invoke()
            flow.collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    // Every emitted value is forwarded, including repeats of the same value.
                    unreadTickets.value = value
                }
            })
        }
    }

    /**
     * Compares two events by timestamp.
     */
    private class TimestampComparator :
        Comparator<ActivityHistoryEvent> {
        /**
         * Arguments are passed to compareValues in swapped order, giving a descending sort with
         * the newest first. compareValues ranks null below any value, so events with a null
         * timestamp end up last.
         */
        override fun compare(
            event1: ActivityHistoryEvent,
            event2: ActivityHistoryEvent
        ): Int {
            return compareValues(event2.timestamp, event1.timestamp)
        }
    }
}
