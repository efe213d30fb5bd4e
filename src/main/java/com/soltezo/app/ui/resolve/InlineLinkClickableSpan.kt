/*
 * Span that runs the supplied action when clicked and draws its text underlined in the
 * link_secondary color, read from the given TextView's context each time the span is drawn.
 */
package com.soltezo.app.ui.resolve

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.soltezo.app.R

/**
 * Clickable span drawn as an underlined link that calls [listenerForLink] when clicked.
 */
class InlineLinkClickableSpan(
  private val view: TextView,
  private val listenerForLink: () -> Unit
) :
  ClickableSpan() {
  override fun onClick(widget: View) {
    listenerForLink.invoke()
  }

  override fun updateDrawState(ds: TextPaint) {
    ds.color = ContextCompat.getColor(view.context, R.color.link_secondary)
    ds.isUnderlineText = true
  }
}
