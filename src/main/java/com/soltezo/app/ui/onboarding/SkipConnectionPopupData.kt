/*
 * Holds the title, message and two button texts for a popup, each as a resource or string.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.resources.utils.TextResourceOrString

data class SkipConnectionPopupData(
    val title: TextResourceOrString,
    val message: TextResourceOrString,
    val positiveButton: TextResourceOrString,
    val negativeButton: TextResourceOrString
)
