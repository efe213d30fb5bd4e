/*
 * Serves as an email predicate that is true when the email's address equals the popup info's email
 * address.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.api.model.Email
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo

class DisconnectedAccountEmailMatcher(private val info: DisconnectedAccountPopupInfo) :
    (Email) -> Boolean {
    override fun invoke(it: Email): Boolean = it.address == info.emailAddress
}
