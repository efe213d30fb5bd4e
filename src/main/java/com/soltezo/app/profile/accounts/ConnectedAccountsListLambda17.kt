/*
 * Dispatches a one-argument callback by classId to one of three unrelated actions, each casting
 * target and value to the types its branch needs.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.soltezo.app.ui.emailConnection.WorkingOnMoreBottomSheetDialog
import com.soltezo.app.ui.orderInfo.feedback.FeedbackListItemsFragment

internal class ConnectedAccountsListLambda17(
    private val classId: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (classId) {
            // Case 0 expects value to be a semantics receiver and target a String, which becomes
            // its content description.
            0 -> (value as SemanticsPropertyReceiver).contentDescription = target as String
            // Case 1 ignores value and calls exit on the dialog held in target.
            1 -> (target as WorkingOnMoreBottomSheetDialog).exit()
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                val fragment = target as FeedbackListItemsFragment
                // The submit button is validated against the list before that same list is written
                // to the view model's feedback items.
                fragment.validateItemsSubmitButton(list)
                val model = fragment.orderInfoViewModel
                model.feedbackItems.value = list
            }
        }
    }
}
