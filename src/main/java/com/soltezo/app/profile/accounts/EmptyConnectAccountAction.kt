/*
 * Connect callback that does nothing, for callers that must supply one.
 */
package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.Email

object EmptyConnectAccountAction : (Email) -> Unit {
    override fun invoke(email: Email) {
        // Empty function
    }
}
