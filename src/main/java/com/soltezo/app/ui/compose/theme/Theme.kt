/*
 * Picks a light or dark Material 3 color scheme from the app colors, defaulting to the system dark
 * setting, and wraps the given content in MaterialTheme with that scheme and the shared shapes and
 * typography.
 */
package com.soltezo.app.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.soltezo.app.R

@Composable
fun RouteTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {

    // The two branches mirror each other: on-colors are white over the accent in light mode and
    // black in dark mode, while the primary, secondary and surfaceTint values stay the same.
    val scheme: ColorScheme = if (!darkTheme) {
        lightColorScheme(
            primary = RouteColors.primaryAccent,
            onPrimary = RouteColors.white,
            secondary = RouteColors.primaryAccent,
            onSecondary = RouteColors.white,
            background = RouteColors.white,
            onBackground = RouteColors.black,
            surface = RouteColors.white,
            onSurface = RouteColors.black,
            surfaceTint = RouteColors.backgroundPrimary,
            error = colorResource(id = R.color.red),
            onError = RouteColors.white,
        )
    } else {
        darkColorScheme(
            primary = RouteColors.primaryAccent,
            onPrimary = RouteColors.black,
            secondary = RouteColors.primaryAccent,
            onSecondary = RouteColors.black,
            background = RouteColors.black,
            onBackground = RouteColors.white,
            surface = RouteColors.black,
            onSurface = RouteColors.white,
            surfaceTint = RouteColors.backgroundPrimary,
            error = colorResource(id = R.color.red),
            onError = RouteColors.black
        )
    }

    MaterialTheme(
        colorScheme = scheme,
        shapes = shapes,
        typography = typo,
        content = content,
    )
}
