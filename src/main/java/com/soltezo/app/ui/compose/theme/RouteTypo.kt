/*
 * Provides the app's named text styles for Compose. h4, h5, h6, l2TextLink and paragraph3 are
 * built here with the rmneue font family and fixed sizes. label1, label2, paragraph1 and
 * paragraph2 pass through MaterialTheme typography, so they follow whatever typography the
 * enclosing theme supplies. Every getter is composable and builds or fetches its style on each
 * read.
 */
package com.soltezo.app.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

object RouteTypo {
    /**
     * The small negative letter spacing pulls glyphs slightly closer together; h6 and l2TextLink
     * use the same value.
     */
    val h4: TextStyle
        @Composable get() = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = rmneue,
            letterSpacing = (-0.01).sp,
        )

    val h5: TextStyle
        @Composable get() = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = rmneue
        )

    val h6: TextStyle
        @Composable get() = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = rmneue,
            letterSpacing = (-0.01).sp,
        )

    val l2TextLink: TextStyle
        @Composable get() = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = rmneue,
            letterSpacing = (-0.01).sp,
            textDecoration = TextDecoration.Underline,
            lineHeight = 18.sp,
        )

    /**
     * These four read MaterialTheme typography from the current composition; without a custom
     * theme they yield the Material defaults.
     */
    val label2: TextStyle
        @Composable get() = MaterialTheme.typography.labelMedium

    val label1: TextStyle
        @Composable get() = MaterialTheme.typography.labelLarge

    val paragraph1: TextStyle
        @Composable get() = MaterialTheme.typography.bodyLarge

    val paragraph2: TextStyle
        @Composable get() = MaterialTheme.typography.bodyMedium

    /**
     * Gives 12 sp text on a 16 sp line height; SharedByPill uses it for both the pill label and
     * the name.
     */
    val paragraph3: TextStyle
        @Composable get() = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = rmneue,
            lineHeight = 16.sp,
        )
}
