/*
 * Shows PopupItems one at a time in priority order, pausing while the observed lifecycle is
 * stopped. addPopup queues an item and tries to show it; a shown popup stays current until its
 * notifyDismiss runs the listener installed here, which clears it and shows the next.
 */
package com.soltezo.app.core.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import java.util.PriorityQueue

class PopupManager : DefaultLifecycleObserver {
    // Higher priority popups are shown first
    private val popupQueue = PriorityQueue<PopupItem>(compareByDescending { it.priority })
    private var currentPopup: PopupItem? = null
    private var pausePopups = false

    fun addPopup(popup: PopupItem) {
        popupQueue.offer(popup)
        showNextPopup()
    }

    override fun onStart(owner: LifecycleOwner) {
        pausePopups = false
        showNextPopup()
    }

    override fun onStop(owner: LifecycleOwner) {
        pausePopups = true
    }

    fun showNextPopup() {
        // PriorityQueue gives no defined order among equal priorities.
        if (!pausePopups && currentPopup == null && popupQueue.isNotEmpty()) {
            val next = popupQueue.poll()
            currentPopup = next
            next?.onDismissListener = {
                currentPopup = null
                showNextPopup()
            }
            next?.show()
        }
    }
}
