/*
 * Email-verification deep link that carries a code and an email id. Two instances match only when
 * both values are equal, and it reports VERIFY_EMAIL.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class VerifyEmail(urlString: String, val code: String, val emailId: String) : AppAction(urlString) {
    override val typeEventValue: DeepLinkType = DeepLinkType.VERIFY_EMAIL

    override val isDACCompatible: Boolean get() {
        return false
    }

    override fun isSameAppAction(other: AppAction): Boolean {
        return (other as? VerifyEmail)?.let {
            code == it.code
                    && emailId == it.emailId
        } == true
    }
}
