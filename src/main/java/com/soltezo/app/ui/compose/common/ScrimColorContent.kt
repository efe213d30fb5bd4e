/*
 * Returns a composable lambda that composes the given content exactly as it is.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.runtime.Composable

fun ScrimColorContent(
    content: @Composable () -> Unit
): @Composable () -> Unit =
    { content.invoke() }
