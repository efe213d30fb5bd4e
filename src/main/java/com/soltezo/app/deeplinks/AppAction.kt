/*
 * Base type for deep-link actions: equality needs the same URL, event type and isDACCompatible,
 * plus the subclass's isSameAppAction. hashCode uses only URL and isDACCompatible, so equal
 * actions hash alike.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

abstract class AppAction(
    val urlString: String
) {
    abstract val typeEventValue: DeepLinkType

    abstract val isDACCompatible: Boolean

    /**
     * Final, so data subclasses keep these instead of generating their own.
     */
    final override fun equals(other: Any?): Boolean {
        return when (other) {
            is AppAction ->
                other.urlString == urlString &&
                        other.typeEventValue == typeEventValue &&
                        other.isDACCompatible == isDACCompatible &&
                        isSameAppAction(other)

            else -> false
        }
    }

    final override fun hashCode(): Int {
        return urlString.hashCode() * 31 + isDACCompatible.hashCode()
    }

    abstract fun isSameAppAction(other: AppAction): Boolean

    final override fun toString(): String {
        return "AppAction(urlString=$urlString, type=${typeEventValue.value})"
    }
}
