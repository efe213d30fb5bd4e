package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

object ConnectedAccountsListOutline {
    /** Opens two replace groups on [composer] and then resolves the color resource [id]. */
    @Composable
    fun colorResourceInGroups(composer: Composer, outerGroupKey: Int, innerGroupKey: Int, id: Int): Color {
        // Both groups are still open on return, so the caller must end them, inner first.
        composer.startReplaceGroup(outerGroupKey)
        composer.startReplaceGroup(innerGroupKey)
        return colorResource(id)
    }
}
