package com.syvinor.shake.internal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvinor.shake.internal.domain.models.ShakeReport

internal class InspectTicketViewModelFactory(
    private val application: Application,
    private val shakeReport: ShakeReport,
    private val getUserUseCase: GetUserUseCase?,
    private val ticketPreviewBuilder: TicketPreviewBuilder?,
    private val featureFlagProvider: FeatureFlagProvider?,
    private val hasUnreadTicketsUseCase: HasUnreadTicketsUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(InspectTicketViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return InspectTicketViewModel(
                application, shakeReport, getUserUseCase, ticketPreviewBuilder, featureFlagProvider, hasUnreadTicketsUseCase
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
