package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

// Long-press: haptic feedback, then notify the long-press callback.
fun longPressAction(
    hapticFeedback: HapticFeedback,
    model: TrackerCellModel.OrderTrackerModel,
): () -> Unit = {
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    model.callbacks.cellLongPressCallback(model.orderId)
}
