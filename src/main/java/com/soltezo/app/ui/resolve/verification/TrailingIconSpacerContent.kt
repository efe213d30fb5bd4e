/*
 * Renders a TrailingIconSpacer when invoked, and the class holds no state.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.compose.runtime.Composable

private class TrailingIconSpacerContent {
    @Composable
    operator fun invoke() {
        TrailingIconSpacer()
    }
}
