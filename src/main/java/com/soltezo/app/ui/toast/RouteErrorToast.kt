/*
 * Shows an error message as a dialog pinned near the top of the screen that closes itself after
 * four seconds. showToast inflates a data-bound layout and fills in the message, extra info and
 * optional icon. It builds a Material dialog that cannot be cancelled, then changes the window so
 * nothing behind it is dimmed and touches pass through. A Timer stored as a tag on the root view
 * dismisses the dialog, and the dismiss and cancel listeners both clear the queue and stop that
 * timer.
 */
package com.soltezo.app.ui.toast

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.soltezo.app.R
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.databinding.ToastErrorMessageBinding
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

class RouteErrorToast(private val context: Context) {

    internal val toastQueue = LinkedList<ToastInfo>()
    /**
     * Runnables posted through this handler run on the main looper.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal var currentRunnable: ShowToastRunnable? = null
    internal var currentToast: AlertDialog? = null

    /**
     * Removing the pending currentRunnable first stops a queued ShowToastRunnable from showing a
     * second toast after this one.
     */
    fun showToast(info: ToastInfo) {
        // Cancel any pending toast in the queue
        currentRunnable?.let { handler.removeCallbacks(it) }

        // Only the first three components are destructured, so duration and cancelPreviousToast
        // are not used here.
        val (message, extraInfo, icon) = info
        // Clear the queue as we only want to show one toast at a time

        val onDismiss = {
            // Handle when dialog is removed from view hierarchy
            toastQueue.clear()
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val includeLayout =
            ToastErrorMessageBinding.inflate(inflater, null, false)
        // With a null icon the image view keeps the visibility set in its layout; otherwise the
        // drawable is resolved with the context's theme and the view is shown.
        icon?.let { errorIcon ->
            includeLayout.ivErrorIcon.apply {
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this@RouteErrorToast.context.resources,
                        errorIcon,
                        this@RouteErrorToast.context.theme
                    )
                )
                visible(true)
            }
        }
        includeLayout.errorMessage = message
        includeLayout.extraInfo = extraInfo
        // Events other than key-down return true and are consumed. Key-down returns false after a
        // back press is forwarded.
        includeLayout.root.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Forward back presses to the hosting activity
                (context as? Activity)?.onBackPressed()
            }
            return@setOnKeyListener false
        }
        includeLayout.executePendingBindings()
        val materialBuilder = MaterialAlertDialogBuilder(context).apply {
            // Back presses and outside touches do not cancel the dialog, so it closes through the
            // timer or an explicit dismiss.
            setCancelable(false)
            setBackgroundInsetTop(0)
            setView(includeLayout.root)
            // Cancelling the stored timer here means a dismiss from elsewhere does not leave the
            // scheduled task running.
            setOnDismissListener {
                onDismiss()
                (includeLayout.root.getTag(R.integer.tag_key_timer) as? Timer)?.cancel()
            }
            setOnCancelListener {
                onDismiss()
                (includeLayout.root.getTag(R.integer.tag_key_timer) as? Timer)?.cancel()
            }
        }
        val dialog = materialBuilder.create()
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        // The window attributes are changed after show().
        dialog.window?.apply {
            attributes = attributes?.apply {
                // Position at top of the screen
                gravity = Gravity.TOP
                // The vertical offset from the top edge is the spacing_medium dimension.
                y = this@RouteErrorToast.context.resources.getDimensionPixelSize(R.dimen.spacing_medium)
            }
            // No dimming behind the toast
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Lets touches pass through to the windows behind
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        ViewCompat.setAccessibilityHeading(includeLayout.messageTv, true)
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                try {
                    // Any exception thrown by dismiss is swallowed, for example when the window is
                    // already gone.
                    dialog.dismiss()
                } catch (_: Exception) {
                }
            }
        }
        // Delay of 4000 ms.
        timer.schedule(task, 4000)
        includeLayout.root.setTag(R.integer.tag_key_timer, timer)
        currentToast = dialog
    }

}
