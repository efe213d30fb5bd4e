package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.RemoteShakeFile
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.utils.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Uploads reports; a report whose upload fails stays pending until the network comes back. */
internal class ReportManager(
    private val ticketRepository: TicketRepository,
    private val ticketManager: TicketManager,
    private val ticketObservables: TicketObservables
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    fun submit(report: ShakeReport, listener: ReportUploadListener?) {
        ticketManager.pendingReports.add(report)
        pendingChanged()
        uploadReport(report, listener)
    }

    fun uploadReport(report: ShakeReport, listener: ReportUploadListener?) {
        scope.launch {
            val sent = try {
                // Attached files go up first; the report names them by the URLs the server gives.
                report.remoteFiles = report.localFiles.map { RemoteShakeFile(it.name, ticketRepository.uploadFileAndGetUrl(it.file).execute().body()?.url) }
                ticketRepository.sendReport(report)?.execute()?.isSuccessful == true
            } catch (e: Exception) {
                Logger2.logDebugWithError("Failed to upload report.", e)
                false
            }
            if (sent && ticketManager.pendingReports.remove(report)) pendingChanged()
            if (sent) listener?.onSuccess() else listener?.onFailure()
        }
    }

    fun onNetworkAvailable() {
        ticketManager.pendingReports.forEach { uploadReport(it, null) }
    }

    private fun pendingChanged() {
        ticketObservables.userReportingState.value = !ticketObservables.userReportingState.value
    }
}
