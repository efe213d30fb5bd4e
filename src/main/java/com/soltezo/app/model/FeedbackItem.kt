package com.soltezo.app.model

import androidx.annotation.StringRes
import com.soltezo.app.R

/** One row of a feedback list: name and subtext are string resources; an empty subtext is hidden. */
data class FeedbackItem(
    val type: FeedbackItemType,
    @StringRes val name: Int,
    @StringRes val subtext: Int = R.string.empty_string,
    var isSelected: Boolean = false,
)
