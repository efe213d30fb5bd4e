/*
 * Keeps one shared instance per component in static fields, so code across the SDK can reach it
 * without passing references around. Each component has a getter and a setter over its own field;
 * no field has an initializer, a getter returns whatever was last set, and a setter overwrites
 * with no check, so passing null empties the slot. Nothing here builds components or orders their
 * setup: whoever wires the SDK must call the setters before the getters are used. The register
 * overloads feed no getter. The lint suppression silences the warning about static fields that may
 * keep an Android context alive.
 */
package com.syvinor.shake.internal;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModelStore;

/**
 * Static holder for the SDK's shared components.
 */
@SuppressLint("StaticFieldLeak")
public final class ServiceRegistry {
    /**
     * Static, so it outlives every Activity; ViewModels put in this store stay alive until
     * something calls clear() on it, which this class never does.
     */
    private static ViewModelStore viewModelStore;
    /**
     * ChatMessageMapper and ChatMessageMapper2 are different types held in different fields, so
     * setting one leaves the other as it was.
     */
    private static ChatMessageMapper chatMessageMapper;
    /**
     * TicketItemMapper and PendingItemMapper are separate types in separate fields; setting one
     * never touches the other.
     */
    private static TicketItemMapper ticketItemMapper;
    /**
     * ActivityHistoryLogWriter and ActivityHistoryLogWriter2 likewise each have their own field
     * and accessor pair.
     */
    private static ActivityHistoryLogWriter activityHistoryLogWriter;
    private static ChatMessageMapper2 chatMessageMapper2;
    private static CancelTicketNotificationsUseCase cancelTicketNotificationsUseCase;
    private static UnreadMessagesCounter unreadMessagesCounter;
    private static UpdateUserUseCase updateUserUseCase;
    private static UpdateUserMetadataUseCase updateUserMetadataUseCase;
    private static SendChatMessageUseCase sendChatMessageUseCase;
    private static SyncChatMessageUseCase syncChatMessageUseCase;
    private static SendTicketMessage sendTicketMessage;
    private static HasUnreadTicketsUseCase hasUnreadTicketsUseCase;
    private static ObserveChatMessagesUseCase observeChatMessagesUseCase;
    private static GetUserUseCase getUserUseCase;
    private static ObserveTicketUseCase observeTicketUseCase;
    private static ObserveTicketsUseCase observeTicketsUseCase;
    private static ObservePendingTicketsUseCase observePendingTicketsUseCase;
    private static ChatParticipantsUseCase chatParticipantsUseCase;
    private static GetBrandingUseCase getBrandingUseCase;
    private static RegisterUserUseCase registerUserUseCase;
    /**
     * The field named setFeedbackTypeUseCase is written only by setStoreFeedbackTypeUseCase; the
     * method setFeedbackTypeUseCase writes feedbackTypeUseCase instead, so the names do not line
     * up.
     */
    private static SetFeedbackTypeUseCase setFeedbackTypeUseCase;
    private static FeedbackTypeUseCase feedbackTypeUseCase;
    private static ActivityHistoryLogWriter2 activityHistoryLogWriter2;
    private static ShakeLogger shakeLogger;
    private static LogTracker logTracker;
    private static PendingItemMapper pendingItemMapper;
    private static ActivityLifecycleTracker activityLifecycleTracker;
    private static BrandingRepository brandingRepository;
    private static ActivityTracker activityTracker;
    private static TicketRepository ticketRepository;
    private static UnregisterUserUseCase unregisterUserUseCase;
    private static ReportManager reportManager;
    private static SessionRepository sessionRepository;
    private static SyncScheduler syncScheduler;
    private static EventRecorder eventRecorder;
    private static TouchTracker touchTracker;
    private static NetworkTracker networkTracker;
    /**
     * Fully qualified because this type sits in a sub-package that is not imported here; the same
     * applies to recordingController below.
     */
    private static com.syvinor.shake.internal.shake.notification.NotificationEventDispatcher notificationEventDispatcher;
    private static AttachmentFactory attachmentFactory;
    private static ConnectivityObserver connectivityObserver;
    private static CrashReportHandler crashReportHandler;
    private static ShakeReportSubmitter shakeReportSubmitter;
    private static ReportSubmitter reportSubmitter;
    /**
     * invocationData and invocationDataUpdater are independent slots; storing an updater does not
     * fill or change this value.
     */
    private static ShakeInvocationData invocationData;
    private static ObserveBrandingUseCase observeBrandingUseCase;
    private static TouchTrackingActivityCallbacks touchTrackingCallbacks;
    private static FetchTicketsUseCase fetchTicketsUseCase;
    private static FeatureFlagProvider featureFlagProvider;
    /**
     * Its filters and view registries belong to the instance, so replacing it through
     * setPrivacyManager drops every view and filter registered on the old one for callers that
     * fetch it from here.
     */
    private static PrivacyManager privacyManager;
    private static InvocationDataUpdater invocationDataUpdater;
    private static ReportListener reportListener;
    private static ShakeCoordinator shakeCoordinator;
    private static com.syvinor.shake.internal.shake.recording.RecordingController recordingController;
    private static AppStateTracker appStateTracker;
    private static LogSink logSink;
    private static TicketPreviewBuilder ticketPreviewBuilder;
    /**
     * Read through provideAuthenticateAppUseCase, the only getter in this class without a get
     * prefix.
     */
    private static AuthenticateAppUseCase authenticateAppUseCase;
    private static ActivityHistoryBuilder activityHistoryBuilder;

