/*
 * A function object chosen by classId: with 0 it tests a DisconnectedAccountPopupInfo, and with
 * any other id it returns Unit.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopup
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo

class MapViewModelLambda2(private val classId: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (classId) {
            // The result is true only when baseInfo is that one disconnected-popup constant, and
            // false for every other popup.
            0 -> (value as DisconnectedAccountPopupInfo).baseInfo == DisconnectedAccountPopup.AMAZON_DISCONNECTED
            // Empty semantics block
            else -> Unit
        }
    }
}
