/*
 * Data binding adapters for the resolve layouts: text from a string or a resource, a tinted start
 * icon on a button, and underlined link text.
 */
package com.soltezo.app.ui.resolve

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.soltezo.app.R

object BindingAdapters {
  @BindingAdapter(
    value = ["attrTextValue", "attrTextResValue"],
    requireAll = false
  )
  @JvmStatic
  fun bindTextResOrString(
    textView: TextView,
    text: String?,
    @StringRes stringRes: Int
  ) {
    // A non-null string wins over the resource; 0 means no resource, so with neither the text
    // becomes empty.
    textView.text =
      when {
        text != null -> text
        stringRes != 0 -> textView.context.getString(stringRes)
        else -> ""
      }
  }

  /**
   * Sets the left drawable of the MaterialButton, tinted with a half transparent color when disabled.
   *
   * @param imageView from layout.
   * @param drawableResId drawableResId ID for the drawable.
   */
  @BindingAdapter(value = ["attrDrawableCompatResValue"])
  @JvmStatic
  fun setDrawableFromRes(imageView: MaterialButton, @DrawableRes drawableResId: Int?) {
    // Null or 0 gives no drawable, and then the button's existing drawables stay as they are.
    val drawable =
      drawableResId
        ?.takeIf { it != 0 }
        ?.let {
          AppCompatResources.getDrawable(imageView.context, it)
        }
    drawable?.let {
      val color = imageView.context.getColor(R.color.cds_tertiary_button_text_selector)
      // Alpha 127 of 255 is about half opacity; the tint is chosen once at bind time, so a later
      // enabled change does not update it.
      DrawableCompat.setTint(it, if (imageView.isEnabled) color else ColorUtils.setAlphaComponent(color, 127))

      imageView.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
    }
  }

  @BindingAdapter(value = ["attrLinkAddress"])
  @JvmStatic
  fun setTextViewUnderlined(textView: TextView, text: String?) {
    // Null or empty text leaves the view's current text untouched.
    if (text.isNullOrEmpty()) {
      return
    }
    val spannableString = SpannableString(text)
    spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
    textView.text = spannableString
  }
}
