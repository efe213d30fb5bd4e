/*
 * Resolves a color resource id to a Compose color; callable only from composable code.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

object ColorResourceHelper {
    @Composable
    fun colorOf(id: Int) = colorResource(id)
}
