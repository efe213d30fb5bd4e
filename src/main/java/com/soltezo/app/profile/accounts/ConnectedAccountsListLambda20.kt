/*
 * Wraps a no-argument function so that invoking this object simply calls it.
 */
package com.soltezo.app.profile.accounts

internal class ConnectedAccountsListLambda20(
    private val function: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        function()
    }
}
