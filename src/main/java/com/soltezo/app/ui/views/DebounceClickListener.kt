/*
 * Wraps a click listener so that clicks arriving less than interval milliseconds after the last
 * forwarded click are dropped.
 */
package com.soltezo.app.ui.views

import android.view.View

class DebounceClickListener(
    private val interval: Long,
    private val listener: View.OnClickListener
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Dropped clicks leave lastClickTime unchanged, so with interval 500, clicks at 700 and
        // 1000 forward only the one at 700.
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            listener.onClick(v)
        }
    }
}
