package com.syvinor.shake

import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModelStore
import com.syvinor.shake.internal.ActiveChatSession
import com.syvinor.shake.internal.ActivityHistoryLogWriter
import com.syvinor.shake.internal.ActivityHistoryLogWriter2
import com.syvinor.shake.internal.AttachmentFactory
import com.syvinor.shake.internal.BrandingMapper
import com.syvinor.shake.internal.BrandingRepositoryImpl
import com.syvinor.shake.internal.CancelTicketNotificationsUseCase
import com.syvinor.shake.internal.ChatMessageMapper
import com.syvinor.shake.internal.ChatMessageMapper2
import com.syvinor.shake.internal.ChatParticipantsUseCase
import com.syvinor.shake.internal.ChatRepositoryImpl
import com.syvinor.shake.internal.DbObservables
import com.syvinor.shake.internal.FeatureFlagProvider2
import com.syvinor.shake.internal.FeedbackTypeStorage
import com.syvinor.shake.internal.FeedbackTypeUseCase
import com.syvinor.shake.internal.FetchTicketUseCase
import com.syvinor.shake.internal.GetBrandingUseCase2
import com.syvinor.shake.internal.GetUserUseCase
import com.syvinor.shake.internal.HasUnreadTicketsUseCase
import com.syvinor.shake.internal.LocalShakeApi
import com.syvinor.shake.internal.LogTracker
import com.syvinor.shake.internal.ModelMapper
import com.syvinor.shake.internal.NetworkTracker
import com.syvinor.shake.internal.NetworkTypeResolver
import com.syvinor.shake.internal.PrivacyManager
import com.syvinor.shake.internal.ReportInputApplier
import com.syvinor.shake.internal.ReportManager
import com.syvinor.shake.internal.SendTicketMessage
import com.syvinor.shake.internal.SendTicketMessageUseCase
import com.syvinor.shake.internal.SendTicketMessageUseCase2
import com.syvinor.shake.internal.ServiceRegistry
import com.syvinor.shake.internal.SetFeedbackTypeUseCase
import com.syvinor.shake.internal.ShakeDatabaseHelper
import com.syvinor.shake.internal.ShakeInvocationData
import com.syvinor.shake.internal.ShakeReportSubmitter
import com.syvinor.shake.internal.StorageDirectories
import com.syvinor.shake.internal.TicketChatUseCase
import com.syvinor.shake.internal.TicketManager
import com.syvinor.shake.internal.TicketObservables
import com.syvinor.shake.internal.TicketPreviewBuilder
import com.syvinor.shake.internal.TimeCalculator
import com.syvinor.shake.internal.TouchTracker
import com.syvinor.shake.internal.UserMapper
import com.syvinor.shake.internal.UserRepository
import com.syvinor.shake.internal.UserRepository3
import com.syvinor.shake.internal.helpers.FileHelper

/**
 * The SDK's entry point: start it once, then log lines and mark views to hide from reports.
 */
object Shake {
    @JvmStatic
    fun start(application: Application, clientId: String, clientSecret: String) {
        if (isStarted()) return
        ActiveChatSession.clientId = clientId
        ActiveChatSession.clientSecret = clientSecret
        ActiveChatSession.bundleId = application.packageName
        val db = ShakeDatabaseHelper(application, DbObservables())
        val api = LocalShakeApi()
        val tickets = ChatRepositoryImpl(db, api, ModelMapper(TimeCalculator()))
        val users = UserRepository3(db, api, UserMapper())
        val sender = UserRepository(users)
        val branding = BrandingRepositoryImpl(api, db, BrandingMapper()).also { ServiceRegistry.setBrandingRepository(it) }
        val feedbackTypes = FeedbackTypeStorage(application)
        val reportManager = ReportManager(tickets, TicketManager(), TicketObservables()).also { ServiceRegistry.setReportManager(it) }
        ServiceRegistry.setViewModelStore(ViewModelStore())
        ServiceRegistry.setInvocationData(ShakeInvocationData())
        ServiceRegistry.setShakeReportSubmitter(ShakeReportSubmitter(ReportInputApplier(), TouchTracker(), reportManager))
        ServiceRegistry.setAttachmentFactory(AttachmentFactory(application, StorageDirectories(application)))
        ServiceRegistry.setHasUnreadTicketsUseCase(HasUnreadTicketsUseCase(tickets))
        ServiceRegistry.setGetBrandingUseCase2(GetBrandingUseCase2(branding))
        ServiceRegistry.setStoreFeedbackTypeUseCase(SetFeedbackTypeUseCase(feedbackTypes))
        ServiceRegistry.setFeedbackTypeUseCase(FeedbackTypeUseCase(feedbackTypes))
        ServiceRegistry.setChatMessageMapper(ChatMessageMapper())
        ServiceRegistry.setChatMessageMapper2(ChatMessageMapper2())
        ServiceRegistry.setFetchTicketUseCase(FetchTicketUseCase(tickets, users))
        ServiceRegistry.setTicketChatUseCase(TicketChatUseCase(tickets))
        ServiceRegistry.setChatParticipantsUseCase(ChatParticipantsUseCase(tickets, users))
        ServiceRegistry.setCancelTicketNotificationsUseCase(CancelTicketNotificationsUseCase(application))
        ServiceRegistry.setSendTicketMessageUseCase2(SendTicketMessageUseCase2(tickets, sender))
        ServiceRegistry.setSendTicketMessageUseCase(SendTicketMessageUseCase(tickets, sender))
        ServiceRegistry.setSendTicketMessage(SendTicketMessage(tickets, sender))
        ServiceRegistry.setGetUserUseCase(GetUserUseCase(users))
        ServiceRegistry.setTicketPreviewBuilder(TicketPreviewBuilder(application, NetworkTypeResolver(application)))
        ServiceRegistry.setActivityHistoryLogWriter(ActivityHistoryLogWriter(application, FileHelper()))
        ServiceRegistry.setActivityHistoryLogWriter2(ActivityHistoryLogWriter2(FileHelper()))
        ServiceRegistry.setFeatureFlagProvider(FeatureFlagProvider2())
        ServiceRegistry.setPrivacyManager(PrivacyManager())
        ServiceRegistry.setLogTracker(LogTracker().also { ServiceRegistry.setLogSink(it) })
        ServiceRegistry.setNetworkTracker(NetworkTracker())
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
