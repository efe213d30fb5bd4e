/*
 * Renders one character of an animated number as Text in the button_primary color with the
 * captured style.
 */
package com.soltezo.app.ui.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle

/** Draws a single digit of an animated number. */
class WelcomeMainAnimatedNumberContent(
    val textStyle: TextStyle,
) : Function4<AnimatedContentScope, Char, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, charValue: Char, composer: Composer, changed: Int) {
        // The color is resolved from resources on every call, so it follows the current
        // configuration; scope and changed are not used.
        Text(
            text = charValue.toString(),
            color = colorResource(com.soltezo.app.R.color.button_primary),
            style = textStyle,
        )
    }
}
