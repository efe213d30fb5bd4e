/*
 * Holds the state of a notification settings screen: push and email option rows, whether app
 * notifications are allowed, and whether the package notifications channel is on. `loadData`
 * fetches the current user's preferences, reads the device's notification state and publishes a
 * list of section headers and option rows through `notificationOptionEntries`. A load runs on
 * start, on each `userFlow` emission, on resume and after each successful toggle in
 * `changeStatusCallback`. Only one load runs at a time, and each load shows the shared loading
 * indicator and hides it again when it ends.
 */
package com.soltezo.app.ui.profile.notifications

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.notifications.repositories.Notifications
import com.soltezo.app.notifications.repositories.model.NotificationOption
import com.soltezo.app.notifications.repositories.model.enums.NotificationOptionStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsHubViewModel @Inject constructor(
    internal val notifications: Notifications,
    private val dispatchers: CoroutineDispatchProvider,
    val loadingIndicator: LoadingIndicator,
    private val eventManager: EventManager,
    private val sessionManager: SessionManager,
    private val notificationManagerCompat: NotificationManagerCompat,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Retrieves the user's notification options both for push and emails.
     */
    private suspend fun getNotificationOptions(): Pair<List<NotificationOption>, List<NotificationOption>> {
        // With no signed-in user the result is two empty lists. A failed request shows its error
        // and also yields two empty lists, so callers cannot tell "no options" from "failed".
        return sessionManager.currentUser?.let { user ->
            when (val response = notifications.notificationService.getNotificationPreferences(user.id)) {
                is DataResult.Success -> response.value.push to response.value.email
                is DataResult.Failure -> {
                    response.showErrorMessage(true)
                    emptyList<NotificationOption>() to emptyList()
                }
            }
        } ?: (emptyList<NotificationOption>() to emptyList())
    }

    /**
     * A null list gives no rows. Each row keeps its option together with the channel type, so the
     * toggle callback knows whether push or email changed.
     */
    private fun createNotificationOptionEntryList(
        list: List<NotificationOption>?,
        type: NotificationOptionType,
    ) = (list?.map { NotificationItemModel.OptionModel(notificationOption = it, notificationOptionType = type) } ?: emptyList())


    /**
     * Callback for when a notification option changes its status.
     */
    fun changeStatusCallback(
        notificationOption: NotificationOption,
        notificationOptionType: NotificationOptionType,
        isNowEnabled: Boolean,
    ) = viewModelScope.launch(dispatchers.io) {
        // The indicator is shown before the user check, so each exit path below, including the
        // no-user return, hides it.
        loadingIndicator.show()
        val user = sessionManager.currentUser ?: run {
            loadingIndicator.hide()
            return@launch
        }

        when (
            val response = notifications.notificationService.changeNotificationPreference(
                user.id,
                notificationOption.type,
                notificationOptionType == NotificationOptionType.PUSH,
                isNowEnabled
            )
        ) {
            is DataResult.Failure -> {
                // Connectivity errors keep their own message. Any other failure has its icon and
                // message replaced with a generic retry text before being shown.
                if (!response.isConnectivityError) {
                    response.value.icon = R.drawable.ic_ghost_error_icon
                    response.value.changeMessage(R.string.something_wrong_try_again_one_sentence)
                }
                response.showErrorMessage(true)
                _notificationOptionEntries.value = notificationOptionEntries.value
                loadingIndicator.hide()
            }

            is DataResult.Success<*> -> {
                // The channel value joins the option type and the new state, for example
                // "<type>-false" when an option is switched off.
                eventManager.track(
                    TrackEvent.NotificationsEnabled(
                        mapOf("channel" to "${notificationOption.type}-${isNowEnabled}")
                    )
                )

                // if the user is disabling emails, check if there are any more active emails and
                // if not trigger an email disabled event.
                if (isNowEnabled || notificationOptionType != NotificationOptionType.EMAIL) {
                    // `loadData` only launches a job, so this `hide` runs before the reload
                    // finishes. The reload shows and hides the indicator itself. If a load is
                    // already active, this call does nothing.
                    loadData()
                    loadingIndicator.hide()
                } else {
                    // Preferences are fetched again after the change, so the check sees what the
                    // server now stores. If no email option is still `ACTIVE`, for example all
                    // three are now off, `EmailsDisabled` is tracked once.
                    val (_, emails) = getNotificationOptions()
                    val anyActiveEmails =
                        emails.firstOrNull { it.status == NotificationOptionStatus.ACTIVE } != null

                    if (!anyActiveEmails) {
                        eventManager.track(TrackEvent.EmailsDisabled)
                    }

                    loadData()
                    loadingIndicator.hide()
                }
            }
        }
    }

    /**
     * Both flags start as true and keep that value until the first load reads the real device
     * state.
     */
    internal val _areNotificationsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val _arePackageNotificationsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Emits a pair of (app notifications allowed, package channel enabled) whenever either flag
     * changes.
     */
    val notificationsEnabled = combine(
        _areNotificationsEnabled,
        _arePackageNotificationsEnabled,
    ) { areNotificationsEnabled, arePackageNotificationsEnabled ->
        Pair(areNotificationsEnabled, arePackageNotificationsEnabled)
    }

    private val _notificationOptionEntries =
        MutableStateFlow<List<NotificationItemModel>>(emptyList())
    val notificationOptionEntries = _notificationOptionEntries.asStateFlow()

    /**
     * With no replay and a one-slot buffer that drops the oldest item, emitting never suspends.
     * Emissions made while nothing is collecting are lost rather than replayed to a later
     * collector.
     */
    internal val _openDeviceSettings = MutableSharedFlow<Unit?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val openDeviceSettings = _openDeviceSettings.asSharedFlow()

    internal val _openPackageNotificationsChannelSettings = MutableSharedFlow<String?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val openPackageNotificationsChannelSettings =
        _openPackageNotificationsChannelSettings.asSharedFlow()

    /**
     * `collectLatest` calls `loadData` for each user emission, so signing in or switching users
     * rebuilds the list.
     */
    init {
        viewModelScope.launch(dispatchers.io) {
            sessionManager.userFlow.collectLatest { loadData() }
        }
    }

    private var notificationLoadJob: Job? = null
    fun loadData() {
        // A call made while a load is still running is ignored, not queued, so its changes show
        // only on the next load.
        if (notificationLoadJob?.isActive == true) return
        notificationLoadJob = viewModelScope.launch(dispatchers.io) {
            loadingIndicator.show()
            val (push, email) = getNotificationOptions()
            val appNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
            _areNotificationsEnabled.value = appNotificationsEnabled
            // The package channel must already exist. `first` throws if no channel has that id.
            val packageNotifications = notificationManagerCompat.notificationChannels.first { it.id == Notifications.NotificationChannelID.PACKAGE_NOTIFICATIONS.value }
            // A channel with importance `IMPORTANCE_NONE` counts as disabled. Any other importance
            // counts as enabled.
            val packageNotificationsEnabled = packageNotifications.importance != NotificationManagerCompat.IMPORTANCE_NONE
            _arePackageNotificationsEnabled.value = packageNotificationsEnabled
            val entryList = mutableListOf<NotificationItemModel>()

            // Push rows appear only when both the app and the package channel are enabled. The
            // email section is always added. For example, with app notifications off, the list
            // holds the email header and the email rows only.
            if (appNotificationsEnabled && packageNotificationsEnabled) {
                entryList.add(
                    NotificationItemModel.SectionHeaderModel(
                        titleRes = R.string.app_notifications_header,
                        description = R.string.app_notifications_description,
                        userEmail = null
                    )
                )

                val options =
                    createNotificationOptionEntryList(push, NotificationOptionType.PUSH)
                entryList.addAll(options)
            }

            // The email header shows the current user's address, or null when no user is signed
            // in.
            val userEmail = sessionManager.currentUser?.email
            entryList.add(
                NotificationItemModel.SectionHeaderModel(
                    titleRes = R.string.email_notifications_header,
                    description = R.string.email_notifications_description,
                    userEmail = userEmail
                )
            )
            val options =
                createNotificationOptionEntryList(email, NotificationOptionType.EMAIL)
            entryList.addAll(options)
            this@NotificationsHubViewModel._notificationOptionEntries.value =
                entryList
            loadingIndicator.hide()
        }
    }

    /**
     * Reloading on resume picks up changes the user made in system settings. This runs only if the
     * ViewModel has been added as an observer of a lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadData()
    }
}
