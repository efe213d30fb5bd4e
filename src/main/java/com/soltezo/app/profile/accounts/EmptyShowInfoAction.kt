/*
 * Info callback that ignores the provider it receives and does nothing.
 */
package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.EmailProvider

object EmptyShowInfoAction : (EmailProvider) -> Unit {
    override fun invoke(provider: EmailProvider) {
        // Empty function
    }
}
