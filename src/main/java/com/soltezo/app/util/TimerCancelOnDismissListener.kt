/*
 * Stops the countdown timer in the shared reference when its dialog closes; an empty reference is
 * ignored.
 */
package com.soltezo.app.util

import android.content.DialogInterface
import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

class TimerCancelOnDismissListener(
    private val ref: Ref.ObjectRef<CountDownTimer?>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        ref.element?.cancel()
    }
}
