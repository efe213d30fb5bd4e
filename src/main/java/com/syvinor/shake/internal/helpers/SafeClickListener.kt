/*
 * Drops clicks that arrive within debounceMillis, 1000 ms by default, of the last accepted click.
 * The time comes from elapsedRealtime, so changes to the wall clock do not affect it.
 */
package com.syvinor.shake.internal.helpers

import android.os.SystemClock
import android.view.View

internal class SafeClickListener(
    private val debounceMillis: Int = 1000,
    private val onSafeCLick: (view: View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceMillis) {
            return
        }
        // Only accepted clicks reset the timer: a click rejected at 900 ms does not extend the
        // window.
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
