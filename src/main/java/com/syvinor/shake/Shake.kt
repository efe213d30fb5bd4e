package com.syvinor.shake

import android.app.Application
import android.content.IntentFilter
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.ViewModelStore
import com.google.gson.Gson
import com.syvinor.shake.internal.ActiveChatSession
import com.syvinor.shake.internal.ActivityEventsManager
import com.syvinor.shake.internal.ActivityHistoryBuilder
import com.syvinor.shake.internal.ActivityHistoryLogWriter
import com.syvinor.shake.internal.ActivityHistoryLogWriter2
import com.syvinor.shake.internal.ActivityProvider
import com.syvinor.shake.internal.ActivityTracker
import com.syvinor.shake.internal.AppRegistrationStore
import com.syvinor.shake.internal.ArchivedStateStore
import com.syvinor.shake.internal.AttachmentFactory
import com.syvinor.shake.internal.AppAuthRepositoryImpl
import com.syvinor.shake.internal.AuthenticateAppUseCase
import com.syvinor.shake.internal.BackgroundTicketSync
import com.syvinor.shake.internal.BrandingMapper
import com.syvinor.shake.internal.BrandingRepositoryImpl
import com.syvinor.shake.internal.CancelTicketNotificationsUseCase
import com.syvinor.shake.internal.ChatMessageMapper
import com.syvinor.shake.internal.ChatMessageMapper2
import com.syvinor.shake.internal.ChatNotificationHandler
import com.syvinor.shake.internal.FetchTicketsUseCase
import com.syvinor.shake.internal.ChatNotifier
import com.syvinor.shake.internal.ChatParticipantsUseCase
import com.syvinor.shake.internal.ChatRepositoryImpl
import com.syvinor.shake.internal.ChatSocketClient
import com.syvinor.shake.internal.ConnectChatUseCase
import com.syvinor.shake.internal.DisconnectChatUseCase
import com.syvinor.shake.internal.ClearChatNotificationsUseCase
import com.syvinor.shake.internal.Clock
import com.syvinor.shake.internal.ConsoleLogsManager
import com.syvinor.shake.internal.CrashProvider
import com.syvinor.shake.internal.CrashReportHandler
import com.syvinor.shake.internal.DbObservables
import com.syvinor.shake.internal.EventRecorder
import com.syvinor.shake.internal.FeatureFlagProvider
import com.syvinor.shake.internal.FeedbackTypeStorage
import com.syvinor.shake.internal.FeedbackTypeUseCase
import com.syvinor.shake.internal.ObserveTicketUseCase
import com.syvinor.shake.internal.FetchTicketsListener
import com.syvinor.shake.internal.ObserveBrandingUseCase
import com.syvinor.shake.internal.GetUserUseCase
import com.syvinor.shake.internal.HasUnreadTicketsUseCase
import com.syvinor.shake.internal.InvocationLifecycleObserver
import com.syvinor.shake.internal.LocalShakeApi
import com.syvinor.shake.internal.LogTracker
import com.syvinor.shake.internal.ModelMapper
import com.syvinor.shake.internal.NetworkTracker
import com.syvinor.shake.internal.NetworkTypeResolver
import com.syvinor.shake.internal.PrivacyManager
import com.syvinor.shake.internal.RefreshBrandingUseCase
import com.syvinor.shake.internal.RegisterAppUseCase
import com.syvinor.shake.internal.RegisterUserUseCase
import com.syvinor.shake.internal.ReportCollector
import com.syvinor.shake.internal.ReportInputApplier
import com.syvinor.shake.internal.ReportManager
import com.syvinor.shake.internal.ScreenshotTaker
import com.syvinor.shake.internal.SendTicketMessage
import com.syvinor.shake.internal.SyncChatMessageUseCase
import com.syvinor.shake.internal.SendChatMessageUseCase
import com.syvinor.shake.internal.ServiceRegistry
import com.syvinor.shake.internal.SetFeedbackTypeUseCase
import com.syvinor.shake.internal.ShakeCoordinator
import com.syvinor.shake.internal.ShakeDatabaseHelper
import com.syvinor.shake.internal.ShakeDetector
import com.syvinor.shake.internal.ShakeInvocationData
import com.syvinor.shake.internal.ShakeReportBuilder
import com.syvinor.shake.internal.ShakeReportSubmitter
import com.syvinor.shake.internal.StorageDirectories
import com.syvinor.shake.internal.SyncScheduler
import com.syvinor.shake.internal.SyncUserUseCase
import com.syvinor.shake.internal.ObserveChatMessagesUseCase
import com.syvinor.shake.internal.TicketManager
import com.syvinor.shake.internal.TicketObservables
import com.syvinor.shake.internal.TicketPreviewBuilder
import com.syvinor.shake.internal.TicketsFetchTimeStorage
import com.syvinor.shake.internal.TicketsSocketListener
import com.syvinor.shake.internal.TimeCalculator
import com.syvinor.shake.internal.TouchTracker
import com.syvinor.shake.internal.TouchTrackingActivityCallbacks
import com.syvinor.shake.internal.UnregisterUserUseCase
import com.syvinor.shake.internal.UserMapper
import com.syvinor.shake.internal.UserRepository
import com.syvinor.shake.internal.UserRepository3
import com.syvinor.shake.internal.helpers.BackgroundObserver
import com.syvinor.shake.internal.helpers.ConnectivityReceiver
import com.syvinor.shake.internal.helpers.FileHelper
import com.syvinor.shake.internal.shake.notification.NotificationEventDispatcher
import com.syvinor.shake.internal.shake.notification.NotificationEventMapper
import com.syvinor.shake.internal.shake.recording.ProjectionGrant
import com.syvinor.shake.internal.shake.recording.RecordingActivityCallbacks
import com.syvinor.shake.internal.shake.recording.RecordingController
import com.syvinor.shake.internal.shake.recording.RecordingDirectory
import com.syvinor.shake.internal.shake.recording.RecordingMerger
import java.io.File
import java.util.concurrent.Executors