    /**
     * Returns null until setViewModelStore has run; the same holds for every getter here.
     */
    public static final ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * Overwrites any previous store without clearing it; passing null empties the slot.
     */
    public static final void setViewModelStore(ViewModelStore store) {
        viewModelStore = store;
    }

    /**
     * Returns the stored reference itself, not a copy, so every caller shares one mapper instance.
     */
    public static final ChatMessageMapper getChatMessageMapper() {
        return chatMessageMapper;
    }

    /**
     * No null check or one-time guard: a second call replaces the first mapper for all later
     * getter calls.
     */
    public static final void setChatMessageMapper(ChatMessageMapper mapper) {
        chatMessageMapper = mapper;
    }

    public static final TicketItemMapper getTicketItemMapper() {
        return ticketItemMapper;
    }

    public static final void setTicketItemMapper(TicketItemMapper mapper) {
        ticketItemMapper = mapper;
    }

    public static final ActivityHistoryLogWriter getActivityHistoryLogWriter() {
        return activityHistoryLogWriter;
    }

    public static final void setActivityHistoryLogWriter(ActivityHistoryLogWriter writer) {
        activityHistoryLogWriter = writer;
    }

    public static final ChatMessageMapper2 getChatMessageMapper2() {
        return chatMessageMapper2;
    }

    public static final void setChatMessageMapper2(ChatMessageMapper2 mapper) {
        chatMessageMapper2 = mapper;
    }

    /**
     * Each getter is a plain static read with no locking and the fields are not volatile, so a
     * value set on one thread is only guaranteed visible on another if the callers order the calls
     * themselves.
     */
    public static final CancelTicketNotificationsUseCase getCancelTicketNotificationsUseCase() {
        return cancelTicketNotificationsUseCase;
    }

    public static final void setCancelTicketNotificationsUseCase(CancelTicketNotificationsUseCase useCase) {
        cancelTicketNotificationsUseCase = useCase;
    }

    public static final UnreadMessagesCounter getUnreadMessagesCounter() {
        return unreadMessagesCounter;
    }

    public static final void setUnreadMessagesCounter(UnreadMessagesCounter counter) {
        unreadMessagesCounter = counter;
    }

    public static final UpdateUserUseCase getUpdateUserUseCase() {
        return updateUserUseCase;
    }

    public static final void setUpdateUserUseCase(UpdateUserUseCase useCase) {
        updateUserUseCase = useCase;
    }

    /**
     * UpdateUserUseCase and UpdateUserMetadataUseCase are separate slots; each must be set on its
     * own.
     */
    public static final UpdateUserMetadataUseCase getUpdateUserMetadataUseCase() {
        return updateUserMetadataUseCase;
    }

