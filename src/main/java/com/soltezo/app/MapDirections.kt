/*
 * Describes one global action whose Bundle holds a single Boolean flag, exposed through Kotlin
 * properties.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

class MapDirections  {
    data class ActionGlobalAddRouteBotDialog(
        val isReconnectEmailFlow: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_addRouteBotDialog
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isReconnectEmailFlow", this.isReconnectEmailFlow)
            return result
        }
    }

    companion object
}
