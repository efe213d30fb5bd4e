/*
 * A private singleton predicate that matches a disconnected-account popup info only when its
 * baseInfo equals AMAZON_DISCONNECTED.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopup
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo

private object AmazonDisconnectedFilter : (DisconnectedAccountPopupInfo) -> Boolean {
    override fun invoke(info: DisconnectedAccountPopupInfo): Boolean {
        return info.baseInfo == DisconnectedAccountPopup.AMAZON_DISCONNECTED
    }
}
