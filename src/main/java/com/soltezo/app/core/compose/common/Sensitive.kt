/*
 * Hosts composable content in a ComposeView inside AndroidView, so the hosting view can be
 * registered as sensitive with a bug report tool taken from a composition local.
 */
package com.soltezo.app.core.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import com.soltezo.app.core.services.bugreport.BugReportTool

/**
 * Defaults to null, so without a provider no view is registered.
 */
val LocalBugReportTool = staticCompositionLocalOf<BugReportTool?> { null }

@Composable
fun SensitiveView(
    modifier: Modifier = Modifier,
    tool: BugReportTool? = LocalBugReportTool.current,
    content: @Composable () -> Unit
) {
    AndroidView(
        modifier = modifier,
        // Render your Composable UI
        factory = { context ->
            ComposeView(context).apply {
                //Add ComposeView to BugReportTool if available
                tool?.addSensitiveViews(this)
                setContent { content() }
            }
        }
    )
}