    public static final void setUpdateUserMetadataUseCase(UpdateUserMetadataUseCase useCase) {
        updateUserMetadataUseCase = useCase;
    }

    public static final SendChatMessageUseCase getSendChatMessageUseCase() {
        return sendChatMessageUseCase;
    }

    public static final void setSendChatMessageUseCase(SendChatMessageUseCase useCase) {
        sendChatMessageUseCase = useCase;
    }

    public static final SyncChatMessageUseCase getSyncChatMessageUseCase() {
        return syncChatMessageUseCase;
    }

    public static final void setSyncChatMessageUseCase(SyncChatMessageUseCase useCase) {
        syncChatMessageUseCase = useCase;
    }

    public static final SendTicketMessage getSendTicketMessage() {
        return sendTicketMessage;
    }

    public static final void setSendTicketMessage(SendTicketMessage message) {
        sendTicketMessage = message;
    }

    /**
     * HasUnreadTicketsUseCase and UnreadMessagesCounter are separate slots, each filled only by
     * its own setter.
     */
    public static final HasUnreadTicketsUseCase getHasUnreadTicketsUseCase() {
        return hasUnreadTicketsUseCase;
    }

    public static final void setHasUnreadTicketsUseCase(HasUnreadTicketsUseCase useCase) {
        hasUnreadTicketsUseCase = useCase;
    }

    public static final ObserveChatMessagesUseCase getObserveChatMessagesUseCase() {
        return observeChatMessagesUseCase;
    }

    public static final void setObserveChatMessagesUseCase(ObserveChatMessagesUseCase useCase) {
        observeChatMessagesUseCase = useCase;
    }

    /**
     * The getter name doubles the prefix because the component type is GetUserUseCase;
     * getGetBrandingUseCase follows the same pattern.
     */
    public static final GetUserUseCase getGetUserUseCase() {
        return getUserUseCase;
    }

    public static final void setGetUserUseCase(GetUserUseCase useCase) {
        getUserUseCase = useCase;
    }

    /**
     * ObserveTicketUseCase and ObserveTicketsUseCase differ by one letter but are distinct types
     * in distinct fields; the compiler rejects a mix-up since the return types differ.
     */
    public static final ObserveTicketUseCase getObserveTicketUseCase() {
        return observeTicketUseCase;
    }

    public static final void setObserveTicketUseCase(ObserveTicketUseCase useCase) {
        observeTicketUseCase = useCase;
    }

    public static final ObserveTicketsUseCase getObserveTicketsUseCase() {
        return observeTicketsUseCase;
    }

    public static final void setObserveTicketsUseCase(ObserveTicketsUseCase useCase) {
        observeTicketsUseCase = useCase;
    }

    public static final ObservePendingTicketsUseCase getObservePendingTicketsUseCase() {
        return observePendingTicketsUseCase;
    }

    public static final void setObservePendingTicketsUseCase(ObservePendingTicketsUseCase useCase) {
        observePendingTicketsUseCase = useCase;
    }

    public static final ChatParticipantsUseCase getChatParticipantsUseCase() {
        return chatParticipantsUseCase;
    }

    public static final void setChatParticipantsUseCase(ChatParticipantsUseCase useCase) {
        chatParticipantsUseCase = useCase;
    }

    /**
     * This use case, ObserveBrandingUseCase and BrandingRepository are three separate slots, each
     * set and read independently.
     */
    public static final GetBrandingUseCase getGetBrandingUseCase() {
        return getBrandingUseCase;
    }

    public static final void setGetBrandingUseCase(GetBrandingUseCase useCase) {
        getBrandingUseCase = useCase;
    }

    /**
     * RegisterUserUseCase and UnregisterUserUseCase are kept in different fields; setting this one
     * does not provide the other.
     */
    public static final RegisterUserUseCase getRegisterUserUseCase() {
        return registerUserUseCase;
    }

    public static final void setRegisterUserUseCase(RegisterUserUseCase useCase) {
        registerUserUseCase = useCase;
    }

