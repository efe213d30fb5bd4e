package com.soltezo.app.extensions

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.soltezo.app.ui.views.DebounceClickListener

/**
 * gone(false) shows the view. animate/withAnimation fade it; removeFromFlow also takes it out of
 * (or back into) a Flow of its ConstraintLayout parent.
 */
fun View.gone(gone: Boolean = true, animate: Boolean = false, withAnimation: Boolean = false, removeFromFlow: Boolean = false) =
    show(!gone, animate || withAnimation, removeFromFlow)

fun View.visible(visible: Boolean = true, animate: Boolean = false, withAnimation: Boolean = false, removeFromFlow: Boolean = false) =
    show(visible, animate || withAnimation, removeFromFlow)

fun gone(view: View, isGone: Boolean) = view.gone(isGone)

fun visible(view: View, isVisible: Boolean) = view.visible(isVisible)

fun View.visibleOrGone(isVisible: Boolean) = visible(isVisible)

fun View.invisible() {
    visibility = View.INVISIBLE
}

private fun View.show(shown: Boolean, animate: Boolean, removeFromFlow: Boolean) {
    if (removeFromFlow) (parent as? ConstraintLayout)?.children?.filterIsInstance<Flow>()?.forEach {
        if (!shown) it.removeView(this) else if (id !in it.referencedIds) it.addView(this)
    }
    if (!animate) {
        visibility = if (shown) View.VISIBLE else View.GONE
        return
    }
    animate().cancel()
    if (shown) {
        if (visibility != View.VISIBLE) alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f)
    } else animate().alpha(0f).withEndAction { visibility = View.GONE; alpha = 1f }
}

fun View.fadeAndScaleIn() {
    alpha = 0f
    scaleX = 0.8f
    scaleY = 0.8f
    visibility = View.VISIBLE
    animate().alpha(1f).scaleX(1f).scaleY(1f)
}

/** Shrinks the view a little while it is pressed; the touch is not consumed, so clicks still fire. */
fun View.setAnimatePressedListener() = setOnTouchListener { v, event ->
    when (event.action) {
        MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100)
    }
    false
}

@JvmName("setAnimatePressedListenerOn")
fun setAnimatePressedListener(view: View) = view.setAnimatePressedListener()

fun View.setOnClickListenerWithHaptics(
    hapticFeedbackConstant: Int = HapticFeedbackConstants.VIRTUAL_KEY,
    onClickListener: View.OnClickListener
) = setOnClickListener {
    it.performHapticFeedback(hapticFeedbackConstant)
    onClickListener.onClick(it)
}

/** Clicks within 500 ms of the last one that passed are dropped. */
fun View.setSingleClickListener(onClick: (View) -> Unit) = setOnClickListener(DebounceClickListener(500L) { onClick(it) })

fun View?.hideSoftKeyboard() {
    this ?: return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideSoftKeyboardOf")
fun hideSoftKeyboard(view: View?) = view.hideSoftKeyboard()

fun View.showSoftKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showSoftKeyboardOf")
fun showSoftKeyboard(view: View) = view.showSoftKeyboard()

fun EditText.onDrawableEndClicked(onClicked: (EditText) -> Unit) = setOnTouchListener(EditTextTouchListener(onClicked, this))
