/*
 * Dispatches on classId like a Function0. Id 0 invokes value as a () -> Unit, and any other id
 * builds an insertion-ordered analytics map from a pizza tracker sort event.
 */
package com.soltezo.app.ui.compose.common

import com.soltezo.app.analytics.events.TrackEvent
import java.util.LinkedHashMap

@Suppress("UNCHECKED_CAST")
class DialogWithCustomScrimColorLambda(
    private val classId: Int, private val value: Any,
) : Function0<Any> {

    override fun invoke(): Any = when (classId) {
        // The unchecked cast succeeds at runtime for any Function0 and returns Unit.
        0 -> (value as () -> Unit).invoke().let { Unit }
        else ->
            LinkedHashMap<String, String>().apply {
                // Entries keep insertion order, so sort_type comes before drawer_cell_count, which
                // is stored as text.
                put(
                    "sort_type",
                    (value as TrackEvent.TrackPizzaTrackerSortButtonTapped).sort_type.value
                )
                put(
                    "drawer_cell_count",
                    value.drawerCellCount.toString()
                )
            }
    }
}
