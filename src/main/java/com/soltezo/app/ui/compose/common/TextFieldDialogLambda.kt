/*
 * Acts as a single String callback class that picks its target by classId.
 */
package com.soltezo.app.ui.compose.common

import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellEngageModel

@Suppress("UNCHECKED_CAST")
class TextFieldDialogLambda(
    private val classId: Int, private val value: Any,
) : (String) -> Unit {

    override fun invoke(it: String) = when (classId) {
        // Id 0 forwards the text to value used as a (String) -> Unit; any other id sends it to a
        // TrackerCellEngageModel's product-viewed analytics callback.
        0 -> (value as (String) -> Unit).invoke(it)
        else ->
            (value as TrackerCellEngageModel).callbacks.productViewedAnalyticCallback.invoke(it)
    }
}
