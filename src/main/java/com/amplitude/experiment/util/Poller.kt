/*
 * Holds the scheduled executor and the no-argument action a poller needs; nothing is scheduled or
 * run here, so callers must do both.
 */
package com.amplitude.experiment.util

import com.amplitude.experiment.`DefaultExperimentClient$poller$1`

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor

class Poller(
    executorService: ScheduledThreadPoolExecutor,
    action: `DefaultExperimentClient$poller$1`
) {
    @JvmField
    val executorService: ScheduledExecutorService = executorService

    @JvmField
    val action: () -> Unit = action
}