    /**
     * Reads the field named setFeedbackTypeUseCase; the getter and setter carry the word Store
     * while the field does not.
     */
    public static final SetFeedbackTypeUseCase getStoreFeedbackTypeUseCase() {
        return setFeedbackTypeUseCase;
    }

    /**
     * The only method that writes the setFeedbackTypeUseCase field.
     */
    public static final void setStoreFeedbackTypeUseCase(SetFeedbackTypeUseCase useCase) {
        setFeedbackTypeUseCase = useCase;
    }

    public static final FeedbackTypeUseCase getFeedbackTypeUseCase() {
        return feedbackTypeUseCase;
    }

    /**
     * Writes feedbackTypeUseCase, not the setFeedbackTypeUseCase field, despite the method's name.
     */
    public static final void setFeedbackTypeUseCase(FeedbackTypeUseCase useCase) {
        feedbackTypeUseCase = useCase;
    }

    public static final ActivityHistoryLogWriter2 getActivityHistoryLogWriter2() {
        return activityHistoryLogWriter2;
    }

    public static final void setActivityHistoryLogWriter2(ActivityHistoryLogWriter2 writer) {
        activityHistoryLogWriter2 = writer;
    }

    public static final ShakeLogger getShakeLogger() {
        return shakeLogger;
    }

    public static final void setShakeLogger(ShakeLogger logger) {
        shakeLogger = logger;
    }

    /**
     * ShakeLogger, LogTracker and LogSink occupy three separate fields; setting one does not make
     * the others available.
     */
    public static final LogTracker getLogTracker() {
        return logTracker;
    }

    public static final void setLogTracker(LogTracker tracker) {
        logTracker = tracker;
    }

    public static final PendingItemMapper getPendingItemMapper() {
        return pendingItemMapper;
    }

    public static final void setPendingItemMapper(PendingItemMapper mapper) {
        pendingItemMapper = mapper;
    }

    /**
     * ActivityLifecycleTracker, ActivityTracker and AppStateTracker are three independent slots,
     * each null until its own setter runs.
     */
    public static final ActivityLifecycleTracker getActivityLifecycleTracker() {
        return activityLifecycleTracker;
    }

    public static final void setActivityLifecycleTracker(ActivityLifecycleTracker tracker) {
        activityLifecycleTracker = tracker;
    }

    public static final BrandingRepository getBrandingRepository() {
        return brandingRepository;
    }

    public static final void setBrandingRepository(BrandingRepository repository) {
        brandingRepository = repository;
    }

    public static final ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    public static final void setActivityTracker(ActivityTracker tracker) {
        activityTracker = tracker;
    }

    public static final TicketRepository getTicketRepository() {
        return ticketRepository;
    }

    public static final void setTicketRepository(TicketRepository repository) {
        ticketRepository = repository;
    }

    public static final UnregisterUserUseCase getUnregisterUserUseCase() {
        return unregisterUserUseCase;
    }

    public static final void setUnregisterUserUseCase(UnregisterUserUseCase useCase) {
        unregisterUserUseCase = useCase;
    }

    /**
     * ReportManager, ReportSubmitter, ShakeReportSubmitter and ReportListener are four separate
     * fields; none of their setters fills another.
     */
    public static final ReportManager getReportManager() {
        return reportManager;
    }

    public static final void setReportManager(ReportManager manager) {
        reportManager = manager;
    }

    public static final SessionRepository getSessionRepository() {
        return sessionRepository;
    }

    public static final void setSessionRepository(SessionRepository repository) {
        sessionRepository = repository;
    }

    public static final SyncScheduler getSyncScheduler() {
        return syncScheduler;
    }

    public static final void setSyncScheduler(SyncScheduler scheduler) {
        syncScheduler = scheduler;
    }

    public static final EventRecorder getEventRecorder() {
        return eventRecorder;
    }

    public static final void setEventRecorder(EventRecorder recorder) {
        eventRecorder = recorder;
    }

    /**
     * TouchTracker and TouchTrackingActivityCallbacks are stored apart, and a TouchEventTracker
     * passed to register is stored in neither.
     */
    public static final TouchTracker getTouchTracker() {
        return touchTracker;
    }

