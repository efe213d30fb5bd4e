/*
 * Data-binding adapters that set view visibility, image source and tint, plus two helpers that
 * underline the first occurrence of a substring in a TextView. The resource adapters treat a null
 * or zero id as "leave unchanged". When TalkBack is on, both underline helpers set plain text with
 * no spans.
 */
package com.soltezo.app.ui.extensions

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.isTalkBackTurnedOn
import com.soltezo.app.extensions.visible

@BindingAdapter("bindVisible")
fun View.bindVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("bindGone")
fun View.bindGone(gone: Boolean) = gone(gone)

/**
 * Any non-null value makes the view visible, including an empty string or zero.
 */
@BindingAdapter("setGoneIfNull")
fun View.setGoneIfNull(obj: Any?) {
    if (obj == null) this.gone() else this.visible()
}

@BindingAdapter("setSrcFromRes")
fun AppCompatImageView.setSrcFromRes(@DrawableRes imageRes: Int?) {
    // A zero id is skipped as well as null, so the current image is kept rather than cleared.
    if (imageRes != null && imageRes != 0)
        this.setImageResource(imageRes)
}

@BindingAdapter("setTintFromRes")
fun ImageView.setTintFromRes(@ColorRes colorRes: Int?) {
    if (colorRes != null && colorRes != 0)
        // The tint applies only to the drawable present now. With no drawable nothing happens, and
        // an image set later is not tinted by this call.
        this.drawable?.let { DrawableCompat.setTint(it, context.getColor(colorRes)) }
}

@BindingAdapter(value = ["setTintColor"], requireAll = false)
fun CardView.setTintColor(@ColorRes colorRes: Int?) {
    if (colorRes != null && colorRes != 0) {
        // A single-colour list, so every view state gets the same tint.
        this.backgroundTintList = ColorStateList.valueOf(this.context.getColor(colorRes))
    }
}

/**
 * The listener runs when the underlined substring is tapped. With TalkBack on, no span is made and
 * the listener is never attached.
 */
fun TextView.setUnderlinedText(
    baseSpannableText: String,
    underlinedSpannableText: String,
    @ColorRes colorRes: Int? = null,
    listener: (() -> Unit)
) {
    val context = this.context
    if (!context.isTalkBackTurnedOn()) {
        val spannableString = SpannableString(baseSpannableText)
        // Only the first occurrence is styled. For example, base "Read the terms" with "terms"
        // gives start 9 and a span from 9 to 14. A missing substring gives -1, and the text is
        // shown unstyled.
        val start = baseSpannableText.indexOf(underlinedSpannableText)

        if (start >= 0) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener()
                }

                // Not calling super skips the default link colour, so the text is styled only by
                // the underline and the optional colour span.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }

            spannableString.setSpan(
                UnderlineSpan(),
                start,
                start + underlinedSpannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                clickableSpan,
                start,
                start + underlinedSpannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Without a colour, the substring keeps the TextView's own text colour.
            colorRes?.let {
                spannableString.setSpan(
                    ForegroundColorSpan(this.context.getColor(it)),
                    start,
                    start + underlinedSpannableText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // LinkMovementMethod routes taps to the ClickableSpan; without it onClick never fires. It
        // is set even when no span was added.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    } else {
        this.text = baseSpannableText
    }
}

/**
 * Underlines without a click handler, yet still sets LinkMovementMethod, as the other overload
 * does.
 */
fun TextView.setUnderlinedText(
    baseSpannableText: String,
    underlinedSpannableText: String,
) {
    val context = this.context
    if (!context.isTalkBackTurnedOn()) {
        val spannableString = SpannableString(baseSpannableText)
        val start = baseSpannableText.indexOf(underlinedSpannableText)

        if (start >= 0) {
            spannableString.setSpan(
                UnderlineSpan(),
                start,
                start + underlinedSpannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    } else {
        this.text = baseSpannableText
    }
}
