/*
 * Adds exactly one fixed item to a lazy list, using a prebuilt shared composable held in
 * ComposableSingletons.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.foundation.lazy.LazyListScope

internal class ConnectedAccountsListLambda2 : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = `ComposableSingletons$ConnectedAccountsListKt`.lambda_3)
    }
}
