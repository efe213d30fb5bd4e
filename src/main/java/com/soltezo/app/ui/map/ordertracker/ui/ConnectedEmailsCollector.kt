package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.api.model.User
import com.soltezo.app.ui.map.domain.FindingShipmentsCountDownTimer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Per-User emission handler for connected-emails changes.
 *
 * Publishes whether new emails have arrived and, when the count has grown and the
 * [FindingShipmentsCountDownTimer] is not already running, starts it.
 *
 * Extracted from OrderTrackingBottomSheetViewModel. Fired from
 * [ConnectedEmailsWatcher] once per non-null User in the SessionManager flow.
 */
internal class ConnectedEmailsCollector(private val model: OrderTrackingBottomSheetViewModel) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        val user = value
        // postValue allows posting from a background thread; the flag is refreshed on every
        // emission, including false.
        model._isNewConnectedEmail.postValue(user.connectedEmails().size > user.lastConnectedEmailsCount)
        // For example, 3 connected emails against a last count of 2 starts the timer; 2 against 2
        // does not.
        if (user.connectedEmails().size > user.lastConnectedEmailsCount) {
            // The timer is shared; while it runs, later emissions neither restart it nor replace
            // its callback.
            if (FindingShipmentsCountDownTimer.isCountDownTimerRunning.not()) {
                FindingShipmentsCountDownTimer.onFinishCallBackFunction = {
                    model.handleFinishStateForFindingShipments()
                }
                FindingShipmentsCountDownTimer.start()
            }
        }
    }
}
