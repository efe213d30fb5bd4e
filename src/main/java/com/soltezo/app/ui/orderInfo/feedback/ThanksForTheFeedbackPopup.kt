package com.soltezo.app.ui.orderInfo.feedback

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.soltezo.app.R
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup

fun LifecycleOwner.thanksForTheFeedbackPopup(context: Context, onClose: () -> Unit) =
    thanksForTheFeedbackPopup(this, context, onClose)

@JvmName("thanksForTheFeedbackPopupOf")
fun thanksForTheFeedbackPopup(owner: LifecycleOwner, context: Context, onClose: () -> Unit) =
    owner.cdsConfirmationPopup(
        title = context.getString(R.string.thanks_for_your_feedback),
        positiveButton = CdsPopupButton(context.getString(R.string.close), onClose),
        cancelable = false,
    )
