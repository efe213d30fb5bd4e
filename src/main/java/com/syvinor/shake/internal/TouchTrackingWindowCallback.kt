/*
 * Wraps a window's Window.Callback and forwards every call to delegate unchanged. The one addition
 * is in dispatchTouchEvent, which reports each ACTION_DOWN, together with the activity, to
 * touchTracker before forwarding. When delegate is null, Boolean methods return false, meaning not
 * handled, and methods returning a view or action mode return null. The activity is held only
 * through a WeakReference, so after it is collected touches stop being tracked but still reach the
 * delegate.
 */
package com.syvinor.shake.internal

import android.app.Activity
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import java.lang.ref.WeakReference

internal class TouchTrackingWindowCallback(
    private val delegate: Window.Callback?,
    private val activityRef: WeakReference<Activity>,
    private val touchTracker: TouchTracker
) : Window.Callback {

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean =
        delegate?.dispatchGenericMotionEvent(event) ?: false

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean =
        delegate?.dispatchKeyEvent(event) ?: false

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean =
        delegate?.dispatchKeyShortcutEvent(event) ?: false

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean =
        delegate?.dispatchPopulateAccessibilityEvent(event) ?: false

    /**
     * Only ACTION_DOWN is tracked, giving one report per gesture rather than one per move or up
     * event. It is reported before the delegate sees the event, so a touch is recorded even when a
     * view consumes it; a null event or a collected activity skips tracking.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            activityRef.get()?.let { touchTracker.track(event, it) }
        }
        return delegate?.dispatchTouchEvent(event) ?: false
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean =
        delegate?.dispatchTrackballEvent(event) ?: false

    override fun onActionModeFinished(mode: ActionMode?) {
        delegate?.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        delegate?.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        delegate?.onAttachedToWindow()
    }

    override fun onContentChanged() {
        delegate?.onContentChanged()
    }

    /**
     * Without a delegate this returns false, so the panel menu is not shown.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean =
        delegate?.onCreatePanelMenu(featureId, menu) ?: false

    override fun onCreatePanelView(featureId: Int): View? =
        delegate?.onCreatePanelView(featureId)

    override fun onDetachedFromWindow() {
        delegate?.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean =
        delegate?.onMenuItemSelected(featureId, item) ?: false

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean =
        delegate?.onMenuOpened(featureId, menu) ?: false

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        delegate?.onPanelClosed(featureId, menu)
    }

    /**
     * A false result means the panel is not displayed.
     */
    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean =
        delegate?.onPreparePanel(featureId, view, menu) ?: false

    override fun onSearchRequested(): Boolean =
        delegate?.onSearchRequested() ?: false

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        delegate?.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate?.onWindowFocusChanged(hasFocus)
    }

    /**
     * Returning null lets the window start the action mode itself.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? =
        delegate?.onWindowStartingActionMode(callback)

    /**
     * This SearchEvent overload and the two-argument onWindowStartingActionMode are separate
     * Window.Callback methods, so each is forwarded to its own counterpart on the delegate.
     */
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean =
        delegate?.onSearchRequested(searchEvent) ?: false

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? =
        delegate?.onWindowStartingActionMode(callback, type)

}
