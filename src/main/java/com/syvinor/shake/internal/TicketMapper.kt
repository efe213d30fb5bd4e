/*
 * Converts ShakeReport objects into Ticket objects, using TimeCalculator to turn the reported time
 * into a relative time.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.domain.models.Ticket

internal class TicketMapper(private val timeCalculator: TimeCalculator) {

    fun toTicket(report: ShakeReport): Ticket {

        val relativeTime = timeCalculator.toRelativeTime(report.issueReportedTime)

        return Ticket().apply {
            screenshot = report.localScreenshot
            // The relative time's toString becomes timeFrame, while timestamp keeps the raw
            // reported time.
            timeFrame = relativeTime.toString()
            timestamp = report.issueReportedTime
            title = report.title
            type = ""
        }
    }

    fun toTickets(reports: List<ShakeReport>): List<Ticket> {
        // Produces one ticket per report and keeps the input order.
        return reports.map { report ->
            toTicket(report)
        }
    }
}
