/*
 * Creates FeedbackViewModel instances for ViewModelProvider from the application, report,
 * submitter, feedback types, attachment factory and use cases it holds. It keeps no other state,
 * and each view model it creates receives these same references.
 */
package com.syvinor.shake.internal

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.report.FeedbackType

internal class FeedbackViewModelFactory (
    private val application: Application,
    private val shakeReport: ShakeReport,
    private val sendUseCase: ShakeReportSubmitter,
    private val feedbackTypes: List<FeedbackType>,
    private val attachmentsBuilder: AttachmentFactory,
    private val hasUnreadTicketsUseCase: HasUnreadTicketsUseCase,
    private val observeBrandingUseCase: ObserveBrandingUseCase,
    private val saveFeedbackTypeUseCase: SetFeedbackTypeUseCase,
    private val loadFeedbackTypeUseCase: FeedbackTypeUseCase
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast to T rests on the assignability check below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for FeedbackViewModel or any of its supertypes, such as ViewModel itself, gets
        // a FeedbackViewModel.
        if (modelClass.isAssignableFrom(FeedbackViewModel::class.java)) {
            return FeedbackViewModel(
                application,
                shakeReport,
                sendUseCase,
                feedbackTypes,
                attachmentsBuilder,
                hasUnreadTicketsUseCase,
                observeBrandingUseCase,
                saveFeedbackTypeUseCase,
                loadFeedbackTypeUseCase
            ) as T
        } else {
            // Any other requested class fails here rather than returning an instance of the wrong
            // type.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
