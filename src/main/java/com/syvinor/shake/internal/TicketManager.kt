package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ShakeReport
import java.util.concurrent.CopyOnWriteArrayList

/** Reports submitted but not yet uploaded. */
internal class TicketManager {
    val pendingReports = CopyOnWriteArrayList<ShakeReport>()
}
