/*
 * Small helpers: one hides or shows a view depending on whether a string has visible text, and the
 * other passes a thumbs-down result back through the navigation controller under a key.
 */
@file:JvmName("FragmentExtensionKt")

package com.soltezo.app.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.orderInfo.thumbsDown.ThumbsDownExperienceResult

fun View.setGoneIfNullOrBlank(text: String?) {
    // Strings of only whitespace count as blank, so they also hide the view.
    if (text.isNullOrBlank()) {
        gone(true)
    } else {
        visible(true)
    }
}

fun Fragment.setNavResult(
    result: ThumbsDownExperienceResult,
    key: String = "THUMBS_DOWN_EXPERIENCE_RESULT_KEY",
) {
    this.findNavController()
        .setResult(
            key,
            result,
            null,
        )
}
