/*
 * Stores a progress flag and replays it into EmailAccountProgress each time this composable object
 * is invoked.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable

internal class ConnectedAccountsListEmailAccountProgressContent(
    private val showProgressBar: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmailAccountProgress(showProgressBar)
    }
}