    public static final void setTouchTracker(TouchTracker tracker) {
        touchTracker = tracker;
    }

    /**
     * Only NetworkTracker has a slot; a NetworkRequestTracker given to register is not kept
     * anywhere in this class.
     */
    public static final NetworkTracker getNetworkTracker() {
        return networkTracker;
    }

    public static final void setNetworkTracker(NetworkTracker tracker) {
        networkTracker = tracker;
    }

    /**
     * Returns the dispatcher from the notification sub-package; a NotificationEventTracker passed
     * to register is not kept here.
     */
    public static final com.syvinor.shake.internal.shake.notification.NotificationEventDispatcher getNotificationEventDispatcher() {
        return notificationEventDispatcher;
    }

    public static final void setNotificationEventDispatcher(com.syvinor.shake.internal.shake.notification.NotificationEventDispatcher dispatcher) {
        notificationEventDispatcher = dispatcher;
    }

    public static final AttachmentFactory getAttachmentFactory() {
        return attachmentFactory;
    }

    public static final void setAttachmentFactory(AttachmentFactory factory) {
        attachmentFactory = factory;
    }

    public static final ConnectivityObserver getConnectivityObserver() {
        return connectivityObserver;
    }

    public static final void setConnectivityObserver(ConnectivityObserver observer) {
        connectivityObserver = observer;
    }

    public static final CrashReportHandler getCrashReportHandler() {
        return crashReportHandler;
    }

    public static final void setCrashReportHandler(CrashReportHandler handler) {
        crashReportHandler = handler;
    }

    public static final ShakeReportSubmitter getShakeReportSubmitter() {
        return shakeReportSubmitter;
    }

    public static final void setShakeReportSubmitter(ShakeReportSubmitter submitter) {
        shakeReportSubmitter = submitter;
    }

    public static final ReportSubmitter getReportSubmitter() {
        return reportSubmitter;
    }

    public static final void setReportSubmitter(ReportSubmitter submitter) {
        reportSubmitter = submitter;
    }

    /**
     * Returns the last object stored by setInvocationData; nothing in this class changes it
     * afterwards.
     */
    public static final ShakeInvocationData getInvocationData() {
        return invocationData;
    }

    public static final void setInvocationData(ShakeInvocationData data) {
        invocationData = data;
    }

    public static final ObserveBrandingUseCase getObserveBrandingUseCase() {
        return observeBrandingUseCase;
    }

    public static final void setObserveBrandingUseCase(ObserveBrandingUseCase useCase) {
        observeBrandingUseCase = useCase;
    }

    public static final TouchTrackingActivityCallbacks getTouchTrackingCallbacks() {
        return touchTrackingCallbacks;
    }

    public static final void setTouchTrackingCallbacks(TouchTrackingActivityCallbacks callbacks) {
        touchTrackingCallbacks = callbacks;
    }

    /**
     * FetchTicketsUseCase is separate from ObserveTicketsUseCase and from the TicketRepository
     * slot; each must be set before its getter returns non-null.
     */
    public static final FetchTicketsUseCase getFetchTicketsUseCase() {
        return fetchTicketsUseCase;
    }

    public static final void setFetchTicketsUseCase(FetchTicketsUseCase useCase) {
        fetchTicketsUseCase = useCase;
    }

    public static final FeatureFlagProvider getFeatureFlagProvider() {
        return featureFlagProvider;
    }

    public static final void setFeatureFlagProvider(FeatureFlagProvider provider) {
        featureFlagProvider = provider;
    }

    /**
     * Callers share whatever PrivacyManager was set last; until then this returns null, so callers
     * need a null check or a prior setup call.
     */
    public static final PrivacyManager getPrivacyManager() {
        return privacyManager;
    }

    public static final void setPrivacyManager(PrivacyManager manager) {
        privacyManager = manager;
    }

    public static final InvocationDataUpdater getInvocationDataUpdater() {
        return invocationDataUpdater;
    }

    public static final void setInvocationDataUpdater(InvocationDataUpdater updater) {
        invocationDataUpdater = updater;
    }