/**
 * The SDK's entry point: start it once, then log lines and mark views to hide from reports.
 */
object Shake {
    private var pendingUserId: String? = null

    @JvmStatic
    fun start(application: Application, clientId: String, clientSecret: String) {
        if (isStarted()) return
        ActiveChatSession.clientId = clientId
        ActiveChatSession.clientSecret = clientSecret
        ActiveChatSession.bundleId = application.packageName
        val db = ShakeDatabaseHelper(application, DbObservables())
        val api = LocalShakeApi(application)
        val tickets = ChatRepositoryImpl(db, api, ModelMapper(TimeCalculator()))
        val users = UserRepository3(db, api, UserMapper())
        val sender = UserRepository(users)
        val branding = BrandingRepositoryImpl(api, db, BrandingMapper()).also { ServiceRegistry.setBrandingRepository(it) }
        val feedbackTypes = FeedbackTypeStorage(application)
        val reportManager = ReportManager(tickets, TicketManager(), TicketObservables()).also { ServiceRegistry.setReportManager(it) }
        ServiceRegistry.setViewModelStore(ViewModelStore())
        ServiceRegistry.setInvocationData(ShakeInvocationData())
        val touches = TouchTracker().also { ServiceRegistry.setTouchTracker(it); TouchTrackingActivityCallbacks(application, it).registerCallbacks() }
        ServiceRegistry.setShakeReportSubmitter(ShakeReportSubmitter(ReportInputApplier(), touches, reportManager))
        ServiceRegistry.setAttachmentFactory(AttachmentFactory(application, StorageDirectories(application)))
        ServiceRegistry.setHasUnreadTicketsUseCase(HasUnreadTicketsUseCase(tickets))
        ServiceRegistry.setObserveBrandingUseCase(ObserveBrandingUseCase(branding))
        ServiceRegistry.setStoreFeedbackTypeUseCase(SetFeedbackTypeUseCase(feedbackTypes))
        ServiceRegistry.setFeedbackTypeUseCase(FeedbackTypeUseCase(feedbackTypes))
        ServiceRegistry.setChatMessageMapper(ChatMessageMapper())
        ServiceRegistry.setChatMessageMapper2(ChatMessageMapper2())
        ServiceRegistry.setObserveTicketUseCase(ObserveTicketUseCase(tickets, users))
        ServiceRegistry.setObserveChatMessagesUseCase(ObserveChatMessagesUseCase(tickets))
        ServiceRegistry.setChatParticipantsUseCase(ChatParticipantsUseCase(tickets, users))
        ServiceRegistry.setCancelTicketNotificationsUseCase(CancelTicketNotificationsUseCase(application))
        ServiceRegistry.setSendChatMessageUseCase(SendChatMessageUseCase(tickets, sender))
        ServiceRegistry.setSyncChatMessageUseCase(SyncChatMessageUseCase(tickets, sender))
        ServiceRegistry.setSendTicketMessage(SendTicketMessage(tickets, sender))
        ServiceRegistry.setGetUserUseCase(GetUserUseCase(users))
        ServiceRegistry.setTicketPreviewBuilder(TicketPreviewBuilder(application, NetworkTypeResolver(application)))
        ServiceRegistry.setActivityHistoryLogWriter(ActivityHistoryLogWriter(application, FileHelper()))
        ServiceRegistry.setActivityHistoryLogWriter2(ActivityHistoryLogWriter2(FileHelper()))
        ServiceRegistry.setFeatureFlagProvider(FeatureFlagProvider())
        ServiceRegistry.setPrivacyManager(PrivacyManager())
        ServiceRegistry.setLogTracker(LogTracker().also { ServiceRegistry.setLogSink(it) })
        ServiceRegistry.setNetworkTracker(NetworkTracker())
        val fetchTime = TicketsFetchTimeStorage(application)
        val fetchTickets = FetchTicketsUseCase(fetchTime, tickets, users, ChatNotificationHandler(ChatNotifier(application)))
        ServiceRegistry.setFetchTicketsUseCase(fetchTickets)
        // The local server has no socket for live pushes: no address, so the client never connects.
        val socket = ChatSocketClient("", FetchTicketsListener(fetchTickets), TicketsSocketListener(fetchTickets))
        val unregister = UnregisterUserUseCase(users, tickets, fetchTime, DisconnectChatUseCase(socket, users), ClearChatNotificationsUseCase(application))
        ServiceRegistry.setUnregisterUserUseCase(unregister)
        ServiceRegistry.setRegisterUserUseCase(RegisterUserUseCase(users, unregister, SyncUserUseCase(users, ConnectChatUseCase(socket, users), fetchTickets)))
        BackgroundTicketSync(BackgroundObserver(), tickets, users).start()
        val flags = ServiceRegistry.getFeatureFlagProvider()!!
        val notifications = NotificationEventDispatcher(db, Clock(), flags, ServiceRegistry.getPrivacyManager(), Executors.newSingleThreadExecutor(),
            EventRecorder(), NotificationEventMapper()).also { ServiceRegistry.setNotificationEventDispatcher(it) }
        val screensShown = ActivityEventsManager().also { application.registerActivityLifecycleCallbacks(it) }
        val systemEvents = SyncScheduler(application).also { ServiceRegistry.setSyncScheduler(it) }
        ServiceRegistry.setActivityHistoryBuilder(ActivityHistoryBuilder(systemEvents, touches, ServiceRegistry.getNetworkTracker()!!,
            screensShown, ServiceRegistry.getLogTracker()!!, ConsoleLogsManager(), notifications, flags))
        val segments = RecordingDirectory(File(application.cacheDir, "shake_recording"))
        val recorder = RecordingController(application, flags, RecordingDirectory(File(application.filesDir, "shake_videos")), segments, ProjectionGrant(), ProjectionGrant())
        ServiceRegistry.setRecordingController(recorder)
        RecordingActivityCallbacks(application, recorder, flags, BackgroundObserver()).register()
        val screens = ActivityProvider().also { ActivityTracker(application, it).registerCallbacks() }
        val auth = AppAuthRepositoryImpl(api, api, AppRegistrationStore(application), ArchivedStateStore(application))
        val authenticate = AuthenticateAppUseCase(auth, RegisterAppUseCase(auth, RefreshBrandingUseCase(branding)))
        ServiceRegistry.setAuthenticateAppUseCase(authenticate)
        application.registerReceiver(ConnectivityReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        val opener = ShakeCoordinator(screens, flags, touches, recorder, ServiceRegistry.getInvocationData()!!,
            ReportCollector(screens, ScreenshotTaker(), recorder, ShakeReportBuilder(application)), authenticate)
        ShakeDetector(application.getSystemService(SensorManager::class.java)!!, opener).also {
            opener.setListener(it)
            application.registerActivityLifecycleCallbacks(it)
        }
        application.registerActivityLifecycleCallbacks(CrashReportHandler(CrashProvider(application, Gson()), RecordingMerger(segments), flags,
            InvocationLifecycleObserver(), opener, ServiceRegistry.getShakeReportSubmitter()!!))
        pendingUserId?.let { registerUser(it) }
    }

    /** Ties the SDK's tickets and chat to the app's user; an id given before start() is registered by it. */
    @JvmStatic
    fun registerUser(id: String) {
        ServiceRegistry.getRegisterUserUseCase()?.run(RegisterUserUseCase.Params(id)) ?: run { pendingUserId = id }
    }

    @JvmStatic
    fun unregisterUser() {
        pendingUserId = null
        ServiceRegistry.getUnregisterUserUseCase()?.run()
    }

    @JvmStatic
    fun isStarted(): Boolean = ServiceRegistry.getFeatureFlagProvider() != null

    @JvmStatic
    fun log(level: LogLevel, message: String) {
        ServiceRegistry.getLogSink()?.log(level, message)
    }

    @JvmStatic
    fun addPrivateView(view: View) {
        ServiceRegistry.getPrivacyManager()?.sensitiveViews?.addViews(view)
    }

    @JvmStatic
    fun removePrivateView(view: View) {
        ServiceRegistry.getPrivacyManager()?.sensitiveViews?.removeViews(view)
    }
}
