/*
 * Draws a hint string as composable content: when Compose allows skipping it draws nothing,
 * otherwise it styles the text in bold rmneue at 17sp and colors it from a color resource.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.soltezo.app.R
import com.soltezo.app.feature.email.connection.ConnectAccountViewsAccountNavigationButtonOutline
import com.soltezo.app.ui.compose.theme.rmneue

// Placeholder text shown inside an edit text field.
class EditTextFieldHint(val hint: String) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body only when the low two bits of changed equal 2 and the composer reports it
        // may skip; a value of 1 or 3 in those bits always draws.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Opens a replace group that endReplaceGroup below must close on the same path.
            composer.startReplaceGroup(-1705793408)
            val family = rmneue
            val weight = FontWeight.Bold
            val size = 17.sp
            val spacing = (-0.01).sp
            val style = TextStyle(fontSize = size, fontWeight = weight, fontFamily = family, letterSpacing = spacing)
            val color = ConnectAccountViewsAccountNavigationButtonOutline.resolveColor(composer, 571297796,
                    R.color.entry_prompt, composer)
            Text(text = hint, color = color, style = style)
            composer.endReplaceGroup()
        }
    }
}
