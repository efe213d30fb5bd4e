/*
 * Callers must invoke notifyDismiss on close, or PopupManager never advances.
 */
package com.soltezo.app.core.base

abstract class PopupItem(val priority: Int) {
    var onDismissListener: (() -> Unit)? = null

    fun notifyDismiss() {
        onDismissListener?.invoke()
    }

    abstract fun show()
}