    public static final ReportListener getReportListener() {
        return reportListener;
    }

    public static final void setReportListener(ReportListener listener) {
        reportListener = listener;
    }

    /**
     * A plain slot like the rest; this class does not link it to the recording controller or any
     * other component.
     */
    public static final ShakeCoordinator getShakeCoordinator() {
        return shakeCoordinator;
    }

    public static final void setShakeCoordinator(ShakeCoordinator coordinator) {
        shakeCoordinator = coordinator;
    }

    public static final com.syvinor.shake.internal.shake.recording.RecordingController getRecordingController() {
        return recordingController;
    }

    public static final void setRecordingController(com.syvinor.shake.internal.shake.recording.RecordingController controller) {
        recordingController = controller;
    }

    public static final AppStateTracker getAppStateTracker() {
        return appStateTracker;
    }

    public static final void setAppStateTracker(AppStateTracker tracker) {
        appStateTracker = tracker;
    }

    public static final LogSink getLogSink() {
        return logSink;
    }

    public static final void setLogSink(LogSink sink) {
        logSink = sink;
    }

    public static final TicketPreviewBuilder getTicketPreviewBuilder() {
        return ticketPreviewBuilder;
    }

    public static final void setTicketPreviewBuilder(TicketPreviewBuilder builder) {
        ticketPreviewBuilder = builder;
    }

    public static final AuthenticateAppUseCase provideAuthenticateAppUseCase() {
        return authenticateAppUseCase;
    }

    /**
     * The only way to fill this slot; register(AuthenticateAppUseCase) takes the same type but
     * keeps nothing, so provideAuthenticateAppUseCase still returns null after only that call.
     */
    public static final void setAuthenticateAppUseCase(AuthenticateAppUseCase useCase) {
        authenticateAppUseCase = useCase;
    }

    public static final ActivityHistoryBuilder getActivityHistoryBuilder() {
        return activityHistoryBuilder;
    }

    /**
     * Like every setter here, replaces the previous builder for all later readers.
     */
    public static final void setActivityHistoryBuilder(ActivityHistoryBuilder builder) {
        activityHistoryBuilder = builder;
    }

    // The components below are accepted but not stored.

    public static final void register(ChatRepository component) {}

    public static final void register(AuthenticateAppUseCase component) {}

    public static final void register(TouchEventTracker component) {}

    public static final void register(TicketMessageMapper component) {}

    /**
     * UserRepository has no field here, so no component can fetch it from this class.
     */
    public static final void register(UserRepository component) {}

    public static final void register(UserMetadataMapper component) {}

    public static final void register(NetworkRequestTracker component) {}

    public static final void register(ReportRepository component) {}

    public static final void register(AttachmentRepository component) {}

    public static final void register(NotificationEventTracker component) {}

    /**
     * Overloads are chosen at compile time from the argument's declared type, so each component
     * type reaches its own empty body.
     */
    public static final void register(ApiService component) {}

    public static final void register(ConfigurationRepository component) {}

    public static final void register(BrandingMapper component) {}

    /**
     * TicketChatMapper and TicketMessageMapper both go through register; neither fills the stored
     * TicketItemMapper slot.
     */
    public static final void register(TicketChatMapper component) {}

    /**
     * SyncWorkerScheduler is a different type from SyncScheduler; only the latter, set through
     * setSyncScheduler, can be read back.
     */
    public static final void register(SyncWorkerScheduler component) {}

    /**
     * SessionTracker is likewise dropped, while SessionRepository has its own stored slot.
     */
    public static final void register(SessionTracker component) {}

    public static final void register(ScreenTracker component) {}

    /**
     * CrashReportStore is not kept, unlike CrashReportHandler, which has a field and accessors.
     */
    public static final void register(CrashReportStore component) {}

    public static final void register(ChatUserMapper component) {}

    public static final void register(ChatParticipantMapper component) {}

    /**
     * UserSessionStore is not kept either; a caller that needs it later must hold its own
     * reference.
     */
    public static final void register(UserSessionStore component) {}
}
