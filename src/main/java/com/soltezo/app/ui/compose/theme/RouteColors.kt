/*
 * Exposes the app's color resources as named Compose colors. Each getter is composable and calls
 * colorResource on every read. It can therefore only be used during composition, and it returns
 * the value for the current resource configuration rather than a cached copy.
 */
package com.soltezo.app.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.soltezo.app.R

object RouteColors {
    val backgroundPrimary: Color
        @Composable get() = colorResource(id = R.color.background_primary)

    val backgroundSecondary: Color
        @Composable get() = colorResource(id = R.color.background_secondary)

    val backgroundTertiary: Color
        @Composable get() = colorResource(id = R.color.background_tertiary)

    val backgroundElevated: Color
        @Composable get() = colorResource(id = R.color.background_elevated)

    val primaryAccent: Color
        @Composable get() = colorResource(id = R.color.primary_accent)

    val textPrimary: Color
        @Composable get() = colorResource(id = R.color.text_primary)

    val textSecondary: Color
        /**
         * Used by SharedByPill for the name text, so changing this resource also changes that row.
         */
        @Composable get() = colorResource(id = R.color.text_secondary)

    val separator: Color
        @Composable get() = colorResource(id = R.color.separator)

    val white: Color
        @Composable get() = colorResource(id = R.color.white)

    val black: Color
        @Composable get() = colorResource(id = R.color.black)
}
