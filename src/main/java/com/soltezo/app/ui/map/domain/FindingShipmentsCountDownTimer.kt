/*
 * Shared one-minute countdown that ticks every second. Because it is a singleton, its running flag
 * and finish callback are shared by every caller.
 */
package com.soltezo.app.ui.map.domain

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

object FindingShipmentsCountDownTimer : CountDownTimer(TimeUnit.MINUTES.toMillis(1), 1000) {
    var isCountDownTimerRunning = false
    var onFinishCallBackFunction: () -> Unit = {}

    override fun onTick(millisUntilFinished: Long) {
        isCountDownTimerRunning = true
    }

    /**
     * The flag is cleared before the callback runs, so the callback sees the timer as stopped.
     */
    override fun onFinish() {
        isCountDownTimerRunning = false
        onFinishCallBackFunction.invoke()
    }
}
