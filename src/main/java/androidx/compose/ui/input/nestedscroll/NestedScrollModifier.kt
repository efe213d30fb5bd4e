package androidx.compose.ui.input.nestedscroll

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.composed
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * Configure component to receive [NestedScrollConnection] events and dispatch
 * [NestedScrollDispatcher] events.
 *
 * @param connection [NestedScrollConnection] that will be called on each nested scroll event
 * @param dispatcher optional explicit dispatcher to use for dispatching child events,
 * will create new if not provided
 *
 * @see NestedScrollDispatcher
 */
fun Modifier.nestedScroll(
    connection: NestedScrollConnection,
    dispatcher: NestedScrollDispatcher? = null
): Modifier = composed(inspectorInfo = NoInspectorInfo) {
    val scope = rememberCoroutineScope()
    val providedDispatcher = dispatcher
        ?: remember { NestedScrollDispatcher() }
    // Keyed on all three values, so a new modifier local is built when the connection, dispatcher
    // or scope changes.
    remember(connection, providedDispatcher, scope) {
        // Use the scope the component is composed in.
        providedDispatcher.originNestedScrollScope = scope
        NestedScrollModifierLocal(
            connection,
            providedDispatcher
        )
    }
}
