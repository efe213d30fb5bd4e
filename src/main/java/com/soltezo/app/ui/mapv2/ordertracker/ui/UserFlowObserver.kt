/*
 * Collects non-null users from the session and posts whether they have more connected emails than
 * last recorded. When they do and the finding-shipments countdown is not running, it sets the
 * countdown's finish callback to update the stored count on the IO dispatcher, then starts it.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.lifecycle.viewModelScope
import com.soltezo.app.ui.map.FindingShipmentsCountDownTimer
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class UserFlowObserver(
    private val model: OrderTrackingBottomSheetViewModel
) {

    /**
     * Suspends while the user flow is collected, so the caller's coroutine stays busy until the
     * flow ends.
     */
    suspend fun observe() {
        model.sessionManager.userFlow
            .filterNotNull().collect { currentUser ->
                // flag when there are more connected emails than last recorded
                model._isNewConnectedEmail.postValue(
                    currentUser.connectedEmails().size
                            > currentUser.lastConnectedEmailsCount
                )

                if (currentUser.connectedEmails().size
                    > currentUser.lastConnectedEmailsCount
                ) {

                    // A running countdown is left alone and keeps its existing finish callback.
                    if (!FindingShipmentsCountDownTimer.isCountDownTimerRunning) {
                        // callback when count down ends
                        FindingShipmentsCountDownTimer.onFinishCallBackFunction = {
                            model.viewModelScope.launch(model.dispatchers.io) {
                                // Uses the session's current user at finish time, not the user
                                // from this emission.
                                model.userRepository.updateLastConnectedEmailsCount(
                                    model.sessionManager.currentUser,
                                    false
                                )
                            }
                        }
                        FindingShipmentsCountDownTimer.start()
                    }
                }
            }
    }
}
