/*
 * One shared one-minute countdown, ticking every second, that records whether it is running and
 * calls the stored callback when it finishes.
 */
package com.soltezo.app.ui.map

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

object FindingShipmentsCountDownTimer:  CountDownTimer(TimeUnit.MINUTES.toMillis(1),1000){
    var isCountDownTimerRunning = false
    var onFinishCallBackFunction: () -> Unit = {}

    override fun onTick(millisUntilFinished: Long) {
        isCountDownTimerRunning = true
    }

    override fun onFinish() {
        isCountDownTimerRunning = false
        onFinishCallBackFunction()
    }


}
