/*
 * A data-binding adapter hides the bound view when its text is null or empty.
 */
package com.soltezo.app.ui.profile

import android.view.View
import androidx.databinding.BindingAdapter
import com.soltezo.app.extensions.gone

/**
 * Non-empty text does not touch visibility, so a view that was hidden earlier stays hidden.
 */
@BindingAdapter("goneIfNullOrEmptyOnly")
fun setGoneIfNullOrEmptyOnly(view: View, text: String?) {
    if (text == null) {
        view.gone(true)
    } else if (text.isEmpty()) {
        view.gone(true)
    }
}
